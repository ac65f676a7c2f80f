/*
 * Carries out a submitted add, modify or delete of a communication text and returns a page that
 * forwards the browser back to an editor. setPagina copies the request parameters (action, type,
 * id, title, body, date parts and the ids to delete) into fields. getHTMLVista then has
 * HelperComunicacionEditar delete or save, builds a forward URL carrying ResultadoOperacion and
 * idTexto, and commits. On the non-calendar path it also sends a notification through
 * HelperConfiguracionPersonal. Any exception rolls back the helpers opened so far and returns an
 * error report instead of the page.
 */
package cliente.pagina.contenido.comunicacionEditar;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.ContenidoConfirmaOperacion;
import cliente.pagina.contenido.comunicacion.ContenidoCalendario;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_RECURSO;

import helpers.comunicacionEditar.HelperComunicacionEditar;
import helpers.datosPersonales.HelperConfiguracionPersonal;

import java.util.Vector;

import utils.Utils;
import utils.UtilsGenerarHtml;

/**
 * Muestra el resultado de la operacion de administrar 
 * los siguientes recursos : Noticias, FAQ, Calendario, Anotador
 *
 * Redirige automáticamente a la página de edición de la comunicación,
 * o al calendario si la página de retorno es el calendario.
 */
public class ContenidoComunicacionConfirmaOperacion extends ContenidoConfirmaOperacion {
    
       private String tituloTexto;
       private String contenidoTexto;
       private String tipoComunicacion;
       private Long idTexto;
       /**
        * Holds the Long ids parsed from the ELIMINAR parameter values. It is only rebuilt when
        * Accion is ELIMINAR; otherwise it keeps its earlier value.
        */
       private Vector idTextosAEliminar;
       /**
        * dia, mes and anio stay raw strings and are passed unchanged to modificarTexto.
        */
       private String dia;
       private String mes;
       private String anio;
       private String nombreRecurso;
    /**
     * Only this constructor defaults the resource to RECURSOS.INICIO. The Pagina-only constructor
     * leaves nombreRecurso null unless setNombreRecurso is called later.
     */
    public ContenidoComunicacionConfirmaOperacion(){
        nombreRecurso = RECURSOS.INICIO;
    } 
	public ContenidoComunicacionConfirmaOperacion(Pagina pagina){
        setPagina(pagina);        
    }
	public ContenidoComunicacionConfirmaOperacion(String nombreRecurso){
        this.nombreRecurso = nombreRecurso;
    }
    
    public ContenidoComunicacionConfirmaOperacion (Pagina pag, String nombreRecurso){
        this.nombreRecurso = nombreRecurso;
        setPagina(pag);
    }
	
    
    
	 public String getTituloLink(){
			throw new java.lang.UnsupportedOperationException("Method getTituloLink() not yet implemented.");
    }
    
    protected String getNombrePagina() {
        return "comunicacion_confirma_operacion.jsp";
    }
    
    /**
     * Joins the action and tipoComunicacion with a space. tipoComunicacion stays null until
     * setPagina sees a TipoComunicacion parameter.
     */
    public String getTitulo() { 
    	return getAccion()+" "+tipoComunicacion; 
    }
	public String getNombreRecurso(){
        return nombreRecurso;
    }
  
	public String getHTMLVista() {
		HelperComunicacionEditar helperComunicacionEditar = new HelperComunicacionEditar(getPagina(), null);
		HelperConfiguracionPersonal helperConfiguracionPersonal = null;
  	  	// Calls setPagina again with the same page so the request parameters are copied into the
  	  	// fields before the operation runs.
  	  	setPagina(getPagina());
  	  	String html = super.getHTMLVista();
		try{
			String resultadoOperacion="";
			// Any action other than ELIMINAR, AGREGAR included, goes through modificarTexto, and a
			// null id returned from it counts as a failure.
			if(getAccion().compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0)
				resultadoOperacion = helperComunicacionEditar.eliminarTextos(idTextosAEliminar);
			else{
				// Keeps the incoming id so that a failed save still forwards with the id being
				// edited. For a new text that id is null, and the idTexto parameter is then left
				// out of the URL.
				Long idTextoAModificar = idTexto;
				idTexto = helperComunicacionEditar.modificarTexto(idTexto, tituloTexto, contenidoTexto, 
				tipoComunicacion,dia,mes,anio);
				if(idTexto==null){
					idTexto = idTextoAModificar;
					// This literal must stay identical to the one ContenidoComunicacionEditar
					// compares against when it shows its warning alert.
					resultadoOperacion = "Error en la Actualización de los Datos";
				}
				else
					resultadoOperacion=TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
				   
			}
			
			
			// When the Pagina parameter equals PAGINAS.CALENDARIO, the forward goes to the
			// calendar view rather than the editor, and the notification step is skipped.
			String paginaRetorno = getPagina().getParameter("Pagina");
			String paginaForward = "";
			if(paginaRetorno != null && paginaRetorno.compareTo(PAGINAS.CALENDARIO)==0){
				// The result is a path like calendar path + "&ResultadoOperacion=" + result, with
				// "&idTexto=7" added when the id is 7.
				paginaForward = new ContenidoCalendario(getPagina()).getPathNombrePagina() + 
						"&"+"ResultadoOperacion"+"="+resultadoOperacion;
				if(idTexto != null)
					paginaForward += "&idTexto="+idTexto;
				html += UtilsGenerarHtml.generarHTMLForward(paginaForward);
				html += " <center> "+
				" <a href=\""+paginaForward+"\"> "+
			    "haga click en este link para regresar "+
			    "</a></center>  <br />\n";
				// Commits here because this branch returns early and never reaches the commit
				// further down.
				helperComunicacionEditar.commit();
				return html;
				
			}
			// crearComunicacionEditarEspecifico picks the editor for tipoComunicacion, so the
			// browser lands on that type's edit page, which reads ResultadoOperacion and idTexto
			// to choose its alert.
			paginaForward = helperComunicacionEditar.crearComunicacionEditarEspecifico(tipoComunicacion).getPathNombrePagina() + 
					"&"+"ResultadoOperacion"+"="+resultadoOperacion;
			if(idTexto != null)
				paginaForward += "&idTexto="+idTexto;
			
			html += UtilsGenerarHtml.generarHTMLForward(paginaForward);
			html += " <center> "+
			" <a href=\""+paginaForward+"\"> "+
		    "haga click en este link para regresar "+
		    "</a></center>  <br />\n";
			// The text change is committed before the notification helper is created. If
			// enviarNotificacion throws, the catch block still calls rollback on both helpers.
			helperComunicacionEditar.commit();
			helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());
			helperConfiguracionPersonal.enviarNotificacion();
			helperConfiguracionPersonal.commit();
			return html;
			
		}catch(Exception ex){
		   ex.printStackTrace();
		   helperComunicacionEditar.rollback();
		   // helperConfiguracionPersonal is non-null only once the notification step has started,
		   // so its rollback happens only in that case.
		   if(helperConfiguracionPersonal != null)
			   helperConfiguracionPersonal.rollback();
		   return Utils.informarExcepcion
		   (getPagina(), ex, getClass().getSimpleName()+".java", 
		   "getHTMLVista", ERRORES.COMUNICACION,false,false);
		}
  	}
  	
  	/**
  	 * Each field changes only when its parameter is present, so values set earlier through the
  	 * setters survive a request that lacks those parameters.
  	 */
  	public void setPagina(Pagina pagina){
  		 super.setPagina(pagina);
         
		 if(pagina.getParameter("Accion")!=null){
		 	setAccion(pagina.getParameter("Accion"));
		 	String[] idListaEliminar;
		 	if(getAccion().compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0){
		 		idTextosAEliminar = new Vector();
		 		// Every value of the ELIMINAR parameter is an id to delete; a missing parameter
		 		// leaves the list empty, and a non-numeric id throws
		 		// NumberFormatException.
		 		idListaEliminar = pagina.getParameterValues(ACCIONES_A_REALIZAR.ELIMINAR);
		 		for(int i = 0; idListaEliminar != null && i < idListaEliminar.length; i++){
		 			String item = idListaEliminar[i];
		 			idTextosAEliminar.add(new Long(item));
		 		}
		 			
		 	}
		 } 
		 if(pagina.getParameter("TipoComunicacion")!=null){
		 	tipoComunicacion = pagina.getParameter("TipoComunicacion");
		 }
		 // A non-numeric idTexto throws NumberFormatException out of setPagina.
		 if(pagina.getParameter("idTexto")!=null)
		 	idTexto = new Long(pagina.getParameter("idTexto"));
		 
		 if(pagina.getParameter("TituloTexto")!=null)
		 	tituloTexto=pagina.getParameter("TituloTexto");
		 
		 if(pagina.getParameter("ContenidoTexto")!=null)
		 	contenidoTexto=pagina.getParameter("ContenidoTexto");
		 
		 if(pagina.getParameter("Dia")!=null)
		 	dia=pagina.getParameter("Dia");
		 
		 if(pagina.getParameter("Mes")!=null)
		 	mes=pagina.getParameter("Mes");
		 
		 if(pagina.getParameter("Anio")!=null)
		 	anio=pagina.getParameter("Anio");
		 
    }
  	public void setTituloTexto(String tituloTexto){
		this.tituloTexto = tituloTexto;
	}
	public String getTituloTexto(){
		return tituloTexto;
	}

	public void setContenidoTexto(String contenidoTexto){
		this.contenidoTexto = contenidoTexto;
	}
	public String getContenidoTexto(){
		return contenidoTexto;
	}
	
	public void setIdTextosAEliminar(Vector idTextosAEliminar){
		this.idTextosAEliminar = idTextosAEliminar;
	}
	public Vector getIdTextosAEliminar(){
		return idTextosAEliminar;
	}
	
	public void setDia(String dia){
		this.dia = dia;
	}
	public String getDia(){
		return dia;
	}
	
	public void setMes(String mes){
		this.mes = mes;
	}
	public String getMes(){
		return mes;
	}
	
	public void setAnio(String anio){
		this.anio = anio;
	}
	public String getAnio(){
		return anio;
	}
	
	/**
	 * Delegates to the editor for tipoComunicacion to get the folder. On an exception it rolls
	 * back and returns null.
	 */
	public String getSubcarpetaRecurso(){
  		String subCarpetaRecurso = null;
  		HelperComunicacionEditar helperComunicacionEditar = null;
		try{
			helperComunicacionEditar = new HelperComunicacionEditar(getPagina(), null);
			subCarpetaRecurso = helperComunicacionEditar.crearComunicacionEditarEspecifico(tipoComunicacion).getSubcarpetaRecurso();
			helperComunicacionEditar.commit();
		}catch(Exception ex){
		   ex.printStackTrace();
		   helperComunicacionEditar.rollback();
		}
  		return subCarpetaRecurso;
  }
	public void setNombreRecurso(String nombreRecurso){
    	this.nombreRecurso = nombreRecurso; 
    }
    
    /**
     * Reports the aula virtual tool type whatever the communication type is, unlike the editors,
     * which each report their own type.
     */
    public String getNombreHerramienta(){
    	return TIPO_RECURSO.AULA_VIRTUAL;
	}
}

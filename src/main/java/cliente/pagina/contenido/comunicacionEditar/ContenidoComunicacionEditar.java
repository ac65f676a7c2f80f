/*
 * Base for the edit pages of notices, FAQ, calendar and notepad. It renders a heading, an alert
 * for the last operation's result, the add or modify form, the list of items to modify or delete,
 * and a link back to the parent view. Subclasses supply the nouns, articles and participles used
 * in the alerts, and must set contenidoPadre before getHTMLVista runs. State comes from request
 * parameters read in setPagina. One HelperComunicacionEditar is opened per render, committed on
 * success and rolled back on error.
 */
package cliente.pagina.contenido.comunicacionEditar;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ERRORES;
import comun.constantes.TEXTOS;

import helpers.comunicacionEditar.HelperComunicacionEditar;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public abstract class  ContenidoComunicacionEditar extends VistaContenido {
       /**
        * Defaults to AGREGAR, so a request without an Accion parameter shows an empty add form.
        */
       private String accion = ACCIONES_A_REALIZAR.AGREGAR;
       private Long   idTexto = null;
       private String resultadoOperacion;
       
       /**
        * The view that the return link points to. It is dereferenced in getHTMLVista, so a null
        * value ends in the error report.
        */
       protected VistaContenido contenidoPadre = null;
    
       
    /**
     * Leaves the page unset. Subclass constructors assign contenidoPadre and then call setPagina
     * themselves.
     */
    public ContenidoComunicacionEditar (){ 
    }
	public ContenidoComunicacionEditar (Pagina pagina){ 
        setPagina(pagina);        
    }
    
    /**
     * Reads Accion, idTexto and ResultadoOperacion only when present. A non-numeric idTexto throws
     * NumberFormatException.
     */
    public void setPagina(Pagina pagina){
         super.setPagina(pagina);
         
		 if(pagina.getParameter("Accion")!=null)
		  accion = pagina.getParameter("Accion");
		 
		 if(pagina.getParameter("idTexto")!=null)
		 	idTexto = new Long(pagina.getParameter("idTexto"));
		 
		 if(pagina.getParameter("ResultadoOperacion")!=null)
		 	resultadoOperacion=pagina.getParameter("ResultadoOperacion");
		
    }
    
    public String getHTMLVista() { 
    	
    	ImprimirReportes.ImprimirSeguimiento(getPagina(), "Comunicación Editar" +" - "+this.getTitulo());
    	HelperComunicacionEditar helperComunicacionEditar = null;
    	try{
    		helperComunicacionEditar = new HelperComunicacionEditar(getPagina(),this);
    		String html = "       <h1>"+this.getTitulo()+"</h1>";
    		/* Mensajes de error que van por encima */
    		if(resultadoOperacion != null && resultadoOperacion.compareTo(TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA) == 0){
    			
    			// The article and participle come from the overridable hooks, so the sentence
    			// agrees in gender: the FAQ and notices editors switch to the LA/MODIFICADA set.
    			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","" +getTextoArticuloElLa()+" "+this.getNombreComunicacion()+" con el t&iacute;tulo &quot;"+helperComunicacionEditar.getTituloTexto(idTexto)+"&quot; ha sido "+ 
    					getTextoModificado()+" correctamente.");
    		}
    		// ERROR_AL_GRABAR is shown in the success style, because the text was saved and only
    		// the attachments failed.
    		if(resultadoOperacion != null && resultadoOperacion.compareTo(TEXTOS.ERROR_AL_GRABAR) == 0){
    			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","" +getTextoArticuloElLa()+" "+this.getNombreComunicacion()+" con el t&iacute;tulo &quot;"+helperComunicacionEditar.getTituloTexto(idTexto)+"&quot; ha sido agregado "+ 
    					"pero los archivos adjuntos no.");
    		}
    		// Matched as a literal against the string that ContenidoComunicacionConfirmaOperacion
    		// sends when modificarTexto returns null.
    		if(resultadoOperacion != null && resultadoOperacion.compareTo("Error en la Actualización de los Datos") == 0){
    			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("Error!","No se ha podido actualizar "+ 
    					""+getTextoArticuloElLa()+" "+this.getNombreComunicacion()+" con el t&iacute;tulo &quot;"+
    					helperComunicacionEditar.getTituloTexto(idTexto)+"&quot; \n");    					
    		}
    		// Deletion alerts use the plural noun and plural article, since several ids can be
    		// removed at once.
    		if(resultadoOperacion != null && resultadoOperacion.compareTo(TEXTOS.ELIMINACION_DE_DATOS_EXITOSA) == 0){
    			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("","" +getTextoArticuloLosLas()+" "+getNombreComunicacionPlural()+" han sido "+ 
    					getTextoEliminados()+" correctamente.");
    		}
    		if(resultadoOperacion != null && resultadoOperacion.compareTo("Error en la Eliminación de los Datos") == 0)
    			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("","" +getTextoArticuloLosLas()+" "+getNombreComunicacionPlural()+" NO han sido "+ 
    					getTextoEliminados()+" correctamente. ");
		 // Only AGREGAR opens a blank form. Any other action, a null one included, edits the text
		 // with getIdTexto().
		 if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR) == 0)
		 		html += helperComunicacionEditar.generarHtmlAgregarModificarComunicacion(null);
		 else
		 		html += helperComunicacionEditar.generarHtmlAgregarModificarComunicacion(getIdTexto());
		 html += helperComunicacionEditar.generarHtmlListaComunicacionesAModificarEliminar(getNombreRecurso());
		 
		 // Hands the current page to the parent view before asking for its path, so the link is
		 // built from this request.
		 contenidoPadre.setPagina(getPagina());
		 html += 
		 "   <div align=\"center\" class=\"linkVolver\" ><a href=\""+contenidoPadre.getPathNombrePagina()+"\">"+ 
		 "Ir al inicio de "+this.getNombreRecurso().toLowerCase()+"</a></div>\n";
		 
		 // Commits only after all HTML is built, so any exception above reaches the rollback
		 // instead.
		 helperComunicacionEditar.commit();
    	 return html;
    	}catch(Exception ex){
    		ex.printStackTrace();
    		helperComunicacionEditar.rollback();
    		   
    		return Utils.informarExcepcion
    		(getPagina(), ex,  
    				getClass().getSimpleName()+".java", 
    				"getHTMLVista", ERRORES.COMUNICACION,false,false);
    	}
     	
    }
    
    public abstract String getTituloComunicacionParticular(); 
    
    public abstract String getNombreComunicacion();
    
    public abstract String getNombreComunicacionPlural();
    
    public abstract String getSubcarpetaRecurso();
    
    protected String getTextoArticuloElLa(){return TEXTOS.EL;}
    protected String getTextoArticuloLosLas(){return TEXTOS.LOS;}
    protected String getTextoModificado(){return TEXTOS.MODIFICADO;}
    protected String getTextoModificados(){return TEXTOS.MODIFICADOS;}
    protected String getTextoEliminados(){return TEXTOS.ELIMINADOS;}
    /**
     * The title is the subclass title followed by the page's postfix, and it is used both in the
     * heading and in the tracking print.
     */
    public String getTitulo() { 
    	return getTituloComunicacionParticular()+getPagina().getPosFijoNombrePagina();
    }
    
    public void setAccion(String accion){
    	this.accion = accion; 
    }
    
    public String getAccion(){
    	return accion; 
    }
    
    public void setIdTexto(Long idTexto){
    	this.idTexto = idTexto; 
    }
    
    public Long getIdTexto(){
    	return idTexto; 
    }
    public void setResultadoOperacion(String resultadoOperacion){
    	this.resultadoOperacion = resultadoOperacion; 
    }
    
    public String getResultadoOperacion(){
    	return resultadoOperacion; 
    }
    
 
}

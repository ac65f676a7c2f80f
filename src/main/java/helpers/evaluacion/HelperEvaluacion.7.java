package helpers.evaluacion;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.CategoriaPregunta;
import server.evaluacion.ControlEvaluacion;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPluginsTablas;

/**
 * Clase que implementa los métodos de ayuda que se necesitan para el módulo
 * de Evaluación Online.
 * Hay métodos que se ejecutan del lado del servidor y otros que retornan HTML,
 * los cuales son llamados via Ajax o directamente desde las vistas.
 */
public class HelperEvaluacion extends Helper{
	
	private ControlEvaluacion controlEA;	

	/**
     * El metodo <code>getHTMLTablaCategorias</code> 
     * Devuelve la tabla de Categorias de la Evaluación. Se guarda un Vector con los ids de las
     * Categorias (Vector(Long())) en el HttpSession.
     * 
     * @param tipoEval String, Título que indica el tipo de evaluación, 
     * parámetro que concatena con la cadena html luego de consultar los datos.
     * Admite valores: Examen, Autoexamen y Cuestionario
     * @param idEval Long, Id de la Evaluación
     * @param categorias Vector, contiene todas las Categorías de la Evaluación
     * @param pathModificar String, URL de página donde se edita la Categoria
     * @return String, html de la tabla con Categorías de la Evaluación.
     * @throws Exception
     */
    public String getHTMLTablaCategorias(String tipoEval, Long idEval, Vector categorias, String pathModificar)throws Exception{
        String html=new String(" ");
        try{        
            html += "<br/><br/>";                
            html += "<form name=\"editarCateg\" id=\"editarCateg\">\n";            
            String paginaModif=pathModificar+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+idEval+
									"&"+PARAMETROS_PAGINAS.ACCION_CATEG_EV+"="+ACCIONES_A_REALIZAR.EDITAR_CATEGORIA_EV+
									"&"+PARAMETROS_PAGINAS.ID_CATEGORIA_EV+"=";                  
            String jspOrden=pagina.getPathPaginas()+"evaluacion_tabla_preguntas.jsp?"+
				 					PARAMETROS_PAGINAS.ID_EVALUACION+"="+idEval+"&"+
				 					PARAMETROS_PAGINAS.TIPO_EVALUACION+"="+tipoEval+"&"+
				 					PARAMETROS_PAGINAS.ACCION_CATEG_EV+"="+ACCIONES_A_REALIZAR.ELIMINAR_CATEGORIA_EV+"&"+
				 					ACCIONES_A_REALIZAR.ELIMINAR_CATEGORIA_EV+"=";        
            String[] columnas={"Orden","Categor\u00eda: T\u00edtulo","Descripci\u00f3n","Ordenar","Cantidad Preguntas"};
            html += jQueryUIPluginsTablas.getHTMLScriptTabla("categoriasEval",true,true,true,columnas,1,"",true,true,false,pagina.getPathRaiz(),false,false,false,false,false,false,true,                    
                    jQueryUIPluginsTablas.accionJSModificar(paginaModif,"","&#editCateg"),                    
                    true,jQueryUIPluginsTablas.accionJSEliminarDeUnoConVerificacion("Cantidad Preguntas","=='Sin preguntas'",jspOrden,"actualizarTablaCategElim(",""," porque contiene preguntas vinculadas"),
                    false,"");
            html+="<a name=\"tabCateg\" id=\"tabCateg\"></a>";                             
            html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION,"",idEval.toString());
            html+="<table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"categoriasEval\"  width=\"100%\" >\n";                     
                html+=" <thead>\n";
                html+="  <tr>\n";
                html+="    <th width=\"5%\">idObj</th>\n";//oculto
                html+="    <th width=\"5%\">Orden</th>\n";
                html+="    <th width=\"40%\">Categor\u00eda: T\u00edtulo</th>\n";
                html+="    <th width=\"30%\">Descripci\u00f3n</th>\n";
                html+="    <th >Ordenar</th>\n";
                html+="    <th width=\"5%\">Cantidad Preguntas</th>\n";
                html+="  </tr>\n";
                html+=" </thead>\n";
                html+=" <tbody>\n";
                Vector idsCategorias=new Vector();
                for(int pos=1;pos<=categorias.size();pos++){
                      CategoriaPregunta cat=(CategoriaPregunta)categorias.elementAt(pos-1);
                      idsCategorias.addElement(cat.getId());
                      Vector pregCat=controlEA.obtenerPreguntasDeCategorias(cat.getId(),idEval,tipoEval);
                      html+="  <tr  class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\" >\n";
                                    String categTit=escaparHtml(ManejoString.reduceNombre(cat.getTitulo(),34));
                                    html+= "<td>"+cat.getId()+"</td>\n";
                                    html+= "<td>"+cat.getOrden()+"</td>\n";
                                    html+= "<td>"+categTit+"</td>\n";		 
                                    String categDescr=ManejoString.reduceNombre(quitarEstiloHTML(cat.getDescripcion()),40);
                                    html+= "    <td> "+categDescr+" </td>\n";
                                    //debe contener ordenar y cantidad de preguntas
                                    String jspDecrPreg=jspOrden+"&"+PARAMETROS_PAGINAS.ID_CATEGORIA_EV+"="+cat.getId()+"&"+PARAMETROS_PAGINAS.ORDENAR_CATEGORIA_EV+"=Decrementar";                                                            
                                    String jspIncrPreg=jspOrden+"&"+PARAMETROS_PAGINAS.ID_CATEGORIA_EV+"="+cat.getId()+"&"+PARAMETROS_PAGINAS.ORDENAR_CATEGORIA_EV+"=Incrementar";
                                    String orden="";
                                    if(pos<categorias.size())
                                        orden+=TagsHTML.icon(ICONO_FA.ORDENAR_ABAJO,2,"actualizarTablaPreguntas('"+jspIncrPreg+"')","Incrementa el orden","")+"&nbsp;";
                                    else
                                        orden+="&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\n";
                                    if(pos>1)
                                        orden+="&nbsp;"+TagsHTML.icon(ICONO_FA.ORDENAR_ARRIBA,2,"actualizarTablaPreguntas('"+jspDecrPreg+"')","Decrementa el orden","");
                                    else orden+="&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\n";
                                    html+="    <td><center>"+orden+"</center></td>\n";		 
                                    if(pregCat.size()==0)
                                        html+= "    <td>Sin preguntas</td>\n";
                                    else 
                                        if(pregCat.size()==1)
                                            html+= "    <td>"+pregCat.size()+" pregunta</td>\n";
                                        else
                                            html+= "    <td>"+pregCat.size()+" preguntas</td>\n";
                                            html+="  </tr>\n";
                    }
                html+="</tbody>\n";	  
		  html+="</table>\n";		
                html += "</form>\n";	
                pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_CATEGORIAS_EV,idsCategorias);
                return html;
		} catch (Exception ee) { Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java","getHTMLTablaCategorias");}
    return html;
    }
    	/**
     * El metodo <code>getHTMLSelectCategoria</code> devuelve html de select
     * de categorias, con opcion de crear categoria
     * 
     * @param idEval Long, id de la evaluación
     * @param tipoEval String, tipo de la evaluación
     * @param categ CategoriaPregunta, Categoria para preseleccionar el select
     * @param tipoPreg String, tipo de pregunta (no se usa)
     * @return String, html
     * @throws Exception
     */
    public String getHTMLSelectCategoria(Long idEval,String tipoEval,CategoriaPregunta categ,String tipoPreg)throws Exception{        
        String html="";
        try{
           Vector categorias=new Vector();
           categorias=controlEA.obtenerCategoriasEvaluacion(idEval,tipoEval);   
           Long idCat=null;
           if(categ!=null)
               idCat=categ.getId();
            html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Categor&iacute;a",PARAMETROS_PAGINAS.TIPO_CATEGORIA,getHTMLSelectCategoriaActualizado(categorias,idCat),true,true,
                                                            "  <input name=\"btnCrearCategoria\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" id=\"btnCrearCategoria\" onClick=\"modalNuevaCategoria()\" value=\"Crear Nueva Categor&iacute;a\" />");
        } catch (Exception ee) { Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java","getHTMLSelectCategoria");}
        return html;
    }
	    /**
     * El metodo <code>getHTMLSelectCategoriaActualizado</code> 
     * retorna html de tag select de categorias
     * 
     * @param categorias Vector, Categorias a agregar como <option>
     * @param idCat Long, id de categoria a preseleccionar
     * @return String, html
     * @throws Exception
     */
    public String getHTMLSelectCategoriaActualizado(Vector categorias, Long idCat)throws Exception{
        String html="";
        try{
            html+="<span id=\"nuevaCategoria\">\n";  
            boolean sucateg=false;  
            String opciones=UtilsGenerarHtml.genererarHtmlOpcionSelect("","Seleccionar",idCat==null);
            for(int i=0;i<categorias.size();i++){
                  CategoriaPregunta c=(CategoriaPregunta)categorias.elementAt(i);
                  sucateg=false;
                  if(idCat!=null)
                      sucateg=c.getId().equals(idCat);
                  opciones+=UtilsGenerarHtml.genererarHtmlOpcionSelect(String.valueOf(c.getId()),escaparHtml(c.getTitulo()),sucateg);
            }
            html+=TagsHTML.inputSelect(PARAMETROS_PAGINAS.TIPO_CATEGORIA,"","","","","",false,"",false,opciones);            
            html+="     </span>\n";    
            return html;
        } catch (Exception ee) { Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java","getHTMLSelectCategoriaActualizado");}
        return html;
    }
    /**
     * El metodo <code>getHTMLActualizarSelectCategoria</code> devuelve html de select
     * de categorias
     * 
     * @param idEval Long, id de la evaluación
     * @param tipoEval String, tipo de la evaluación
     * @param idCat Long, id de categoria preseleccionada
     * @return String, html
     * @throws Exception
     */
    public String getHTMLActualizarSelectCategoria(Long idEval,String tipoEval,Long idCat)throws Exception{        
        String html="";                 
        Vector categorias=controlEA.obtenerCategoriasEvaluacion(idEval,tipoEval);   
        html+=getHTMLSelectCategoriaActualizado(categorias,idCat);
        return html;
    }	
		/**
     * El metodo <code>getHTMLEditarCategoriaEval</code> devuelve html con form para
     * editar categoria
     * @param idEval Long, id de la evaluación
     * @param tipoEval String, tipo de la evaluación
     * @return String, html
     * @throws Exception
     */
    public String getHTMLEditarCategoriaEval(Long idEval,String tipoEval) throws Exception{
        String html="";
        try{
            String idCat=pagina.getParameter(PARAMETROS_PAGINAS.ID_CATEGORIA_EV);
            CategoriaPregunta cat=(CategoriaPregunta)persistencia.getObjectoPorId("persistencia.dominio.CategoriaPregunta",new Long(idCat));
            html+="<a name=\"editCateg\" id=\"editCateg\"></a>";
            html+="<form name=\"editarCat\" id=\"editarCat\" enctype=\"multipart/form-data\" method=\"post\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"&#tabCateg\"";				  
            html+=" onSubmit=\"return ValidarCategoriaEdicion()\" >\n";
            html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION,"",idEval.toString());
            html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_CATEGORIA_EV,"",idCat);			 		  
            html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCION_CATEG_EV,"",ACCIONES_A_REALIZAR.MODIFICAR_CATEGORIA_EV);				  	
            String descrEditor=(cat.getDescripcion().length()>0)?cat.getDescripcion():" ";
            html+="<fieldset> <legend>Editando Categoria</legend>\n <br>";
            html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Titulo:",PARAMETROS_PAGINAS.TITULO_CATEGORIA,TagsHTML.inputText(PARAMETROS_PAGINAS.TITULO_CATEGORIA,"",cat.getTitulo(),"","255","Ingrese un titulo de categor\u00eda",false,"",false,false),false,false,"");                            
            html+="<label><b>Descripci&oacute;n:</b></label>\n"+CKEditor.generarHTMLCKEditor(PARAMETROS_PAGINAS.DESCRIPCION_CATEGORIA,"editorCKE",descrEditor,pagina.getPathJavaScript(),450,6,pagina.getPathRaiz(),pagina.getPathPaginas(),pagina.getIdPersona(),pagina.getIdAula(), false)+" <br/>\n";
            String paramIdEval="";
            if(tipoEval.compareTo("Examen")==0) paramIdEval=PARAMETROS_PAGINAS.ID_EXAMEN;
            if(tipoEval.compareTo("Autoexamen")==0) paramIdEval=PARAMETROS_PAGINAS.ID_AUTOEXAMEN;
            if(tipoEval.compareTo("Cuestionario")==0) paramIdEval=PARAMETROS_PAGINAS.ID_CUESTIONARIO;				 	  
            html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" value=\"    Cancelar    \" onClick=location.href=\""+pagina.getVistaContenido().getPathNombrePagina()+"&"+paramIdEval+"="+idEval+"&NoEditable=true\">",
                                                                  "<input name=\"editarCateg\" type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"editarCateg\" value=\"    Aceptar    \"/>");
            html += "</fieldset>";
            html += "</form>\n";
        } catch (Exception ee) { Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java","getHTMLEditarCategoriaEval");}
       return html; 
    }
	 
		/**
     * El metodo <code>procesarReordenarCategoriasEval</code> reordena en base de datos las categorías
     * @param idEval Long, id de la evaluación
     * @param tipoEval String, tipo de la evaluación
     * @throws Exception
     */
	 public void procesarReordenarCategoriasEval(Long idEval,String tipoEval) throws Exception{
         try{             
            String ordenar=pagina.getParameter(PARAMETROS_PAGINAS.ORDENAR_CATEGORIA_EV);  
            String idCatOrdenar=pagina.getParameter(PARAMETROS_PAGINAS.ID_CATEGORIA_EV);  
            Vector categorias=controlEA.obtenerCategoriasEvaluacion(idEval,tipoEval);                             
            controlEA.reordenarCategoriasEvaluacion(idEval,categorias,new Long(idCatOrdenar),ordenar);
         } catch (Exception ee) { Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java","procesarReordenarCategoriasEval");}
  }
    
    /**
     * El metodo <code>agregarNuevaCategoria</code> agrega una nueva categoria de evaluación
     * @param idEval Long, id de evaluación
     * @param tipoEval String, tipo de evaluación
     * @return Long, id de la nueva categoria
     * @throws Exception
     */
  public Long agregarNuevaCategoria(Long idEval,String tipoEval) throws Exception{
    try{    	
    	 String titulo=pagina.getParameter(PARAMETROS_PAGINAS.TITULO_CATEGORIA); 
         String descripcion=pagina.getParameter(PARAMETROS_PAGINAS.DESCRIPCION_CATEGORIA); 
	if(descripcion==null) descripcion="";
	Vector categorias=new Vector();							  
	categorias=controlEA.obtenerCategoriasEvaluacion(idEval,tipoEval);	
	int orden=categorias.size()+1;
   	return controlEA.nuevaCategoriaEvaluacion(idEval,tipoEval,titulo,descripcion,orden);
    } catch (Exception ee) { Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java","agregarNuevaCategoria");}
    return null;
  }
	/**
     * El metodo <code>eliminarCategoriasEval</code> elimina de la base de datos categorias de evaluación
     * @param idEval Long, id de evaluacion
     * @param tipoEval String, tipo de evaluación
     * @throws Exception
     */
 public void eliminarCategoriasEval(Long idEval,String tipoEval) throws Exception{
    try{
       Vector idsCatEliminar=new Vector();
	     Vector idsCatRestantes=new Vector();
		 Vector idsCateg=new Vector();
	     idsCateg=(Vector)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_CATEGORIAS_EV);
	     Iterator iterator=idsCateg.iterator();
	     String[] eliminar=pagina.getParameterValues(ACCIONES_A_REALIZAR.ELIMINAR_CATEGORIA_EV);	  
	     while (iterator.hasNext()) {
		       Object item = iterator.next();
		       boolean buscar=false;
		       for(int i=0;i<eliminar.length&&!buscar;i++){
			    if(item.toString().compareTo(eliminar[i].toString())==0) buscar=true;
		       }
	   		if(buscar) idsCatEliminar.add(item);
	   		else       idsCatRestantes.add(item);
    	}	  
    	if(idsCatEliminar.size()>0){
    	controlEA.eliminarCategorias(idsCatEliminar,idEval,tipoEval);
    	controlEA.reordenarCategorias(idsCatRestantes);
    	}
    } catch (Exception ee) { Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java","eliminarCategoriasEval");}
  }
	 /**
     * El metodo <code>modificarCategoriaEval</code> modifica una categoria de evaluación
     * @param idEval Long, id de la evaluación
     * @param tipoEval String, tipo de la evaluación
     * @throws Exception
     */
  public void modificarCategoriaEval(Long idEval,String tipoEval) throws Exception{
    try{    	
   	 String idCateg=pagina.getParameter(PARAMETROS_PAGINAS.ID_CATEGORIA_EV);	  
	 String titulo=pagina.getParameter(PARAMETROS_PAGINAS.TITULO_CATEGORIA); 
         String descripcion=pagina.getParameter(PARAMETROS_PAGINAS.DESCRIPCION_CATEGORIA);
	 controlEA.modificarCategoriaEval(new Long(idCateg),titulo,descripcion);
     } catch (Exception ee) { Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java","modificarCategoriaEval");}
  }

  private static String escaparHtml(String texto){
    if(texto==null) return "";
    StringBuilder sb=new StringBuilder(texto.length());
    for(int i=0;i<texto.length();i++){
        char c=texto.charAt(i);
        switch(c){
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
        }
    }
    return sb.toString();
  }
    
}

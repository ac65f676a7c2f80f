/*
 * Builds HTML and JavaScript fragments as plain strings for server-rendered pages: select options,
 * redirect scripts, rich-text editor textareas, alert banners, modal forms, storage-limit inputs,
 * redirect links and Highcharts configurations. Each method concatenates its arguments into markup
 * and returns the text for the caller to embed. Many fragments call client-side functions such as
 * doRedirect, quitarMensajeTop or limpiandoEditorTexto, which the page itself must define. Bigger
 * builders reuse smaller ones: the option builders feed TagsHTML.inputSelect, and
 * mostrarLimiteAlmacenamiento ranks units with ordenUnidad and then delegates to
 * unidadAlmacenamiento or unidadAlmacenamientoSolic. The class has no fields, so calls share no
 * state and can run in any order.
 */
package utils;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.HTML5_ETIQUETAS;
import comun.constantes.OPCION_SELECT;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import java.util.Vector;

import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.TipoActividad;

import server.Server;
import server.actividades.ControlActividades;

import utils.ckeditor.CKEditor;

/**
 * Utility holder whose methods are static except getHTMLTablaTools, which needs an instance.
 * Argument values are inserted into the returned markup exactly as given.
 */
public class UtilsGenerarHtml 
{
	/**
	 * Agrega el parametro a la url, usando "?" si la url aun no tiene parametros o "&" si ya los tiene.
	 */
	public static String agregarParametroUrl(String url,String nombreParametro,Object valorParametro)
	{
		// Treats a null value and a value whose toString() is the literal text "null" the same
		// way, so a stringified missing id adds nothing and the url comes back unchanged. Example:
		// ("a.jsp","id",5) gives "a.jsp?id=5", and adding ("x",7) to that result gives
		// "a.jsp?id=5&x=7".
		if(valorParametro!=null && valorParametro.toString().compareTo("null")!=0)
		{								
			String agregarParametro="";
			// Any "?" anywhere in the url, even inside a fragment, makes the method use "&" as the
			// separator.
			if(url.indexOf("?")==-1)
			   agregarParametro="?";
			else
			   agregarParametro="&";
							
			return url+agregarParametro+nombreParametro+"="+valorParametro;				
		}
		return url;
	}
	
	/**
	 * Repeats the visible name in the title attribute, so browsers show the same text as a tooltip
	 * on hover. The selected variant ends with an extra space after the newline, which does not
	 * change how the option renders.
	 */
	public static String genererarHtmlOpcionSelectConTitle(String valorOpcion,String nombreOpcion,boolean select)
	{
		if(select)
			return "              <option selected value=\""+valorOpcion+"\" "+"title=\""+nombreOpcion+"\""+">"+nombreOpcion+"</option>\n ";
		else
			return "              <option value=\""+valorOpcion+"\" "+"title=\""+nombreOpcion+"\""+">"+nombreOpcion+"</option>\n";
	}
	/**
	 * Plain option builder that the storage-unit methods below use. The value and label are
	 * inserted without escaping, so they must already be valid attribute and text content.
	 */
	public static String genererarHtmlOpcionSelect(String valorOpcion,String nombreOpcion,boolean select)
	{
		if(select)
			return "              <option selected value=\""+valorOpcion+"\">"+nombreOpcion+"</option>\n ";
		else
			return "              <option value=\""+valorOpcion+"\">"+nombreOpcion+"</option>\n";
	}
	/**
	 * When habilitada is false the select flag is ignored, so a disabled option is never
	 * preselected. Example: (false,"3","Org",true) gives a non-selected option carrying
	 * disabled="disabled". Both branches wrap the option in <b> and add class optGroup for
	 * styling.
	 */
	public static String genererarHtmlOpcionSelectMultiOrgHabilitada(boolean habilitada,String valorOpcion,String nombreOpcion,boolean select)
	{
		String disabled="";
		if(!habilitada)
		   disabled="disabled=\"disabled\"";
		if(select && habilitada)
			return "             <b> <option selected value=\""+valorOpcion+"\" class=\"optGroup\" >"+
			nombreOpcion+"</option></b>\n ";
		else
			return "            <b>  <option value=\""+valorOpcion+"\" "+disabled+" class =\"optGroup\"  >"+nombreOpcion+"</option></b>\n";
	}
	/**
	 * Same rules as genererarHtmlOpcionSelectMultiOrgHabilitada, but without the optGroup class.
	 */
	public static String genererarHtmlOpcionSelectMultiHabilitada(boolean habilitada,String valorOpcion,String nombreOpcion,boolean select)
	{
		String disabled="";
		if(!habilitada)
		   disabled="disabled=\"disabled\"";
		if(select && habilitada)
			return "             <b> <option selected value=\""+valorOpcion+"\" >"+nombreOpcion+"</option></b>\n ";
		else
			return "            <b>  <option value=\""+valorOpcion+"\" "+disabled+"  >"+nombreOpcion+"</option></b>\n";
	}
	/**
	 * A disabled entry is not emitted as an option at all. It becomes an empty optgroup labelled
	 * with the name, which browsers show as a heading that cannot be chosen. The value is dropped
	 * in that case.
	 */
	public static String genererarHtmlOpcionSelectHabilitada(boolean habilitada,String valorOpcion,String nombreOpcion,boolean select)
	{
		String disabled="";
		if(habilitada)
		{
			if(select)
				return "              <option selected value=\""+valorOpcion+"\" >"+nombreOpcion+"</option>\n ";
			else
				return "              <option value=\""+valorOpcion+"\" "+disabled+">"+nombreOpcion+"</option>\n";
		}			
		else
			return "              <optgroup label=\""+nombreOpcion+"\" ></optgroup>\n ";
	}
	
	/**
	 * Produces a zero-delay meta refresh inside noscript, plus a script call to doRedirect. The
	 * target is reached with or without JavaScript, as long as the page defines doRedirect.
	 * paginaForward goes into both an attribute and a double-quoted JS string as given.
	 */
	public static String generarHTMLForward(String paginaForward)
	{
		String html="";
		html="<noscript>"+
		                     "  <META HTTP-EQUIV=\"Refresh\" CONTENT=\"0;URL="+paginaForward;
		html+="\"> </noscript> \n";
		
		html+="  <script>\n";
		html+="  doRedirect(\""+paginaForward+"\")\n";
		html+="  </script>\n";
		
		return html;
	}
	
	/**
	 * The popup is opened before the redirect. Doing it the other way round would leave the page
	 * before the window could open. The window is named 'verArchivo' with a 400x450 size, so
	 * repeated calls reuse that same named window.
	 */
	public static String generarHTMLForwardYNuevaVentana(String paginaForward,String urlVentanaNueva)
	{
		String html="";
		html="  <noscript>"+
		                     "  <META HTTP-EQUIV=\"Refresh\" CONTENT=\"0;URL="+paginaForward;
		html+="\"> </noscript>\n";
		
		html+="  <script>\n";
		html+="  MM_openBrWindow(\""+urlVentanaNueva+"\",'verArchivo','width=400,height=450')\n";
		html+="  doRedirect(\""+paginaForward+"\")\n";
		html+="  </script>\n";
		
		return html;
	}
	
	/**
	 * Loads tiny_mce.js from pathJavaScript, which is joined directly to "tiny_mce/", so it must
	 * end with a path separator. It then initializes tinyMCE and writes the textarea. textoInicial
	 * is used both for the comparison below and as the textarea content, so it must not be null.
	 */
	public static String generarHTMLEditorDeTexto(String nombreComponente,String textoInicial,
			String pathImagenesEditorTexto,String pathJavaScript,
			int anchoEnPixeles, int cantidadFilas)
	{
		String html="";
		/**
		 * limpiandoEditorTexto
		 * validar mensaje
		 */	
		String contenidoMensaje=""; 	
        contenidoMensaje=" Escriba \n";
        contenidoMensaje+=" aquí su mensaje. Su nombre y la fecha se agregan automáticamente por lo\n";
        contenidoMensaje+=" que no es necesario incluir esta información. Máximo: 1000 caracteres\n";			     
        String valorDefectoEliminar="No limpio el textarea";
        // When the initial text equals the default instructions, the onClick handler receives the
        // marker "limpio textarea", so limpiandoEditorTexto can clear the placeholder on first
        // click. Any other text passes "No limpio el textarea" and is kept.
        if(contenidoMensaje.compareTo(textoInicial)==0)
        {
        	valorDefectoEliminar="limpio textarea";
        }
            		
		html+="   <script language=\"javascript\" type=\"text/javascript\" src=\""+pathJavaScript+"tiny_mce/tiny_mce.js\"></script>\n";
		html+="   <script language=\"javascript\" type=\"text/javascript\">\n";
		html+="     tinyMCE.init({ \n";
		// mode "textareas" makes tinyMCE convert every textarea on the page, not just the one
		// written here.
		html+="       mode : \"textareas\",\n";
		html+="       theme : \"advanced\",\n";
		html+="       language : \"es\"\n";
		html+="       });\n";
		html+="   </script>\n";
		
		html+="   <textarea name=\""+nombreComponente+"\" id=\""+nombreComponente+"\"  cols=\"50\" rows=\""+cantidadFilas+ 
		"\""+
		" onClick=\"limpiandoEditorTexto('"+valorDefectoEliminar+"',this)\""+
		" style=\"width:"+anchoEnPixeles+"px\">"+textoInicial+"</textarea> \n";
		return html;
	}
	
	/**
	 * Same output as generarHTMLEditorDeTexto, except the script tag that loads tiny_mce.js is
	 * left out. The page must already load tinyMCE before this fragment, or the tinyMCE.init call
	 * fails on the client.
	 */
	public static String generarHTMLEditorDeTexto2011(String nombreComponente,String textoInicial,
			String pathImagenesEditorTexto,String pathJavaScript,
			int anchoEnPixeles, int cantidadFilas)
	{
		String html="";
		/**
		 * limpiandoEditorTexto
		 * validar mensaje
		 */	
		String contenidoMensaje=""; 	
        contenidoMensaje=" Escriba \n";
        contenidoMensaje+=" aquí su mensaje. Su nombre y la fecha se agregan automáticamente por lo\n";
        contenidoMensaje+=" que no es necesario incluir esta información. Máximo: 1000 caracteres\n";			     
        String valorDefectoEliminar="No limpio el textarea";
        if(contenidoMensaje.compareTo(textoInicial)==0)
        {
        	valorDefectoEliminar="limpio textarea";
        }
            		
		html+="   <script language=\"javascript\" type=\"text/javascript\">\n";
		html+="     tinyMCE.init({ \n";
		html+="       mode : \"textareas\",\n";
		html+="       theme : \"advanced\",\n";
		html+="       language : \"es\"\n";
		html+="       });\n";
		html+="   </script>\n";
		
		html+="   <textarea name=\""+nombreComponente+"\" id=\""+nombreComponente+"\"  cols=\"50\" rows=\""+cantidadFilas+ 
		"\""+
		" onClick=\"limpiandoEditorTexto('"+valorDefectoEliminar+"',this)\""+
		" style=\"width:"+anchoEnPixeles+"px\">"+textoInicial+"</textarea> \n";
		return html;
	}
	
	/**
	 * Emits table rows, so the result must be placed inside a table. It loads editor.js, defines
	 * submitEditor() so the form can copy the rich-text content back into the named field via
	 * updateRTE, and calls initRTE with the image path passed twice. It then writes a 300x150
	 * rich-text area. The noscript fallback is a plain textarea with the fixed id contenidoTxt.
	 */
	public static String generarHTMLEditorDeTextoBis(String nombreComponente,String textoInicial, 
			String pathImagenesEditorTexto,String pathJavaScript)
	    {
	         String html="";
	         html="               <script language=\"JavaScript\" type=\"text/javascript\" src=\""+pathJavaScript      
	         		+"editor.js\"></script>\n";
	         
         	 html+="              <tr>\n";
         	 html+="              </tr>\n";
	         
	         html+="              <tr>\n";
	         html+="               <td><script language=\"JavaScript\" type=\"text/javascript\">\n";
	         html+="                 function submitEditor() {\n";
	         html+="                  updateRTE('"+nombreComponente+"');\n";
	         html+="                   return true;\n";
	         html+="                  }\n";
	         html+="                 initRTE(\""+pathImagenesEditorTexto+"\", \""+pathImagenesEditorTexto+"\", \"\")\n";	         
	         html+="               </script>\n"; 
	         
	         html+="               <script language=\"JavaScript\" type=\"text/javascript\">\n";
	         // The initial text sits inside a single-quoted JavaScript literal. Without
	         // escaparTextoJS, a quote or a line break in the text would end the literal and break
	         // the script.
	         html+="                writeRichText('"+nombreComponente+"','"+escaparTextoJS(textoInicial)+"', 300, 150, true, false)\n";
	         html+="               </script></td>\n";
	         html+="               </td>\n";
	    	 html+="                <noscript> <td><textarea name=\""+nombreComponente+"\" cols=\"60\" rows=\"5\" class=\"cargaInput\" id=\"contenidoTxt\" style=\"width:400px\">"+                            
	          textoInicial+"</textarea></td> </noscript>\n";
	    	 html+="              </tr>\n";	
	      return html;
	    }
	
	/**
	 * Backslashes are doubled first. If quotes were escaped first, the backslashes added for them
	 * would be doubled again. Example: it's a\b becomes it\'s a\\b. CR and LF become \r and \n. A
	 * null input is returned as null, and the caller's concatenation then prints the text "null".
	 */
	private static String escaparTextoJS(String texto)
	{
		if(texto==null)
			return texto;
		return texto.replace("\\","\\\\").replace("'","\\'").replace("\r","\\r").replace("\n","\\n");
	}
	
	/**
	 * Every textarea written here has the fixed id mathEditor, so only one of them per page can be
	 * found by that id. disabled is inserted as raw attribute text, so callers pass either "" or a
	 * full attribute such as disabled="disabled".
	 */
	public static String generarHTMLEditorDeTextoXinha(String nombreComponente,String textoInicial, 
			String pathImagenesEditorTexto,String pathJavaScript,
			int filas,int col,int widthPx,String disabled)
	    {
	         String html="";
	         
	         html+="<textarea id=\"mathEditor\" name=\""+nombreComponente+"\" "+disabled+" rows=\""+filas+"\""+
	               " cols=\""+col+"\" style=\"width:"+widthPx+"px\">"+
	               textoInicial+"</textarea> \n";
	    	 				          
	      return html;
	    }
	
	
	/**
	 * Builds the "Alcance:" select named TipoAula for a forum topic. The options offered depend on
	 * tipoAulaDefecto and on the user's ESCRITURA permission for RECURSOS.FORO_ASUNTO.
	 * tipoAulaDefecto must be non-null because it is compared with compareTo.
	 */
	public static String generarForoHtmlSeleccionarAlcanceAulaOComision(String tipoAulaDefecto,String nomenclatura,
			Pagina pagina,boolean permisoEscrituraGrupo,boolean hayGrupos)
	{
		String paraQuienLaActividad=ACCIONES_A_REALIZAR.AGREGAR; 
		String recurso=RECURSOS.FORO_ASUNTO;
		String html="";
		
		String onChange="";	
		onChange= "habilitandoGruposForo()";
		
		// At group level the select gets no onChange handler, so habilitandoGruposForo() runs only
		// for commission and aula scopes.
		if(tipoAulaDefecto.compareTo(TIPO_AULAS.GRUPO)==0)
			onChange="";
					
		if(tipoAulaDefecto.compareTo(TIPO_AULAS.COMISION)==0)
		 {			               
         // Permission is checked separately for the commission id and the aula id. A user may
         // therefore see only the commission option, only the aula option, both, or neither. The
         // commission option is preselected.
         if(pagina.obtenerPermisoRecurso(recurso,pagina.getIdComision()).compareTo(TIPO_PERMISOS.ESCRITURA)==0)
         {
        	 html+="           <option value=\""+TIPO_AULAS.COMISION+"\" selected=\"selected\" >"+"Para "+nomenclatura+
        	 	" de esta comisión solamente"+"</option>\n";    
         }
         if(pagina.obtenerPermisoRecurso(recurso,pagina.getIdAula()).compareTo(TIPO_PERMISOS.ESCRITURA)==0)
         {
        	 html+="           <option value=\""+TIPO_AULAS.CURSO+"\">"+"Para todos los "+nomenclatura+" del aula"+"</option>\n";
         }         
         // Group options need both write permission on groups and at least one existing group.
         // Either flag alone adds nothing.
         if(permisoEscrituraGrupo && hayGrupos)
         {
        	html+="           <option value=\""+OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION+"\">Para "+
        	OPCION_SELECT.PARA_TODOS_LOS_GRUPOS+"</option>\n";
        	html+="           <option value=\""+OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION+"\">Para "+
        	OPCION_SELECT.PARA_ALGUNOS_GRUPOS+"</option>\n";         	
         }
		}
        else
        {
        // At group scope the only option is the current group. Permissions are not checked on this
        // branch.
        if(tipoAulaDefecto.compareTo(TIPO_AULAS.GRUPO)==0)        	
         html+="<option value=\""+TIPO_AULAS.GRUPO+"\">"+OPCION_SELECT.PARA_ESTE_GRUPO+"</option>\n";
        else
        {
         if(pagina.obtenerPermisoRecurso(recurso,pagina.getIdAula()).compareTo(TIPO_PERMISOS.ESCRITURA)==0)
          html+="<option value=\""+TIPO_AULAS.CURSO+"\">"+"todos los "+
		  nomenclatura +" del aula"+"</option>\n";
          if(permisoEscrituraGrupo && hayGrupos)
          {
         	html+="           <option value=\""+OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_AULA+"\">"+OPCION_SELECT.PARA_TODOS_LOS_GRUPOS+"</option>\n";
         	html+="           <option value=\""+OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_AULA+"\">"+OPCION_SELECT.PARA_ALGUNOS_GRUPOS+"</option>\n"; 	
          }
        }
        }
         html+="         </select>\n";
          
         // The assembled options, ending with a closing select tag, are handed to
         // TagsHTML.inputSelect and then wrapped as a responsive form row labelled "Alcance:".
         html=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Alcance:","",
         TagsHTML.inputSelect("TipoAula","","", onChange,"","",false,"",false,html),false,false,"");                         
        
		return html;
	}

	/**
	 * Builds the scope control for an activity. When paraQuienLaActividad is AGREGAR it returns an
	 * editable TipoAula select. For any other value it returns a hidden TipoAula field plus a text
	 * field that shows the scope already chosen.
	 */
	public static String generarActividadesHtmlSeleccionarAlcanceAulaOComision(
			ControlActividades controlActividades,
			String tipoAulaDefecto, String paraQuienLaActividad,
			String recurso, String nomenclatura, boolean permisoEscrituraGrupo,
			Pagina pagina,
			boolean hayGrupos)
	{
		String html="";
				
		TipoActividad solonota=null;
		// If the "solo nota" activity type cannot be loaded, the stack trace is printed and a
		// fresh TipoActividad is used instead. The page still renders, and its id is whatever a
		// new object reports.
		try 
		{
			solonota=controlActividades.getTipoActividadSoloNota();
		} 
		catch (Exception e) 
		{
			solonota=new TipoActividad();
			e.printStackTrace();
		}
		
		// Chooses which client function the select calls. The default is Grupos. It becomes
		// IntegrantesComision when either group permission or groups are missing, and becomes
		// Integrantes at group scope, overriding both. Example: GRUPO scope with hayGrupos=false
		// gives "habilitandoIntegrantes(<id>)".
		String metodoJS="Grupos";				
		if(!permisoEscrituraGrupo || !hayGrupos)
			metodoJS="IntegrantesComision";
		if(tipoAulaDefecto.compareTo(TIPO_AULAS.GRUPO)==0)
				metodoJS="Integrantes";
		String onChange="habilitando"+metodoJS+"("+solonota.getId()+")";
		
		if(paraQuienLaActividad.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0)
		{		
			// At commission scope, html1 holds the "this commission" and "some members" options
			// and is filled only with commission write permission. html2 adds group options only
			// with group permission and existing groups. With neither, the select has no options.
			if(tipoAulaDefecto.compareTo(TIPO_AULAS.COMISION)==0)
			 {			               
	         String html1="";
	         if(pagina.obtenerPermisoRecurso(recurso,pagina.getIdComision()).compareTo(TIPO_PERMISOS.ESCRITURA)==0)
	         {
	        	 html1+="           <option value=\""+TIPO_AULAS.COMISION+"\" selected=\"selected\" >"+"Para "+nomenclatura+
	        	 	" de esta comisión solamente"+"</option>\n";
	        	 html1+="           <option value=\""+OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DE_NIVEL_COMISION+"\">Para "+
	        	 OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES+"</option>\n";
	         }
	         
	         if(permisoEscrituraGrupo && hayGrupos)
	         {
	        	String html2=""; 
	        	html2="           <option value=\""+OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION+"\">Para "+
	        	OPCION_SELECT.PARA_TODOS_LOS_GRUPOS+"</option>\n";
	        	html2+="           <option value=\""+OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION+"\">Para "+
	        	OPCION_SELECT.PARA_ALGUNOS_GRUPOS+"</option>\n"; 
	        	
	        	html+=TagsHTML.inputSelect("TipoAula","","", onChange,"","",true,"",false,html1+html2);
	         }
	         else
	        	 html+=TagsHTML.inputSelect("TipoAula","","", onChange,"","",true,"",false,html1); 
			}
	        else
	        {
	        // At group scope two options are offered: the whole current group, or some of its
	        // members.
	        if(tipoAulaDefecto.compareTo(TIPO_AULAS.GRUPO)==0)
	        {        	
	          String html2=""; 
	          html2="           <option value=\""+TIPO_AULAS.GRUPO+"\">"+OPCION_SELECT.PARA_ESTE_GRUPO+"</option>\n";
	          html2+="           <option value=\""+OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DEL_GRUPO+"\">Para "+
      	      OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DEL_GRUPO+"</option>\n"; 
	          html+=TagsHTML.inputSelect("TipoAula","","", onChange,"","",true,"",false,html2);
	        }
	        else
	        {
	          // At aula scope only the group options can appear, with no whole-aula option.
	          // Without group permission or groups, the select is rendered empty.
	          String html2=""; 	        	
	          if(permisoEscrituraGrupo && hayGrupos)
	          {
	           html2+="           <option value=\""+OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_AULA+"\">"+OPCION_SELECT.PARA_TODOS_LOS_GRUPOS+"</option>\n";
	           html2+="           <option value=\""+OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_AULA+"\">"+OPCION_SELECT.PARA_ALGUNOS_GRUPOS+"</option>\n"; 	
	          }
	          html+=TagsHTML.inputSelect("TipoAula","","", onChange,"","",true,"",false,html2);
	         
	        }
	         
			}
		}
		else
		{
			String valueTA="";
			String valueDTA="";
			
			if(paraQuienLaActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION)==0)
			{
				valueTA=OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_COMISION;
				valueDTA="Para "+OPCION_SELECT.PARA_ALGUNOS_GRUPOS;
			}
			else
			if(paraQuienLaActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_AULA)==0)
			{
				valueTA=OPCION_SELECT.PARA_ALGUNOS_GRUPOS_DE_NIVEL_AULA;
				valueDTA="Para "+OPCION_SELECT.PARA_ALGUNOS_GRUPOS;
			}
			else
			if(paraQuienLaActividad.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION)==0)
			{
				valueTA=OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_COMISION;
				valueDTA="Para "+OPCION_SELECT.PARA_TODOS_LOS_GRUPOS;
			}
			else
			if(paraQuienLaActividad.compareTo(OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_AULA)==0)
			{
				valueTA=OPCION_SELECT.PARA_TODOS_LOS_GRUPOS_DE_NIVEL_AULA;
				valueDTA="Para "+OPCION_SELECT.PARA_TODOS_LOS_GRUPOS;
			}
			else
			if(paraQuienLaActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DEL_GRUPO)==0)
			{
				valueTA=OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DEL_GRUPO;
				valueDTA="Para "+OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DEL_GRUPO;
			}	
			else
			if(paraQuienLaActividad.compareTo(OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DE_NIVEL_COMISION)==0)
			{
				valueTA=OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DE_NIVEL_COMISION;
				valueDTA="Para "+OPCION_SELECT.PARA_ALGUNOS_INTEGRANTES_DE_NIVEL_COMISION;
			}
			else
			if(tipoAulaDefecto.compareTo(TIPO_AULAS.COMISION)==0)
			{
				valueTA=TIPO_AULAS.COMISION;
				valueDTA="Para "+nomenclatura+
			 	" de esta comisión solamente";
			}
			else			
			if(tipoAulaDefecto.compareTo(TIPO_AULAS.CURSO)==0)
			{
				valueTA=TIPO_AULAS.CURSO;
				valueDTA="Para todos los "+nomenclatura+" del aula";
			}
			else	
			{
				valueTA=TIPO_AULAS.GRUPO;
				valueDTA="Para "+OPCION_SELECT.PARA_ESTE_GRUPO;
			}
			
			// The hidden field keeps the TipoAula parameter in the submitted form, while the
			// datoTipoAula text field only shows the label to the user.
			html+=TagsHTML.inputHidden("TipoAula","",valueTA);
			html+=TagsHTML.inputText("datoTipoAula","",valueDTA,"","","",false,"",true,false);
		}
		
		return html;
	}
	
	/**
	 * tipoAlerta selects the span class: "ALERTA" gives alerta, "OVER" gives over, and any other
	 * value gives an unclassed span. A null tipoAlerta throws, because it is compared with
	 * compareTo.
	 */
	public static String getHTMLRecuadroMensajeMateriales(String leyenda,
			String tipoAlerta)
	{
		String html="";
		String htmlCursiva="";
		String htmlNegrita="";

			if(tipoAlerta.compareTo("ALERTA")==0)
			  html+="<div class=\"materiales-capacidad\"><span class=\"alerta\">"+leyenda+"</span></div>";					
			else
				if(tipoAlerta.compareTo("OVER")==0)
					html+="<div class=\"materiales-capacidad\"><span class=\"over\">"+leyenda+"</span></div>";					
				else
					html+="<div class=\"materiales-capacidad\"><span>"+leyenda+"</div>";				
		
		return html;			
	}
	
	/**
	 * Centered, bold, italic notice using the foroDestacar class. The legend is inserted as raw
	 * HTML.
	 */
	public static String getHTMLRecuadroMensajeAlerta(String leyenda)
	{
		String html="";
		html+="<div align=\"center\" class=\"foroDestacar\"><i><b>"+leyenda+"</b></i></div>";			
		return html;			
	}
	/**
	 * Fixed full-width red banner pinned above other content (z-index 10000). It shares the id
	 * mensajeTop with the materials and upload banners, so only one of them should be on a page at
	 * a time for quitarMensajeTop('mensajeTop') to target the right one.
	 */
	public static String getHTMLRecuadroAlertaBajada(String leyenda)
	{		
		String html="";
		
		html+="<div name=mensajeTop id=mensajeTop style=\"display:block;position:fixed;top:0;left:0;width:100%;overflow:visible;z-index:10000;text-align:center;font:bold 1.2em/170% Arial, Helvetica, sans-serif;background:#FFDDDD;padding:18px 0;border-bottom:3px solid #c00\">"+leyenda+" <a href=\"javascript:;\" onclick=\"quitarMensajeTop('mensajeTop')\">Cerrar</a></div>";
		return html;			
	}	
	
	/**
	 * The Cancelar link uses jQuery load to request the given page into the link element itself,
	 * so the response replaces the link text. It then closes the banner straight away, without
	 * waiting for the request to finish.
	 */
	public static String getHTMLRecuadroAlertaMateriales(String leyenda,String pagina_jsp_archivo_visto_ajax)
	{		
		String html="";
		
		html+="<div name=mensajeTop id=mensajeTop style=\"display:block;position:fixed;top:0;left:0;width:100%;overflow:visible;z-index:10000;text-align:center;font:bold 1.2em/170% Arial, Helvetica, sans-serif;background:#FFDDDD;padding:18px 0;border-bottom:3px solid #c00\">"+
		leyenda+" <a href=\"javascript:;\" onclick=\"quitarMensajeTop('mensajeTop')\">Cerrar</a> - "+ 
		" <a id=\"cancelarMensaje\" href=\"javascript:;\" onclick=\"$('#cancelarMensaje').load('"+pagina_jsp_archivo_visto_ajax+"');"+
		"quitarMensajeTop('mensajeTop')\">Cancelar</a></div>";
		
		return html;			
	}
	
	/**
	 * With actualizacion false, the inner progress div is wrapped in the outer fixed container
	 * mensajeTopProgreso. With true, only the inner div is returned, so it can replace the
	 * container's contents without nesting a second container. The Actualizar link reloads the
	 * container from the given page and closes the banner when the response is blank after trim.
	 */
	public static String getHTMLRecuadroAlertaProgreso(String leyenda,String pagina_jsp_actualizar_progreso_ajax,boolean actualizacion)
	{		
		String html="";
		if(!actualizacion)
			html+="<div name=mensajeTopProgreso id=mensajeTopProgreso style=\"display:block;position:fixed;top:0;left:0;width:100%;overflow:visible;z-index:10000;text-align:center;font:bold 1.2em/170% Arial, Helvetica, sans-serif;background:#FFDDDD;padding:18px 0;border-bottom:3px solid #c00\">";
		html+="<div name=mensajeProgreso id=mensajeProgreso>"+
		leyenda+" <a href=\"javascript:;\" onclick=\"quitarMensajeTop('mensajeTopProgreso')\">Cerrar</a> - "+ 
		" <a href=\"javascript:;\" onclick=\"$('#mensajeTopProgreso').load('"+pagina_jsp_actualizar_progreso_ajax+"',function(){"+
		"if(document.getElementById('mensajeTopProgreso').innerHTML.trim()=='')quitarMensajeTop('mensajeTopProgreso');"+
		" });\">Actualizar</a>"+
		"</div>";
		
		if(!actualizacion)
		  html+="</div>";
		
		return html;			
	}
	
    /**
     * Same fixed banner as getHTMLRecuadroAlertaBajada, in yellow instead of red, and it also uses
     * the id mensajeTop.
     */
    public static String getHTMLRecuadroAlertaSubida(String leyenda)
    {		
		String html="";		
		html+="<div name=mensajeTop id=mensajeTop style=\"display:block;position:fixed;top:0;left:0;width:100%;overflow:visible;z-index:10000;text-align:center;font:bold 1.2em/170% Arial, Helvetica, sans-serif;background:#F3F781;padding:18px 0;border-bottom:3px solid #FFFF00\">"+leyenda+" <a href=\"javascript:;\" onclick=\"quitarMensajeTop('mensajeTop')\">Cerrar</a></div>";
		return html;			
    }
	
	
	/**
	 * eventoJSConMetodo is inserted as raw attribute text, so it must be a complete attribute such
	 * as onclick="f()". valorAlt is written to title, not alt. The href javascript:; makes the
	 * image a clickable link that does not navigate.
	 */
	public static String getHTMLImagenReferenciaConMetodoJS(String srcImagen,String eventoJSConMetodo,
			String valorAlt,String width,String heigth)
	{
		String html="";
		    html+="<a href=\"javascript:;\"><img align=\"middle\" src=\""+srcImagen+"\" "+
		        eventoJSConMetodo+" title=\""+valorAlt+"\" "+
		        "width=\""+width+"\" "+
		        "height=\""+heigth+"\""+
		        " border=\"0\"/>"+
		        "</a>\n\t\t";
		      return html;		
	}
	
	/**
	 * Every attribute value uses single quotes, so the markup can be placed inside a double-quoted
	 * JavaScript string. The pointer cursor is set through an unquoted style attribute.
	 */
	public static String getHTMLEnJavaScriptImagenReferenciaConMetodoJS(String srcImagen,String eventoJSConMetodo,
			String valorAlt,String width,String heigth)
	{
		String html="";
		    html+="<img style= cursor:pointer align='middle' src='"+srcImagen+"' "+
		        eventoJSConMetodo+" title='"+valorAlt+"' "+
		        "width='"+width+"' "+
		        "height='"+heigth+"'"+
		        " border='0'/>";		        
		      return html;		
	}
	
	/**
	 * Same as getHTMLEnJavaScriptImagenReferenciaConMetodoJS, but with a help cursor and
	 * valign='middle'.
	 */
	public static String getHTMLEnJavaScriptImagenReferenciaConMetodoJSPunteroHelp(String srcImagen,String eventoJSConMetodo,
			String valorAlt,String width,String heigth)
	{
		String html="";
		    html+="<img style= cursor:help align='middle' valign='middle' src='"+srcImagen+"' "+
		        eventoJSConMetodo+" title='"+valorAlt+"' "+
		        "width='"+width+"' "+
		        "height='"+heigth+"'"+
		        " border='0'/>";		        
		      return html;		
	}
	
	/**
	 * Only mensajeReferenciado is inside the bold clickable anchor. mensajeExplicativo follows the
	 * closing tag as plain text. The event attribute is inserted raw, the same as in the image
	 * helpers.
	 */
	public static String getHTMLReferenciaConMetodoJS(String mensajeReferenciado,String mensajeExplicativo,
			String eventoJSConMetodo,String valorAlt,String width,String heigth)
	{
		String html="";
		    html+="<a "+eventoJSConMetodo+" title=\""+valorAlt+"\" "+
		    "width=\""+width+"\" "+
		    "height=\""+heigth+"\""+		    
		    " border=\"0\"" +
		    " href=\"javascript:;\">"+
		    "<strong>"+mensajeReferenciado+"</strong></a>"+
		    mensajeExplicativo+"\n\t\t";		        
		      return html;		
	}
	
	/**
	 * paginaComision tells mayorTipoUsuario whether the vector holds ParticipanteComision or
	 * Participante objects. Any exception is printed and turned into "", for example a
	 * ClassCastException from a mismatched flag or a null user type. So "" means either no
	 * privileged user or a failure.
	 */
	public static String tipoUsuarioLogueado(boolean paginaComision,Vector participantesComision)
	{
		String tipoUsuarioNayor="";
		try {
		if(paginaComision)
		{			
		  tipoUsuarioNayor= UtilsGenerarHtml.mayorTipoUsuario(participantesComision,true);
		}
		else
		{
		  tipoUsuarioNayor= UtilsGenerarHtml.mayorTipoUsuario(participantesComision,false);
		}
		return tipoUsuarioNayor;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	

	/**
	 * Scans the participants and returns WEBMASTER as soon as one appears. Otherwise it returns
	 * ADMINISTRADOR if any participant is an administrator, or "" if none is; all other user types
	 * are ignored. Examples: [ALUMNO, ADMINISTRADOR, WEBMASTER] gives WEBMASTER on the third
	 * element, and [ADMINISTRADOR, ALUMNO] gives ADMINISTRADOR. A null or empty vector gives "".
	 */
	private static String mayorTipoUsuario(Vector vectorDeObjetos,boolean objetoParticipanteComision)
	{
		String tipoUsuarioNayor="";
		
		if(vectorDeObjetos==null || vectorDeObjetos.isEmpty())
		 return tipoUsuarioNayor;
		else
		{
		  Participante participante=null;
		  for(int i=0;i<vectorDeObjetos.size();i++)
		  {
			if(objetoParticipanteComision)
			{
			  ParticipanteComision participanteComision=(ParticipanteComision) vectorDeObjetos.get(i);
		      participante=participanteComision.getParticipante();
			}
			else
			{
			  participante=(Participante) vectorDeObjetos.get(i);	
			}
			
			// Each participant must have a non-null user type with a non-null name. Otherwise the
			// exception reaches tipoUsuarioLogueado, which returns "".
			if(participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.WEBMASTER)==0) 
			  return TIPO_USUARIOS.WEBMASTER;
			else			
			if(!( participante.getTipoUsuario().getNombre().compareTo(tipoUsuarioNayor)==0) &&
			   (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ADMINISTRADOR)==0) )
			   tipoUsuarioNayor=TIPO_USUARIOS.ADMINISTRADOR;								
		  }
		}		
		return tipoUsuarioNayor;
	}
		
	/**
	 * Instance method, unlike the rest of the class. It emits a script that applies the jQuery
	 * DataTables plugin to the table with id idTabla once the document is ready, so jQuery and
	 * DataTables must be loaded before it runs.
	 */
	public String getHTMLTablaTools(String pathJs,String idTabla) 
	{
        String html="";
        
        html+="        <script type=\"text/javascript\" charset=\"utf-8\">\n";
        html+="        $(document).ready( function () {\n";
        html+="           \t\t$(\"#"+idTabla+"\").dataTable();\n";
    	html+="        });\n";
    	html+="           </script>\n";
    	
    	return html;
	}
	
	/**
	 * Starts hidden (display:none), so client code must show div-alerta-top, and the empty spans
	 * inside form the loader-4 animated indicator. The Cerrar button hides it through
	 * quitarMensajeTop.
	 */
	public static String getHTMLAlertaTop(String mensaje)
	{
		String html="";
		 html+="<div id=\"div-alerta-top\" style=\"display:none;\" class=\"alerta-topImagen\"   >\n";
		 html+="<Label>"+mensaje+"</label>\n";
		 html+="<div class='example-cell'>  <div class='loader-4'>      <span></span> <span></span> <span></span> <span></span> <span></span> </div>  </div>\n";
		 html+="&nbsp;<a href=\"javascript:;\" onclick=\"quitarMensajeTop('div-alerta-top')\" class='btn btn-info'>Cerrar</a>\n";
		 html+="</div>\n";
		 
		 return html;
	}
	
	/**
	 * Visible information box with the id div-recuadro-top. Its Cerrar link removes it through
	 * quitarMensajeTop.
	 */
	public static String getHTMLRecuadroTop(String mensaje)
	{
		String html="";
		 html+="<div id=\"div-recuadro-top\" class=\"recuadro-top alert alert-info\">\n";
		 html+="<Label>"+mensaje+"</label>\n";
		 html+="<a href=\"javascript:;\" onclick=\"quitarMensajeTop('div-recuadro-top');\">Cerrar</a>\n";
		 html+="</div>\n";
		 
		 return html;
	}
	
	
	/**
	 * The fixed ids avisoCronometrado and mensajeAvisoCronometrado let client scripts find the box
	 * and change its message. The empty tn-progress div is styled by the tn-box CSS classes.
	 */
	public static String avisoCronometrado(String id,String mensaje)
	{
		String html="";
        html+="<div id=\"avisoCronometrado\" class=\"tn-box tn-box-color-2\">\n";
        html+="<p id=\"mensajeAvisoCronometrado\">"+mensaje+"</p>\n";
     	html+="<div class=\"tn-progress\"></div>\n";
    	html+="</div>\n";    	
    	return html;
	}
	
	/**
	 * Returns a query string without a leading "?", starting with REDIRECCIONAR_RECURSO and
	 * followed by the optional ids in the order organization, aula, commission, group. Example: on
	 * an ordinary page with idOrg=1, idAula=2, idCom=3, idGpo=null, it gives recurso, then
	 * ORGANIZACION=1, AULA=2 and COMISION=3. Values are appended via string concatenation.
	 */
	public static String parametrosRedireccion(Pagina pag,String recurso,Long idOrg, Long idAula,Long idCom,Long idGpo, boolean historial, String anio)
	{
		String param=PARAMETROS_PAGINAS.REDIRECCIONAR_RECURSO+"="+recurso;
		
		// En una PaginaCarrera el idAula de la pagina es la organizacion; otra aula se enlaza como aula, dentro de idOrg o de esa organizacion
		if(pag instanceof PaginaCarrera && (idAula==null || idAula.equals(pag.getIdAula())))
		{
			// On a PaginaCarrera with idAula null, nothing but the resource parameter is added.
			if(idAula!= null){
				param+="&"+PARAMETROS_PAGINAS.REDIRECCIONAR_ORGANIZACION+"="+idAula;
			}
		}else{
			if(idOrg==null && pag instanceof PaginaCarrera){
				idOrg=pag.getIdAula();
			}
			// Example: a PaginaCarrera whose own idAula is 10, called with idAula=20 and
			// idOrg=null, gives ORGANIZACION=10 followed by AULA=20.
			if(idOrg!= null){
				param+="&"+PARAMETROS_PAGINAS.REDIRECCIONAR_ORGANIZACION+"="+idOrg;
			}
			if(idAula!=null){
				param+="&"+PARAMETROS_PAGINAS.REDIRECCIONAR_AULA+"="+idAula;
			}
			if(idCom!=null){
				param+="&"+PARAMETROS_PAGINAS.REDIRECCIONAR_COMISION+"="+idCom;
			}
			if(idGpo!=null){
				param+="&"+PARAMETROS_PAGINAS.REDIRECCIONAR_GRUPO+"="+idGpo;
			}
		}
		
		// anio is appended as given. A null anio produces idVerHistorial=null in the query string.
		if(historial){
			param+="&Historial=true&idVerHistorial="+anio;
		}
		
		return param;
	}

	/**
	 * Genera un enlace a index.jsp con los parametros de redireccion indicados.
	 */
	public static String enlaceRedireccion(boolean externo,String parametros) 
	{
		/** Cuando se define externo el enlace ingresa por /index.jsp, si no por /siat/index.jsp
		 * 
		 */
		String ref = "";
		// The link label is an HTML entity string, so the browser shows the accented
		// "Información".
		String nombreEnlace = "Ver Informaci&oacute;n";
		String html="";
		// parametros is appended straight after "?", so it must not start with "?" or "&". The
		// output of parametrosRedireccion fits this. Both variants open in a new tab.
		if(externo){
			ref = Server.RUTA_HTTP_SERVIDOR+Server.APLICACION+"/index.jsp?"+parametros;
		}else{
			ref = Server.RUTA_HTTP_SERVIDOR+Server.APLICACION+"/siat/index.jsp?"+parametros;
		}
		html+="<a target=\"_blank\" "+
	    "href=\""+ref+"\" >"+nombreEnlace+"</a> \n\n";
		
		return html;
	}
	
	/**
	 * Starts hidden and 30% wide, with the id progresoGuardarMateriales, so client code can show
	 * it while materials are saved. Cerrar hides it again through quitarMensajeTop.
	 */
	public static String getHTMLRecuadroAlertaSubiendoMateriales()
    {		
		return	"<div name=\"progresoGuardarMateriales\" id=\"progresoGuardarMateriales\" "+
		      "style=\"display:none;position:fixed;top:0;left:0;width:30%;overflow:visible;z-index:10000;text-align:center;"+
		      "font:bold 1.2em/170% Arial, Helvetica, sans-serif;background:#FFDDDD;padding:18px 0;border-bottom:3px solid #c00\">"+
		      "<Label>Guardando Archivos... </label>"+
		      "<a href=\"javascript:;\" onclick=\"quitarMensajeTop('progresoGuardarMateriales')\">Cerrar</a>"+
		      "</div>";		      
    }
	
	
	/**
	 * 1: unidad KB
	 * 2: unidad MB
	 * 3: unidad GB
	 * 0: otra unidad
	 */
	public static int ordenUnidad(String unid)
	{
		// Ranks units so they can be compared by size. The comparison is case-sensitive, so "kb"
		// or any unknown unit ranks 0, below KB. A null unit throws.
		if( unid.compareTo("KB")==0)
			return 1;
		else
		if( unid.compareTo("MB")==0)
			return 2;
		else
		if( unid.compareTo("GB")==0)
				return 3;
		
		return 0;
	}
		
	/**
	 * Renders the storage quota inputs. The branch depends on whether the current allocation has
	 * reached the limit, with units compared by ordenUnidad and amounts compared only when the
	 * units match.
	 */
	public static String mostrarLimiteAlmacenamiento(String paramCantidad,String paramUnidad,
                String espacioActCant,String espacioActUnid,
                String readonly,String limCant,String limUnid)
	{
		String html="";		
		boolean espacioSuperior=false;
		
		// Examples: 2 GB against a 500 MB limit ranks 3 > 2, so it is over. 300 MB against 500 MB
		// is under. 900 MB against 1 GB ranks 2 < 3, so it is under without comparing numbers.
		// Both amounts must parse as whole numbers, but they are parsed only when the ranks are
		// equal.
		if(ordenUnidad(espacioActUnid)>ordenUnidad(limUnid))
			espacioSuperior=true;
		else if(ordenUnidad(espacioActUnid)==ordenUnidad(limUnid) && 
				Integer.parseInt(espacioActCant)>=Integer.parseInt(limCant))
				espacioSuperior=true;
		
		if(espacioSuperior)
		{
		   // At or over the limit with readonly set, the current amount and unit are only
		   // displayed. The unit select is built with "GB" as its upper unit.
		   if(readonly.length()>0)
		   {
			   html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales( 
			TagsHTML.inputNumber(paramCantidad, "",espacioActCant,
				"","","", "", false, "", true, ""),
				UtilsGenerarHtml.unidadAlmacenamiento(paramUnidad,
				espacioActUnid,readonly,limCant,"GB", paramCantidad));						  				  			
		   }
		   else{
			   // At or over the limit and editable, the current values travel as hidden fields. A
			   // "solicitarAdmin" checkbox and "nuevo_" prefixed fields collect the request. The
			   // requested amount has the current amount as its minimum and 999 as its maximum,
			   // and units smaller than the current one are not offered.
			   html+=TagsHTML.inputHidden(paramCantidad,"",espacioActCant);
			   html+=TagsHTML.inputHidden(paramUnidad,"",espacioActUnid);
			   html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1,			
		       UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("","Si Ud. desea ampliar el espacio de almacenamiento tilde la casilla para solicitar mas espacio e indique el limite requerido, dicho pedido será procesado por un administrador"),
		       TagsHTML.inputCheckbox("solicitarAdmin"+paramCantidad,"","marcado","","","",
		      	"", false, "", false, "Solicitar más espacio al administrador"));			
			   html+=UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales("<b>Limite Requerido:</b>",
			   TagsHTML.inputNumber("nuevo_"+paramCantidad, "",espacioActCant,
			   espacioActCant,"999","", "", false, "", false, ""), 
			   UtilsGenerarHtml.unidadAlmacenamientoSolic("nuevo_"+paramUnidad,
			   espacioActUnid,espacioActCant,"nuevo_"+paramCantidad));
		   }       
		}
		else{
		// Under the limit, the amount may range from 1 up to limCant when the units match, or up
		// to 999 otherwise. Examples: 200 MB against a 500 MB limit gives a maximum of 500. 200 MB
		// against a 1 GB limit gives 999.
		html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales( 
		TagsHTML.inputNumber(paramCantidad, "",espacioActCant,
		"1",( espacioActUnid.compareTo(limUnid)==0 ? limCant : "999"),"", "", 
		false, "", false, ""),
		UtilsGenerarHtml.unidadAlmacenamiento(paramUnidad,
		espacioActUnid,readonly,limCant,limUnid, paramCantidad));
		}
		
		return html;		
	}		

	/**
	 * Offers only the current unit and larger ones, so a request can never lower the unit. KB
	 * lists KB (selected), MB and GB. MB lists MB and GB with neither marked, so browsers show MB.
	 * GB lists GB. Any other unit gives an empty select.
	 */
	public static String unidadAlmacenamientoSolic(String parametro, String unidad, 
	String limiteCantidad, String paramCantidad)
	{
		String html="";
		
		if( unidad.compareTo("KB")==0 ){
			html+=genererarHtmlOpcionSelect("KB","KB",true);
			html+=genererarHtmlOpcionSelect("MB","MB",false);
			html+=genererarHtmlOpcionSelect("GB","GB",false);		
		}
		
		if( unidad.compareTo("MB")==0 ){
			html+=genererarHtmlOpcionSelect("MB","MB",false);
			html+=genererarHtmlOpcionSelect("GB","GB",false);				
		}
		
		if( unidad.compareTo("GB")==0 ){
			html+=genererarHtmlOpcionSelect("GB","GB",true);				
		}
	
			// limiteCantidad goes into the onChange call without quotes, so it must be a valid
			// JavaScript number literal.
			html=TagsHTML.inputSelect(parametro,"","", 
			"controlMinValorAlmacenamiento('"+parametro+"',"+limiteCantidad+",'"+unidad+"','"+paramCantidad+"')","","",false,"",false,html);
		
		return html;		
	}


	
	/**
	 * Offers units from the current one up to the limit unit. Examples: KB with an MB limit gives
	 * KB and MB. MB with a KB limit gives no options. GB with an MB limit gives none, since GB is
	 * added only when both are GB. A non-empty readonly makes the select non-editable.
	 */
	public static String unidadAlmacenamiento(String parametro, String unidad, 
			String readonly, String limiteCantidad, String limiteUnidad, String paramCantidad)
	{
		String html="";
		
		if( unidad.compareTo("KB")==0 ){
			html+=genererarHtmlOpcionSelect("KB","KB",true);
			if( limiteUnidad.compareTo("MB")==0 || limiteUnidad.compareTo("GB")==0){
				html+=genererarHtmlOpcionSelect("MB","MB",false);
			}
			if(  limiteUnidad.compareTo("GB")==0 ){
				html+=genererarHtmlOpcionSelect("GB","GB",false);				
			}			
		}
		
		if( unidad.compareTo("MB")==0 ){
			if( limiteUnidad.compareTo("MB")==0 || limiteUnidad.compareTo("GB")==0){
				html+=genererarHtmlOpcionSelect("MB","MB",false);
			}
			if(  limiteUnidad.compareTo("GB")==0 ){
				html+=genererarHtmlOpcionSelect("GB","GB",false);				
			}			
		}
		
		if( (unidad.compareTo("GB")==0) && (limiteUnidad.compareTo("GB")==0) ){
			html+=genererarHtmlOpcionSelect("GB","GB",true);				
		}
	
			// On change, the client checks the amount against limiteCantidad and limiteUnidad.
			// limiteCantidad is unquoted here too, so it must be numeric.
			html=TagsHTML.inputSelect(parametro,"","", 
					"controlMaxValorAlmacenamiento('"+parametro+"',"+limiteCantidad+",'"+limiteUnidad+"','"+paramCantidad+"')","","",false,"",(readonly.length()>0),html);
		
		return html;		
	}

	/**
	 * Lists KB, MB and GB and marks the one equal to unidad. An unrecognized unit leaves none
	 * marked, so browsers show KB first. The select has no onChange handler.
	 */
	public static String todasUnidadesAlmacenamiento(String parametro, String unidad)
	{
		String html="";
		
			html+=genererarHtmlOpcionSelect("KB","KB",( unidad.compareTo("KB")==0 ));
			html+=genererarHtmlOpcionSelect("MB","MB",( unidad.compareTo("MB")==0 ));
			html+=genererarHtmlOpcionSelect("GB","GB",( unidad.compareTo("GB")==0 ));		
					
			html=TagsHTML.inputSelect(parametro,"","", "", "","", false, "", false, html);
		
		return html;		
	}

	/**
	 * invoca chooses the submit handler, and only the exact value "administrarSolicitudClaves"
	 * selects the admin variant. The form posts back to the current page's own path with Accion
	 * set to REESTABLECER_CONTRASENA. The idPersona field is left empty here.
	 */
	public static String getHTMLModalReinicioContrasenia(Pagina pagina,String invoca)
	{
		String html="";
		
		String script="enviarDatosReinicio()";
		
		if(invoca!=null && invoca.compareTo("administrarSolicitudClaves")==0)
		  script="enviarDatosReinicioAdminSolic()";
		
		
		String contenido="       <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" name=\"formDatosReinicio\" "+"id=\"formDatosReinicio\" onsubmit=\""+script+"\" accept-charset=utf-8 >\n";				  						
			          
		contenido+=TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.REESTABLECER_CONTRASENA);
		contenido+=TagsHTML.inputHidden("idPersona","","");
		contenido+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","La nueva clave sera enviada a:",
        			"email",TagsHTML.inputEmail("email","","","","",
        			"Ingresar dirección de correo para enviar los datos",true,"",false),false,false,"");
		
		contenido+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Mensaje a enviar:",
		   "MensajeReinicio","<textarea name=\"MensajeReinicioClave\" id=\"MensajeReinicioClave\""+
                "  rows=\"2\" value=\"\" style=\"width:100%; height: 101px;\"></textarea>",false,false,"");
		
		contenido+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Actualizar el email del usuario:",
									   		"ActualizarMailReinicioClave",
									   		TagsHTML.inputCheckbox("ActualizarMailReinicioClave","","SI","","","","",
									   			false,"",false,"Si"),false,false,"");
		contenido+="<div id=\"botonEnviar\" style=\"display:block\" ><br/><center>"+
		"<input type=\"submit\" align=\"center\" name=\"confirmarReinicio\" id=\"confirmarReinicio\" value=\"Enviar datos\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" />"+
		"</center></div>\n";
		// dialogoCierre starts hidden and holds the "sending" message and spinner, for client code
		// to show while the mail is being sent.
		contenido+="<div id=\"dialogoCierre\" style=\"display:none\" title=\"Se está enviando el correo\">";
		contenido+="  <center>Se está enviando el correo...</center>";
		contenido+="  <center><div class=\"loadinggrande\"></div></center>";
		contenido+="</div>";										
		contenido+="</form>\n";
		// The form is wrapped in a modal with the id datosReinicioClave and a width value of 70.
		html+=UtilsGetHtmlResponsivo.getHTMLVentanaModal("datosReinicioClave",70,"Datos Reinicio de Clave",contenido);
		return html;
	}
	
	/**
	 * pathPagina is joined directly to ajax_metodo_generico.jsp, so it must end with a path
	 * separator. The form has no action attribute. Submission goes through the onsubmit return
	 * value of enviarDatosComunicacionRapida, and a false return stops the browser's normal
	 * submit.
	 */
	public static String getHTMLModalComunicacionRapida(String pathPagina,Pagina pagina)
	{
		String html="";
		
		String htmlContenido="";
		String pagina_jsp_ajax=pathPagina+"ajax_metodo_generico.jsp?"+
		"ajaxInvocadoPor"+"=AgregarComunicacionesRapidas";								
		
		   htmlContenido+="       <form method=\"post\" name=\"formDatosComunicacionRapida\" id=\"formDatosComunicacionRapida\""+
           " onsubmit=\"return enviarDatosComunicacionRapida('"+pagina_jsp_ajax+"')\" accept-charset=utf-8 >\n";
           htmlContenido+=TagsHTML.inputHidden("TipoComunicacion","","");
		   htmlContenido+="<p><input type=\"text\" "+HTML5_ETIQUETAS.PLACEHOLDER+"=\"Titulo\" name=\""+"TituloTexto"+"\" id=\"Comunicacion_"+"TituloTexto"+"\""+
		   " class=\"form-control\" "+HTML5_ETIQUETAS.REQUIRED+"/></p>\n";
           
		   htmlContenido+="<p><label >Contenido</label>\n";		    	 
		   // The content field ContenidoTexto is a CKEditor instance sized 800 by 600. It receives
		   // the page's paths and the current person and aula ids.
		   htmlContenido+=CKEditor.generarHTMLCKEditor("ContenidoTexto",
		   "editorCKE","",pagina.getPathJavaScript(),
				  800,600,pagina.getPathRaiz(),pagina.getPathPaginas(),
				  pagina.getIdPersona(),pagina.getIdAula(),true);
           
           htmlContenido+="<br/><center>"+
           "<input type=\"submit\" align=\"center\" name=\"confirmarComunicRapida\" id=\"confirmarComunicRapida\" value=\"Enviar\" class='"+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"' />"+
           "</center>\n";

           htmlContenido+="       </form>\n";

		html+=UtilsGetHtmlResponsivo.getHTMLVentanaModal("datosComunicacionRapida",50,"<div id='tituloModal'>Datos de la Comunicación</div>",htmlContenido);
		return html;
	}
	
	/**
	 * Returns bare JavaScript without script tags, so the caller must wrap it and load jQuery and
	 * Highcharts first. The doubles use Java's Double.toString. Example: 3 GB free gives the label
	 * "Disponible 3.0GB". tituloGrafico sits inside a single-quoted literal as given.
	 */
	public static String scriptGraficoAlmacenamiento(String id, double espacioUsado, double espacioDisponible, String unidad, String tituloGrafico)
	{
		String html="";
		
		html+="$('#"+id+"').highcharts({\n";
          html+="  chart: {\n";
          html+="    plotBackgroundColor: null,\n";
          html+="    plotBorderWidth: null,\n";
          html+="    plotShadow: false,\n";
          html+="    type: 'pie',\n";
          html+="    spacing: [2, 2, 0, 2]\n";
          html+="  },\n";
          // With colorByPoint, the first color goes to the Disponible slice and the second to
          // Usado. The Usado slice is drawn pulled out and preselected.
          html+="  colors: ['#0DA068', '#194E9C'],";
          html+="  credits: {\n";
          html+="    enabled: false\n";
          html+="  },\n";
          html+="  title: {\n";
          html+="    text: '"+tituloGrafico+"'\n";
          html+="  },\n";
          html+="  tooltip: {\n";
          html+="    pointFormat: '{series.name}: <b>{point.percentage:.1f}%</b>'\n";
          html+="  },\n";
          html+="  plotOptions: {\n";
          html+="    pie: {\n";
          html+="      allowPointSelect: true,\n";
          html+="      ignoreHiddenPoint:false,\n";
          html+="      cursor: 'pointer',\n";
          html+="      dataLabels: {\n";
          html+="        enabled: false\n";
          html+="      },\n";
          html+="      showInLegend: true\n";
          html+="    }\n";
          html+="  },\n";
          html+="  series: [{\n";
          html+="    colorByPoint: true,\n";
          html+="    data: [{\n";
          html+="      name: 'Disponible "+espacioDisponible+unidad+"',\n";
          html+="      y: "+espacioDisponible+"\n";
          html+="    }, {\n";
          html+="      name: 'Usado "+espacioUsado+unidad+"',\n";
          html+="      y: "+espacioUsado+",\n";
          html+="      sliced: true,\n";
          html+="      selected: true\n";
          html+="    }]\n";
          html+="  }],\n";
          html+="  exporting:{\n";
          html+="  \tenabled:false\n";
          html+="  }\n";
      html+="});\n";
		
		return html;
	}
	
	
	/**
	 * The chart data is the text content of the element idcsv, read as CSV, which requires the
	 * Highcharts data module. The titles and the suffix pass through the client function
	 * convertirHTMLToString, and the noData settings need the no-data module to have any effect.
	 */
	public static String scriptGraficoDeTorta(String id, String idcsv, String tituloGrafico, String subtituloGrafico, String representa, String nombreDescarga)
	{
		String html="";
		html+="$('#"+id+"').highcharts({\n";
		html+="  chart: {\n";
		html+="    plotBackgroundColor: null,\n";
		html+="    plotBorderWidth: null,\n";
		html+="    plotShadow: true,\n";
		html+="    type: 'pie',\n";
		html+="    spacing: [2, 2, 0, 2]\n";
		html+="  },\n";
		html+="  credits: {\n";
		html+="    enabled: false\n";
		html+="  },\n";
		html+="  title: {\n";
		html+="    text: convertirHTMLToString('"+tituloGrafico+"')\n";
		html+="  },\n";
		html+="  subtitle: {\n";
		html+="    text: convertirHTMLToString('"+subtituloGrafico+"')\n";
		html+="  },\n";
		html+="  data:{\n";
		html+="\tcsv:document.getElementById('"+idcsv+"').innerHTML\n";
		html+="  },\n";
		html+="  tooltip: {\n";
		html+="    valueSuffix: convertirHTMLToString('"+representa+"')\n";
		html+="  },\n";
		html+="  plotOptions: {\n";
		html+="    pie: {\n";
		html+="      allowPointSelect: true,\n";
		html+="      ignoreHiddenPoint:false,\n";
		html+="      cursor: 'pointer',\n";
		html+="      dataLabels: {\n";
		html+="        enabled: false\n";
		html+="      },\n";
		html+="      showInLegend: true\n";
		html+="    }\n";
		html+="  },\n";
		html+="  lang: {\n";
		html+="     noData: 'No hay datos a representar'\n";
		html+="  },\n";
		html+="  noData: {\n";
		html+="    style: {\n";
		html+="       fontWeight: 'bold',\n";
		html+="       fontSize: '15px',\n";
		html+="     color: '#303030'\n";
		html+="    }\n";
		html+="  },\n";
		html+="  exporting:{\n";
		html+="  \tenabled:true,\n";
		// An empty nombreDescarga falls back to "chart" as the export file name. A null
		// nombreDescarga throws.
		html+="  \tfilename: convertirHTMLToString(\""+(nombreDescarga.length() > 0? nombreDescarga : "chart")+"\")";
		html+="  }\n";
		html+="});\n";
		
		return html;
	}
	
	/**
	 * When barras is false no chart type is written, so Highcharts uses its default line series.
	 * The bar plotOptions then have no effect. In every other respect the output matches the pie
	 * chart builder, with data also read from the idcsv element.
	 */
	public static String scriptGraficoDeBarrasHorizontales(boolean barras, String id, String idcsv, String tituloGrafico, String subtituloGrafico, String representa, String nombreDescarga)
	{
		String html="";
		html+="$('#"+id+"').highcharts({\n";
		html+="  chart: {\n";
		html+="    plotBackgroundColor: null,\n";
		html+="    plotBorderWidth: null,\n";
		html+="    plotShadow: true,\n";
		if(barras)
			html+="    type: 'bar',\n";
		html+="    spacing: [2, 2, 0, 2]\n";
		html+="  },\n";
		html+="  credits: {\n";
		html+="    enabled: false\n";
		html+="  },\n";
		html+="  title: {\n";
		html+="    text: convertirHTMLToString('"+tituloGrafico+"')\n";
		html+="  },\n";
		html+="  subtitle: {\n";
		html+="    text: convertirHTMLToString('"+subtituloGrafico+"')\n";
		html+="  },\n";
		html+="  yAxis: {\n";
		html+="    title: {\n";
		html+="      text: 'Valores'\n";
		html+="    },\n";
		html+="  },\n";
		html+="  data:{\n";
		html+="\tcsv:document.getElementById('"+idcsv+"').innerHTML\n";
		html+="  },\n";
		html+="  tooltip: {\n";
		html+="    valueSuffix: convertirHTMLToString('"+representa+"')\n";
		html+="  },\n";
		html+="  plotOptions: {\n";
		html+="    bar: {\n";
		html+="      dataLabels: {\n";
		html+="        enabled: true\n";
		html+="      },\n";
		html+="      showInLegend: true\n";
		html+="    }\n";
		html+="  },\n";
		html+="  lang: {\n";
		html+="     noData: 'No hay datos a representar'\n";
		html+="  },\n";
		html+="  noData: {\n";
		html+="    style: {\n";
		html+="       fontWeight: 'bold',\n";
		html+="       fontSize: '15px',\n";
		html+="     color: '#303030'\n";
		html+="    }\n";
		html+="  },\n";
		html+="  exporting:{\n";
		html+="  \tenabled:true,\n";
		html+="  \tfilename: convertirHTMLToString(\""+(nombreDescarga.length() > 0? nombreDescarga : "chart")+"\")";
		html+="  }\n";
		html+="});\n";
		
		return html;
	}
	
	/**
	 * The 'pyramid' series type is part of the Highcharts funnel module, which the page must load
	 * alongside the data module. Labels on the slices are turned off and the legend is shown.
	 */
	public static String scriptGraficoPiramidal(String id, String idcsv, String tituloGrafico, String subtituloGrafico, String representa, String nombreDescarga)
	{
		String html="";
		html+="$('#"+id+"').highcharts({\n";
		html+="  chart: {\n";
		html+="    plotBackgroundColor: null,\n";
		html+="    plotBorderWidth: null,\n";
		html+="    plotShadow: true,\n";
		html+="    type: 'pyramid',\n";
		html+="    spacing: [2, 2, 0, 2]\n";
		html+="  },\n";
		html+="  credits: {\n";
		html+="    enabled: false\n";
		html+="  },\n";
		html+="  title: {\n";
		html+="    text: convertirHTMLToString('"+tituloGrafico+"')\n";
		html+="  },\n";
		html+="  subtitle: {\n";
		html+="    text: convertirHTMLToString('"+subtituloGrafico+"')\n";
		html+="  },\n";
		html+="  data:{\n";
		html+="\tcsv:document.getElementById('"+idcsv+"').innerHTML\n";
		html+="  },\n";
		html+="  tooltip: {\n";
		html+="    valueSuffix: convertirHTMLToString('"+representa+"')\n";
		html+="  },\n";
		html+="  plotOptions: {\n";
		html+="    series: {\n";
		html+="      dataLabels: {\n";
		html+="        enabled: false\n";
		html+="      },\n";
		html+="      showInLegend: true\n";
		html+="    }\n";
		html+="  },\n";
		html+="  legend: {\n";
		html+="     enabled: true,\n";
		html+="  },\n";
		html+="  lang: {\n";
		html+="     noData: 'No hay datos a representar'\n";
		html+="  },\n";
		html+="  noData: {\n";
		html+="    style: {\n";
		html+="       fontWeight: 'bold',\n";
		html+="       fontSize: '15px',\n";
		html+="     color: '#303030'\n";
		html+="    }\n";
		html+="  },\n";
		html+="  exporting:{\n";
		html+="  \tenabled:true,\n";
		html+="  \tfilename: convertirHTMLToString(\""+(nombreDescarga.length() > 0? nombreDescarga : "chart")+"\")";
		html+="  }\n";
		html+="});\n";
		
		return html;
    }
	
	/**
	 * Links to the application root, opening in a new tab. The link text is
	 * Server.NOMBRE_SERVIDOR.
	 */
	public static String enlaceNombreServidor() 
	{
		String html="";
		
		String ref = Server.RUTA_HTTP_SERVIDOR+Server.APLICACION+"/";
		html+="<a target=\"_blank\" "+
	    "href=\""+ref+"\" >"+Server.NOMBRE_SERVIDOR+"</a> \n\n";
		
		return html;
	}
}

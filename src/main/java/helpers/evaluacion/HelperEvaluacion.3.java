package helpers.evaluacion;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;
import java.net.URLEncoder;
import java.util.Vector;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Puntuacion;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * <p>Helper que provee los metodos que devuelven strings, en particular codigo html.</p>
 * 
 * <p>Contiene metodos relacionados con las evaluaciones y cuestionarios.</p>
 * 
 */

public class HelperEvaluacion extends Helper{

	
	


	
	/**
	 * Genera y devuelve el codigo html con un modal para crear una nueva categoria de evaluacion
	 * @param idEval : id de la evaluacion que se carga en el formulario
	 * @param tipoEval : tipo de la evaluacion
	 * @return : html del modal 
	 */	
	public String getHTMLModalCrearCategoria(Long idEval, String tipoEval)throws Exception{	
		String html = new String(" ");
		try{
						
			// The script clears the title and description fields before showing the modal, so a
			// new category never starts with values left from a previous one.
			html +="<script> function modalNuevaCategoria(){ document.getElementById(\""+PARAMETROS_PAGINAS.TITULO_CATEGORIA+"\").value='';"+
				   " document.getElementById(\""+PARAMETROS_PAGINAS.DESCRIPCION_CATEGORIA+"\").value='';"+
				   " $('#dialogNuevaCategoria').modal('show');}</script>"	
				;		
			// This page receives the AJAX request built by controlNuevaCategoria from the form
			// fields.
			String jspResultadoAJAX= pagina.getPathPaginas()+"agregando_categoria_evaluacion.jsp";
	 		String contenido=""; 
	 		contenido += "  <form name=\"nuevaCat\" id=\"nuevaCat\" > \n"; 
	 		// idEval is converted with toString, so a null id fails here and is passed to
	 		// generarExcepcion.
	 		contenido += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "",idEval.toString()); 	 		
	 		contenido += TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_EVALUACION, "",tipoEval);
	 		contenido +=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", 
	 																"Titulo:", 
	 																PARAMETROS_PAGINAS.TITULO_CATEGORIA,
	 																TagsHTML.inputText(PARAMETROS_PAGINAS.TITULO_CATEGORIA, "","","", "255","Ingrese un titulo de la categoría", true, "", false, false), 
	 																false, false, ""); 
	 		
	 		contenido +="<label><b>Descripci&oacute;n:</b></label>\n";
	 		contenido +="<p> <textarea name=\""+PARAMETROS_PAGINAS.DESCRIPCION_CATEGORIA+"\" id=\""+PARAMETROS_PAGINAS.DESCRIPCION_CATEGORIA+"\" cols=\"450\" rows=\"6\"  style=\"\"></textarea></p>\n";
	 		// The description textarea is turned into an editor after it exists in the markup,
	 		// which is why this script follows the textarea.
	 		contenido +="<script language=\"javascript\" type=\"text/javascript\">createEditor('"+PARAMETROS_PAGINAS.DESCRIPCION_CATEGORIA+"','');</script>\n";
	 		contenido +=" \t<div align=\"center\"><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" type=\"button\" onclick=\"controlNuevaCategoria('"+jspResultadoAJAX+"');\"  name=\"nuevaCateg\" value=\"Confirmar Categoría\"></div>\n";
	 		contenido +="</form>";
			html +=UtilsGetHtmlResponsivo.getHTMLVentanaModal("dialogNuevaCategoria", 70,"Creaci&oacute;n de Categor&iacute;a", contenido);			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLModalCrearCategoria");
		}
		
		return html;
	}
	
	/**
	 * Recibe como parametro un vector de objetos tipo PreguntaEx, los recorre, obteniendo su consigna o texto resumido
	 * junto con el tipo y genera un codigo html con la tabla para la evaluacion
	 * @param tipoEval : tipo de la evaluacion
	 * @param idEval : id de la evaluacion
	 * @param preguntas : vector de objetos tipo PreguntaEx
	 * @param conPregAleat : si estas poseen preguntas aleatoria
	 * @param conCateg : si estas poseen categorias
	 * @param pathModificar : path de la pagina para editar las preguntas
	 * @return : codigo html para llenar la tabla
	 */	
	public String getHTMLTablaPreguntas(String tipoEval, Long idEval, Vector preguntas, boolean conPregAleat,boolean conCateg, String pathModificar)throws Exception{
		String html = new String(" ");
		try{
			String jspOrden = pagina.getPathPaginas()+"evaluacion_tabla_preguntas.jsp?"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+idEval+
			   			        	"&"+PARAMETROS_PAGINAS.TIPO_EVALUACION+"="+URLEncoder.encode(tipoEval, "UTF-8")+
			   			        	"&"+PARAMETROS_PAGINAS.ACCION_PREG+"="+ACCIONES_A_REALIZAR.ELIMINAR_PREGUNTA_EV;		
			html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION, "", idEval.toString());
			html += "<form name=\"editar\" id=\"editar\" >\n";				
			
			// Column count starts at 4 for the fixed headers Orden, Pregunta/Consigna, Tipo and
			// Ordenar; each enabled optional column adds one, so the array is sized exactly for
			// the slots filled below.
			int longitud=4;
			if (conCateg) longitud++;
			if (conPregAleat) longitud++;
			if(tipoEval.compareTo("Cuestionario")!=0) longitud++;
			
			// These names go to the table script only; the HTML header built below has an extra
			// leading idObj column that this array does not list.
			String [] columnas = new String [longitud];
			columnas[0]="Orden";
			columnas[1]="Pregunta/Consigna";
			columnas[2]="Tipo";
			int cols=3;
			if(conCateg){
				columnas[cols]="Categor&iacute;a"; cols++;
			}
			if(conPregAleat) {
				columnas[cols]="Pregunta"; cols++;				
			}
			if(tipoEval.compareTo("Cuestionario")!=0){
				columnas[cols]="Puntaje"; 
				cols++;
			}			
			// "Ordenar" is always written last at index cols, which after the optional columns
			// equals longitud-1; adding a column here without increasing longitud would overflow
			// the array.
			columnas[cols]="Ordenar";			
			
			String jspEditar=pathModificar+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+idEval+
										"&"+PARAMETROS_PAGINAS.ACCION_PREG+"="+ACCIONES_A_REALIZAR.INSERTAR_PREGUNTA_EV+
										"&"+PARAMETROS_PAGINAS.ID_PREGUNTA_EV+"=" ;
			
			String btnElim="    {text: 'Eliminar',\n";
			btnElim+="        action: function () {\n";
			btnElim+="          var count = table.rows( { selected: true } ).count();\n";
			btnElim+="           if(count==0){\n";
			btnElim+="             alert('Debe seleccionar uno o mas registros para eliminar');\n";
			btnElim+="           }else{\n";
			btnElim+="             if(confirm('¿Esta seguro que desea eliminar?')){\n";
			// The ids to delete come from the idObj column of the selected rows, so the first
			// header cell and the first cell of each row must stay the question id.
			btnElim+="             \tvar data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
			btnElim+="             \tvar i=0;\n";
			btnElim+="             \tvar param='"+jspOrden+"';\n";
			btnElim+="             \tfor(i=0;i<data.length;i++){\n";
			// Each selected id is appended as its own repeated parameter, so deleting three rows
			// sends three values under the same name in one request.
			btnElim+=" \t         \t    param=param+'&"+ACCIONES_A_REALIZAR.ELIMINAR_PREGUNTA_EV+"='+data[i];";
			btnElim+="             \t}\n";
			btnElim+="\t\t\t \t\tactualizarTablaPregElim(param);\n";
			btnElim+="           \t }\n";
			btnElim+="           }\n";
			btnElim+="        }\n";
			btnElim+="    },\n";

			html +=jQueryUIPluginsTablas.getHTMLScriptTabla("preguntasEval", true, true, true, 
					columnas, 1, "", true, 
					true, false, pagina.getPathRaiz(),false,false,false,false,false,false,true,
					jQueryUIPluginsTablas.accionJSModificar(jspEditar, "", "&#PosPreg"), false,"",true,btnElim);
			html +="<a name=\"tabPreg\" id=\"tabPreg\"></a>"; 		
			html +="<table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"preguntasEval\"  width=\"100%\" >\n";
			html +=" <thead>\n";
			html +="  <tr>\n";
			// This hidden-purpose column carries pregunta.getId() and must stay first, in step
			// with the first td of every row.
			html +="    <th width=\"5%\">idObj</th>\n";
			html +="    <th width=\"5%\">Orden</th>\n";
			html +="    <th width=\"25%\">Pregunta/Consigna</th>\n";
			html +="    <th width=\"15%\">Tipo</th>\n";
			if(conCateg) html +="    <th width=\"10%\">Categor&iacute;a</th>\n";
			if(conPregAleat) html +="    <th width=\"10%\">Pregunta</th>\n";
			// The score header appears for every evaluation type except "Cuestionario", matching
			// the condition used for the column names and for each row's score cell.
			if(tipoEval.compareTo("Cuestionario")!=0) html +="    <th width=\"10%\"><center>Puntaje</center></th>\n";
			html +="    <th width=\"10%\"><center>Ordenar</center></th>\n";
			html +="  </tr>\n";
			html +=" </thead>\n";
			html +=" <tbody>\n";
			// pos is 1-based so it can be compared directly with the list size to decide whether a
			// row is first or last; an empty vector produces a header with an empty body.
			for(int pos=1;pos<=preguntas.size(); pos++){
				PreguntaEx pregunta=(PreguntaEx) preguntas.elementAt(pos-1);
				html +="  <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\" >\n";
				html +="    <td>" + pregunta.getId() + "</td>";
				// The displayed order is the one stored in the Puntuacion for this evaluation, not
				// pos, so rows show the saved order in the sequence the vector was given.
				html +="    <td>" + pregunta.getPuntuacionPorId(idEval).getOrden() + "</td>";	
				String adj="";
				if (pregunta.getAdjuntos()!=null && pregunta.getAdjuntos().size()>0){
					
					if(pregunta.getAdjuntos().size()==1) adj=UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.ARCHIVO, "","", "Posee un archivo adjunto");
					else adj=UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.ARCHIVOS, "","", "Posee "+pregunta.getAdjuntos().size()+" archivos adjuntos");
								
				}
				Vector datosPreg=obtenerConsignaYTipoPregunta(pregunta, false);
				// The statement is stripped of HTML and shortened to 43 characters so table cells
				// stay short.
				String pregEnlace=ManejoString.reduceNombre(quitarEstiloHTML((String)datosPreg.elementAt(0)),43);
				html +="    <td>" + adj + pregEnlace + "</td>\n";
				html +="    <td>" + datosPreg.elementAt(1)+ " </td>\n";
				//Obtenemos la categoria
				if(conCateg){
					CategoriaPregunta cp=pregunta.getCategoriaPorId(idEval);					
					if(cp!=null){						
						// Category titles are shortened to 13 characters before escaping, so the
						// escaped text can be longer than 13 characters, e.g. "A&B" becomes
						// "A&amp;B".
						String categTit=escaparTextoHTML(ManejoString.reduceNombre(cp.getTitulo(),13));
						html +="    <td>" + categTit+ "</td>\n";
					}else{
						html +="    <td>Sin Categorizar</td>\n";
					}
				}
				if(conPregAleat) {		
					
					if(pregunta.getPuntuacionPorId(idEval).isObligatoria())
						html +="    <td>Obligatoria</td>\n";
					else
						html +="    <td>Aleatoria</td>\n";					
				} 
				
				Puntuacion nota=pregunta.getPuntuacionPorId(idEval);	
				if(tipoEval.compareTo("Cuestionario")!=0) html +="    <td><div align=\"center\">" + nota.getValor()+ "</div></td>\n";					

				String jspDecrPreg=jspOrden+"&"+PARAMETROS_PAGINAS.ID_PREGUNTA_EV+"="+pregunta.getId()+"&"+PARAMETROS_PAGINAS.ORDENAR_PREGUNTA+"=Decrementar";
				String jspIncrPreg=jspOrden+"&"+PARAMETROS_PAGINAS.ID_PREGUNTA_EV+"="+pregunta.getId()+"&"+PARAMETROS_PAGINAS.ORDENAR_PREGUNTA+"=Incrementar";
				
				//Armamos el iconos para ordenar la tabla
				String orden="";
				// Only rows before the last get the move-down icon; otherwise non-breaking spaces
				// keep the icon column aligned.
				if((pos)<preguntas.size()){					
					orden+=TagsHTML.icon(ICONO_FA.ORDENAR_ABAJO, 2, "actualizarTablaPreguntas('"+jspIncrPreg+"')", "Incrementa el orden", "")+"&nbsp;";					
					
				}else
					orden+="&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\n";
				
				// Only rows after the first get the move-up icon, so a single-question table shows
				// no ordering icons.
				if(pos>1){
					orden +="&nbsp;"+TagsHTML.icon(ICONO_FA.ORDENAR_ARRIBA, 2, "actualizarTablaPreguntas('"+jspDecrPreg+"')", "Decrementa el orden", "");				
				}else{
					
					orden += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\n";
					
				}
				
				html +="    <td><center>" + orden+ "</center></td>\n";
				html +="  </tr>\n";
			}			
			html +=" </tbody>\n";
			html +="</table>\n";
			html += "</form>\n";
			// On success the method returns here; the return after the catch is reached only when
			// generarExcepcion returns without throwing.
			return html;
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLTablaPreguntas");
		}
		
		return html;
	}

	/**
	 * Escapes the five HTML-significant characters so a category title is shown as text; null
	 * becomes an empty string and all other characters pass unchanged.
	 */
	private static String escaparTextoHTML(String texto){
		if(texto==null) return "";
		StringBuilder sb=new StringBuilder(texto.length());
		for(int i=0;i<texto.length();i++){
			char c=texto.charAt(i);
			switch(c){
				// '&' is replaced as each character is read, so entities produced for other
				// characters are never escaped twice.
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

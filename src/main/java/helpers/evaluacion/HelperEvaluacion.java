package helpers.evaluacion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionBD;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;

import helpers.Helper;
import persistencia.dominio.Evaluacion;

import server.Singleton;
import server.evaluacion.ControlEvaluacion;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

/**
 * Builds the teacher-side block for adding a question to an evaluation: a question-type select, an
 * add button and a link to the question bank.
 */
public class HelperEvaluacion extends Helper {
	
	protected boolean debug = false;
	
	private boolean sePuedeCrearEvaluacionSegunDatosCriticos = true;
	private int CANTIDAD_ESTUDIANTES_POR_HORA_ACCEDIENDO_TAREAS_CRITICAS = 200;

	
	private ControlEvaluacion controlEA;
	
	private String filePath =  Singleton.PATH_ARCHIVOS + "evaluaciones/";

	
	public HelperEvaluacion(Pagina pagina) {
		super(pagina);
		this.controlEA = new ControlEvaluacion(persistencia);
		// Overwrites the default of 200 set in the field declaration, so the field's initial value
		// is only seen before the constructor finishes.
		CANTIDAD_ESTUDIANTES_POR_HORA_ACCEDIENDO_TAREAS_CRITICAS = DATOS_GENERALES.ACCESO_SIMULTANEO_EVALUACION;
	}

	
	/**
	 * todas=true treats idEval as an "Examen", adds the open-answer type and opens the bank as
	 * BDE; false loads it as an "Autoexamen" and uses BDA. idEval must be non-null, since
	 * toString() is called on it; a null lands in the catch below.
	 */
	public String getHTMLListadoActividades(boolean todas, Long idEval) throws Exception {
		String html = new String("");
		try {
			
			String tipoAct = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_PREGUNTA);			
			
			html += "<fieldset>\n";
			   html += "<legend>Tipo de pregunta</legend>\n";
			   html += "<form name=\"listaAct\" id=\"listaAct\" enctype=\"multipart/form-data\" method=\"post\" action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "&#PosPreg\">\n";
			   html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION,"", idEval.toString()); 
			   
			   
			   // The blank "Seleccionar" option is preselected only when no type was posted;
			   // otherwise the option whose value equals the posted type is marked selected.
			   String opciones = UtilsGenerarHtml.genererarHtmlOpcionSelect("","Seleccionar",tipoAct==null);
			   opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.OPCION_MULTIPLE,"Opci&oacute;n M&uacute;ltiple",(tipoAct!=null && tipoAct.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0));
			   opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.VERDADERO_FALSO,"Verdadero-Falso",(tipoAct!=null && tipoAct.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO)==0));

			   opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.NUMERICA_CALCULADA,"Num&eacute;rica-Calculada",(tipoAct!=null && tipoAct.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA)==0));
			   opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.COMPLETAR_FRASE,"Completar Frase",(tipoAct!=null && tipoAct.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE)==0));
			   opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.RESPUESTA_CERRADA,"Respuesta Cerrada",(tipoAct!=null && tipoAct.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0));
			   
			   opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.ASOCIACION_TERMINOS,"Asociaci&oacute;n de T&eacute;rminos",(tipoAct!=null && tipoAct.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)==0));
			   opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.FORMATO_TABLA,"Formato Tabla",(tipoAct!=null && tipoAct.compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0));
				 
			   if (todas) 
				   opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_PREGUNTA.RESPUESTA_ABIERTA,"Respuesta Abierta",(tipoAct!=null && tipoAct.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)==0));

			   
			   String col1="";
			   
			   Evaluacion eval = null;	
			   String accesoBD = "";
			   
			   if (todas) {
				   eval = controlEA.levantarEvaluacion(idEval, "Examen");
				   accesoBD = "BDE";	
			   } 
			   else {
				   eval = controlEA.levantarEvaluacion(idEval, "Autoexamen");
				   accesoBD = "BDA";
			   }
			   
			   // Throws if levantarEvaluacion returns null; the exception is passed to
			   // Utils.generarExcepcion and whatever html was built so far is returned.
			   boolean esAleatorio = eval.isPregsAleatorias();
			   
			   col1 += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCION_PREG,"",ACCIONES_A_REALIZAR.INSERTAR_PREGUNTA_EV);
			   // The random-order flag is written into the client-side validation call as a
			   // literal true or false.
			   col1 += "\t\t<center>"+TagsHTML.botonSubmenu("configEx", "listaAct", "", ICONO_FA.EDITAR, "Agregar pregunta", "ValidarNuevaActividad("+esAleatorio+")", false, "Editar pregunta")+ " </center>\n";
			   
			   
			   ContenidoGestionBD bd = new ContenidoGestionBD(pagina);			   
			   // accesoInicial=Si and the evaluation id are appended by hand to the bank page
			   // path, so it has to end in a query that accepts a leading "&".
			   String href = bd.getPathNombrePagina() +"&" + PARAMETROS_PAGINAS.ACCESO_BD + "=" + accesoBD + "&accesoInicial=Si&"+ PARAMETROS_PAGINAS.ID_EVALUACION  + "="+ idEval; 
			   String col2 = "<center> " + TagsHTML.botonSubmenu("irBD", "irBD", "", ICONO_FA.BASE_DATOS, "Obtener preguntas existentes", "location.href='" + href + "'", false, "Obtener preguntas existentes desde Base de datos") + "</center>";
			   

			   // The select sits alone in the left column with an empty right column, keeping it
			   // aligned with the buttons row below.
			   html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputSelect(PARAMETROS_PAGINAS.TIPO_PREGUNTA,"", "","","","",false,"",false, opciones),"");
			   html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1,col2);
			   
			 
			   html += "</form>\n";
			  html += "</fieldset><br/>\n";
			
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLListadoActividades");
		}
		return html;
	}

}

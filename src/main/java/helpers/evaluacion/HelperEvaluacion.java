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
import server.calendario.ControlCalendario;
import server.evaluacion.ControlEvaluacion;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.ContenidoBuscarPersona;
import cliente.pagina.contenido.calificaciones.ContenidoCalificacionesVistaAlumno;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoGestionAlumno;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionDocente;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import comun.MyException;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import persistencia.dominio.Archivo;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Frase;
import persistencia.dominio.PAsociacion;
import persistencia.dominio.PCompletarFrase;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.PNumericaCalculada;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.PRespuestaAbierta;
import persistencia.dominio.PRespuestaCerrada;
import persistencia.dominio.PVerdaderoFalso;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Puntuacion;
import persistencia.dominio.RespuestaEx;
import persistencia.dominio.RespuestaExOrdenOpcion;
import server.evaluacion.ControlAutoexamen;
import server.evaluacion.ControlCuestionario;
import server.evaluacion.ControlExamen;
import server.general.ControlGeneral;
import utils.ManejoString;
import utils.UtilsObjetosDominio;
import utils.archivos.MultiplesAdjuntos;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPlugins;
import utils.js.jQueryUIPluginsTablas;
import utils.js.pdf.itext.ItextPDFSIAT;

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

		
			
	
	/**
	 * Arma el formulario HTML para crear o editar una pregunta de una evaluación,
	 * con una rama por cada tipo de pregunta.
	 */
	public String getHTMLPregunta( String tipoPreg, String accion, Long idEval, String tipoEval, boolean agrOpc, boolean elimOpc, Long idPreg, String tipoOpc ) throws Exception{
		String htmlpreg = new String("");
		try{
			String codJS;
			String scriptFocus = "";
			boolean editar = false;
			String idPregunta= pagina.getParameter(PARAMETROS_PAGINAS.ID_PREGUNTA_EV);
			htmlpreg += "<script type=\"text/javascript\" src=\""+ pagina.getPathRaiz()+"js/utils/comprobar_navegadores.js\"></script>\n";
			
			htmlpreg += alertaFuncionamientoNavegadores();
			
			htmlpreg +="<a name=\"PosPreg\" id=\"PosPreg\"></a>";
			//FORM
			htmlpreg +="<form name=\"addPregunta\" id=\"addPregunta\" enctype=\"multipart/form-data\" method=\"post\" action=\""+ pagina.getVistaContenido().getPathNombrePagina() + "&#PosPreg"+ "\">";
			
			htmlpreg +=TagsHTML.inputHidden("botonPress","","");
			
			// COMIENZO FORMULARIO
			htmlpreg += "<fieldset>";
			
			codJS="";
			
			boolean esExamen=false;
			if (tipoEval.compareTo("Examen") == 0)
				esExamen=true;	
			Evaluacion eval = controlEA.levantarEvaluacion(idEval, tipoEval );			
			int cantPreg = 0;
			boolean isConCateg = eval.isConPregCategorias();	
			boolean isPAleatorias = eval.isPregsAleatorias();
			int cantPA= eval.getCantidadPAleatorias();
			int cantPO= eval.getCantidadPObligatorias();
			double cantPuntajePOblig = controlEA.cantPuntajeAsignadoPregsObligatorias(idEval, tipoEval);
			int cantActPO= cantidadPreguntasObligatorias(eval);
			double puntPA=0.0;
			if (isPAleatorias){
				puntPA = Utils.redondear((10-cantPuntajePOblig) / (double) cantPA, 2);
			}	
			String tipoElim=pagina.getParameter("elimAdj");
			String idElimAdj=pagina.getParameter("idFrasePreg");
			if ( (tipoElim != null) && (tipoElim.compareTo("") != 0) ){
				//si se eligió eliminar un adjunto de una frase
				if (tipoElim.compareTo("Frase")==0 ){
					controlEA.eliminarAdjuntoFrase(new Long(idElimAdj));
				}else{
					String idArchElim=pagina.getParameter("idArchivoElim");
					controlEA.eliminarAdjuntoPregunta(tipoElim, new Long(idElimAdj), new Long(idArchElim));
				}
			}// if; 			
			
			double puntRestante = 0;
			int cantPODisp=0;
			double puntajeAsignado = this.obtenerCalificacionParcialEvaluacion(idEval, esExamen);
			if ( (idPregunta!=null) && (idPregunta.length()>0) ){
				//si estamos editando la pregunta, obtenemos el tipo de pregunta.
				Vector datosPregunta= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaEx", "", "id==" + new Long(idPregunta), true);
				PreguntaEx pp = (PreguntaEx) datosPregunta.elementAt(0);
				tipoPreg = pp.getTipoPreg();
			}

			//RESPUESTA ABIERTA
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)==0){	
				PRespuestaAbierta preg;
			
			
				if (idPregunta != null ) {
					preg= (PRespuestaAbierta) persistencia.getObjectoPorId("persistencia.dominio.PRespuestaAbierta",new Long(idPregunta));
																							
				}	
				else	{	//sino inicializo nuevo
					idPregunta = null;
					preg = new PRespuestaAbierta();
					preg.setPregunta("Escriba aqu&iacute; la pregunta");
					preg.setTipoPreg(TIPO_PREGUNTA.RESPUESTA_ABIERTA);

					Puntuacion puntuacion= new Puntuacion();
					puntuacion.setValor(0);
					puntuacion.setOrden(cantPreg + 1 );
					puntuacion.setIdEx_Autoex(idEval);
					puntuacion.setObligatoria(false);
					puntuacion.setCategoria(null);
					
					Set notas= new HashSet();
					notas.add(puntuacion);
					preg.setPuntuacion(notas);	
						
				}	
				
				if ( preg.getPuntuacion().size() == 1 )
					editar = true;
				
				
				//calculo que puntajes quedan disponibles en preguntas con puntaje
				puntRestante = puntajeAsignado - preg.getPuntuacionPorId(idEval).getValor();//cargar las puntuaciones a modificar
				if (isPAleatorias) { //si hay preguntas aleatorias, me fijo si las de puntaje ya quedaron todas usadas...
					puntRestante= cantPuntajePOblig;
				}
				if (preg.getPuntuacionPorId(idEval).isObligatoria()){
					//si es obligatoria pongo mas el puntaje que uso en las demas obligatorias y dejo ese valor disponible
					puntRestante= cantPuntajePOblig-preg.getPuntuacionPorId(idEval).getValor();
					cantActPO--;
				}
				puntRestante = Utils.redondear(puntRestante, 3);

				cantPODisp = cantPO-cantActPO; 
				codJS = "ValidarRA(" + puntRestante + "," + editar + "," + isPAleatorias+ "," +cantPODisp +"," +isConCateg +")";
				
				htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION,"",idEval.toString());
				htmlpreg +=TagsHTML.inputHidden("elimAdj","","");
				htmlpreg +=TagsHTML.inputHidden("idFrasePreg","","");
				htmlpreg +=TagsHTML.inputHidden("idArchivoElim","","");
				htmlpreg +="<legend>"+ UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("","Permite q el alumno desarrolle una respuesta." ) + "Respuesta Abierta</legend>";	
				if (isConCateg){
					//selector de categorías
					htmlpreg += this.getHTMLSelectCategoria(idEval, tipoEval, preg.getCategoriaPorId(idEval), preg.getTipoPreg());
				}
				if  (isPAleatorias ){
					//selector de tipo de pregunta
					htmlpreg += this.getHTMLSelectTipoPreg( preg.getPuntuacionPorId(idEval).isObligatoria(), puntPA);
				}
						
				htmlpreg += CKEditor.generarHTMLCKEditor(PARAMETROS_PAGINAS.PREGUNTA, "editorCKE", preg.getPregunta(), pagina.getPathJavaScript(),430,6, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(), pagina.getIdAula(),false) + "<br/>";
				
				if (!editar){//si ya tiene puntuaciones no lo permito editar en preguntas de respuesta abierta
					htmlpreg += "<script>\tbarraHerramientasEditorReadOnly(); </script>";	
				}
				
				if (editar) {
				
						if (idPregunta != null ) {
							htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), true, tipoPreg, new Long(idPregunta));	
						}
						htmlpreg += this.getHTMLAdjuntarArchivo();
					}else{//si no estoy editando muestro el nombre del archivo sin botón de eliminar
						htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), false, "", null );
					}	// if no estoy editando
					
				Puntuacion nota = preg.getPuntuacionPorId(idEval);
				String notaValor = (nota.getValor()!=0) ? String.valueOf(nota.getValor()) : "";	
				
				htmlpreg += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Puntaje", PARAMETROS_PAGINAS.PUNTUACION, 
						TagsHTML.inputText(PARAMETROS_PAGINAS.PUNTUACION,"",notaValor,"","4",  "0.0", false, "", false, false) , true,false, "");	
				
				if (isPAleatorias) { // mostrar puntuacion de acuerdo a la cantidad restante de puntos
					htmlpreg += "<script> cambiarPuntuacion(" + puntPA + ") </script>";
				}
				
				/** PUNTUACION MANUAL **/
				htmlpreg += "    <center><b>CALIFICACIÓN MANUAL</b></center><br/>\n";
				htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PREGUNTA,"",TIPO_PREGUNTA.RESPUESTA_ABIERTA);
						
			}
			
			//RESPUESTA CERRADA
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0){	
				PRespuestaCerrada preg;
			
				if (idPregunta != null ) {
					preg= (PRespuestaCerrada) persistencia.getObjectoPorId("persistencia.dominio.PRespuestaCerrada",new Long(idPregunta));																					
				}	
				else	{	//sino inicializo nuevo
					idPregunta = null;
					preg = new PRespuestaCerrada();
					preg.setPregunta("Escriba aqu&iacute; la pregunta");
					preg.setRespuesta("");
					preg.setTipoPreg(TIPO_PREGUNTA.RESPUESTA_CERRADA);
					
					Puntuacion puntuacion= new Puntuacion();
					puntuacion.setValor(0);
					puntuacion.setOrden(cantPreg + 1);
					puntuacion.setIdEx_Autoex(idEval);
					puntuacion.setObligatoria(false);
					
					Set notas= new HashSet();
					notas.add(puntuacion);
					preg.setPuntuacion(notas);	
						
				}	
				
				if ( preg.getPuntuacion().size() == 1 )
					editar = true;
				
				
				//calculo que puntajes quedan disponibles en preguntas con puntaje
				puntRestante = puntajeAsignado - preg.getPuntuacionPorId(idEval).getValor();//cargar las puntuaciones a modificar
				if (isPAleatorias) { //si hay preguntas aleatorias, me fijo si las de puntaje ya quedaron todas usadas...
					puntRestante= cantPuntajePOblig;
				}
				if (preg.getPuntuacionPorId(idEval).isObligatoria()){
					//si es obligatoria pongo mas el puntaje que uso en las demas obligatorias y dejo ese valor disponible
					puntRestante= cantPuntajePOblig-preg.getPuntuacionPorId(idEval).getValor();
					cantActPO--;
				}
				puntRestante = Utils.redondear(puntRestante, 3);
				
				cantPODisp = cantPO-cantActPO; 
				codJS = "ValidarRC(" + puntRestante + "," + editar + "," + isPAleatorias + ","+cantPODisp +"," +isConCateg +")";
				
				htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION,"",idEval.toString());
				htmlpreg +=TagsHTML.inputHidden("elimAdj","","");
				htmlpreg +=TagsHTML.inputHidden("idFrasePreg","","");
				htmlpreg +=TagsHTML.inputHidden("idArchivoElim","","");
				htmlpreg +="<legend>"+ UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("","Implica una respuesta mediante una o dos palabras, fechas, n&uacute;meros o cualquier dato objetivo y conciso. "+
						"En su respuesta no se considera diferencia ante el uso de may&uacute;sculas y min&uacute;sculas, pero si se tiene en cuenta la acentuaci&oacute;n de las palabras." )+ "Respuesta Cerrada</legend>";
				if (isConCateg){
					//selector de categorías
					htmlpreg += this.getHTMLSelectCategoria(idEval, tipoEval, preg.getCategoriaPorId(idEval), preg.getTipoPreg());
				}
				if  (isPAleatorias ){
					//selector de tipo de pregunta
					htmlpreg += this.getHTMLSelectTipoPreg( preg.getPuntuacionPorId(idEval).isObligatoria(), puntPA);
				}
						
				htmlpreg += CKEditor.generarHTMLCKEditor(PARAMETROS_PAGINAS.PREGUNTA, "editorCKE", preg.getPregunta(), pagina.getPathJavaScript(),430,6, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(),pagina.getIdAula(),false) + "<br/>";
				
				
				if (!editar){//si ya tiene puntuaciones no lo permito editar en preguntas con respuesta
					htmlpreg += "<script>\tbarraHerramientasEditorReadOnly(); </script>";	
				}
				
				if (editar) {
					if (idPregunta != null ) {
						htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), true, tipoPreg, new Long(idPregunta));	
					}
					htmlpreg += this.getHTMLAdjuntarArchivo();
				}else{//si no estoy editando muestro el nombre del archivo sin botón de eliminar
					htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), false, "", null );
				}	// if no estoy editando
					
				Puntuacion nota = preg.getPuntuacionPorId(idEval);
				String notaValor = (nota.getValor()!=0) ? String.valueOf(nota.getValor()) : "";	
				
				htmlpreg += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Puntaje", PARAMETROS_PAGINAS.PUNTUACION, 
						TagsHTML.inputText(PARAMETROS_PAGINAS.PUNTUACION,"",notaValor,"","4",  "0.0", false, "", false, false) , true,false, "");	
				
				if (isPAleatorias) { // mostrar puntuacion de acuerdo a la cantidad restante de puntos
					htmlpreg += "<script> cambiarPuntuacion(" + puntPA + ") </script>";
				}
									
				/** RESPUESTA **/
				boolean	 readonly;	
				readonly = !editar;
				htmlpreg +=	UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Respuesta", PARAMETROS_PAGINAS.RESPUESTA, 
						TagsHTML.inputText(PARAMETROS_PAGINAS.RESPUESTA,"",preg.getRespuesta(),"","255"	,"Respuesta", false, "", false, readonly), false,false, "");	
				
				
				htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PREGUNTA,"",TIPO_PREGUNTA.RESPUESTA_CERRADA);
			}		
					
			//NUMERICA/CALCULADA
			if (tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA)==0){	
				PNumericaCalculada preg;
				String valorRta="";
			
				if (idPregunta != null ) {
					preg= (PNumericaCalculada) persistencia.getObjectoPorId("persistencia.dominio.PNumericaCalculada",new Long(idPregunta));	
					valorRta= String.valueOf(preg.getRespuesta());
				}else	{	//sino inicializo nuevo
					idPregunta = null;
					preg = new PNumericaCalculada();
					preg.setPregunta("Escriba aqu&iacute; la pregunta");
					preg.setTipoPreg(TIPO_PREGUNTA.NUMERICA_CALCULADA);
					
					Puntuacion puntuacion= new Puntuacion();
					puntuacion.setValor(0);
					puntuacion.setOrden(cantPreg + 1);
					puntuacion.setIdEx_Autoex(idEval);
					puntuacion.setObligatoria(false);
					
					Set notas= new HashSet();
					notas.add(puntuacion);
					preg.setPuntuacion(notas);	
						
				}	
				
				if ( preg.getPuntuacion().size() == 1 )
					editar = true;
				
				
				//calculo que puntajes quedan disponibles en preguntas con puntaje
				puntRestante = puntajeAsignado - preg.getPuntuacionPorId(idEval).getValor();//cargar las puntuaciones a modificar
				if (isPAleatorias) { //si hay preguntas aleatorias, me fijo si las de puntaje ya quedaron todas usadas...
					puntRestante= cantPuntajePOblig;
				}
				if (preg.getPuntuacionPorId(idEval).isObligatoria()){
					//si es obligatoria pongo mas el puntaje que uso en las demas obligatorias y dejo ese valor disponible
					puntRestante= cantPuntajePOblig-preg.getPuntuacionPorId(idEval).getValor();
					cantActPO--;
				}
				puntRestante = Utils.redondear(puntRestante, 3);
				
				cantPODisp = cantPO-cantActPO; 
				codJS = "ValidarNC(" + puntRestante + "," + editar + "," + isPAleatorias + ","+cantPODisp +"," +isConCateg +")";
				
				htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION,"",idEval.toString());
				htmlpreg +=TagsHTML.inputHidden("elimAdj","","");
				htmlpreg +=TagsHTML.inputHidden("idFrasePreg","","");
				htmlpreg +=TagsHTML.inputHidden("idArchivoElim","","");
				htmlpreg +="<legend>"+ UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("","Considera un n&uacute;mero como respuesta. Admite n&uacute;meros reales.") + "Num&eacute;rica/Calculada</legend>";
				if (isConCateg){
					//selector de categorías
					htmlpreg += this.getHTMLSelectCategoria(idEval, tipoEval, preg.getCategoriaPorId(idEval), preg.getTipoPreg());
				}
				if  (isPAleatorias ){
					//selector de tipo de pregunta
					htmlpreg += this.getHTMLSelectTipoPreg( preg.getPuntuacionPorId(idEval).isObligatoria(), puntPA);
				}
						
				htmlpreg += CKEditor.generarHTMLCKEditor(PARAMETROS_PAGINAS.PREGUNTA, "editorCKE", preg.getPregunta(), pagina.getPathJavaScript(),430,6, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(),pagina.getIdAula(),false) + "<br/>";
				
				
				if (!editar){//si ya tiene puntuaciones no lo permito editar en preguntas con respuesta
					htmlpreg += "<script>\tbarraHerramientasEditorReadOnly(); </script>";	
				}
				
				if (editar) {
					if (idPregunta != null ) {
						htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), true, tipoPreg, new Long(idPregunta));	
					}
					htmlpreg += this.getHTMLAdjuntarArchivo();
				}else{//si no estoy editando muestro el nombre del archivo sin botón de eliminar
					htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), false, "", null );
				}	// if no estoy editando
					
				Puntuacion nota = preg.getPuntuacionPorId(idEval);
				String notaValor = (nota.getValor()!=0) ? String.valueOf(nota.getValor()) : "";	
				
				htmlpreg += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Puntaje", PARAMETROS_PAGINAS.PUNTUACION, 
						TagsHTML.inputText(PARAMETROS_PAGINAS.PUNTUACION,"",notaValor,"","4",  "0.0", false, "", false, false) , true,false, "");	
				
				if (isPAleatorias) { // mostrar puntuacion de acuerdo a la cantidad restante de puntos
					htmlpreg += "<script> cambiarPuntuacion(" + puntPA + ") </script>";
				}
									
				/** RESPUESTA **/
				boolean	 readonly;	
				readonly = !editar;
				htmlpreg +=	UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Respuesta", PARAMETROS_PAGINAS.RESPUESTA, 
						TagsHTML.inputText(PARAMETROS_PAGINAS.RESPUESTA,"",valorRta,"","255"	,"0.0", false, "", false, readonly), false,false, "");	
				
				
				htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PREGUNTA,"",TIPO_PREGUNTA.NUMERICA_CALCULADA);
			}				
			
				
					
			
			//COMPLETAR FRASES  
			if (tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE)==0){	
				PCompletarFrase preg;
				
				if (idPregunta != null ) {
					preg= (PCompletarFrase) persistencia.getObjectoPorId("persistencia.dominio.PCompletarFrase",new Long(idPregunta));																							
					
				}else	{	//sino inicializo nuevo
					idPregunta = null;
					preg = new PCompletarFrase();
					preg.setTipoPreg(TIPO_PREGUNTA.COMPLETAR_FRASE);
					preg.setDescripcion("Escriba aqu&iacute; la consigna de la pregunta" );
					preg.setMostrarOpciones(true);
					preg.setTexto("");
					

					Puntuacion puntuacion= new Puntuacion();
					puntuacion.setValor(0);
					puntuacion.setOrden(cantPreg + 1);
					puntuacion.setIdEx_Autoex(idEval);
					puntuacion.setObligatoria(false);
					
					Set notas= new HashSet();
					notas.add(puntuacion);
					preg.setPuntuacion(notas);	
						
				}	
				if ( preg.getPuntuacion().size() == 1 )
					editar = true;
					
					
				//calculo que puntajes quedan disponibles en preguntas con puntaje
				puntRestante = puntajeAsignado - preg.getPuntuacionPorId(idEval).getValor();//cargar las puntuaciones a modificar
				if (isPAleatorias) { //si hay preguntas aleatorias, me fijo si las de puntaje ya quedaron todas usadas...
					puntRestante= cantPuntajePOblig;
				}
				if (preg.getPuntuacionPorId(idEval).isObligatoria()){
					//si es obligatoria pongo mas el puntaje que uso en las demas obligatorias y dejo ese valor disponible
					puntRestante= cantPuntajePOblig-preg.getPuntuacionPorId(idEval).getValor();
					cantActPO--;
				}
				puntRestante = Utils.redondear(puntRestante, 3);
				
				cantPODisp = cantPO-cantActPO;
				codJS = "ValidarCF(" + puntRestante + "," + editar + "," + isPAleatorias + ","+cantPODisp +"," +isConCateg +")";
				
				htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION,"",idEval.toString());
				htmlpreg +=TagsHTML.inputHidden("elimAdj","","");
				htmlpreg +=TagsHTML.inputHidden("idFrasePreg","","");
				htmlpreg +=TagsHTML.inputHidden("idArchivoElim","","");
				htmlpreg +="<legend>"+ UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("","Consiste en completar los espacios en blanco de un p&aacute;rrafo. "+
						"En su respuesta no se considera diferencia ante el uso de may&uacute;sculas y min&uacute;sculas, pero si se tiene en cuenta la acentuaci&oacute;n de las palabras." ) + "Completar Frase</legend>";
				
				if (isConCateg){
					//selector de categorías
					htmlpreg += this.getHTMLSelectCategoria(idEval, tipoEval, preg.getCategoriaPorId(idEval), preg.getTipoPreg());
				}
				if  (isPAleatorias ){
					//selector de tipo de pregunta
					htmlpreg += this.getHTMLSelectTipoPreg( preg.getPuntuacionPorId(idEval).isObligatoria(), puntPA);
				}
						
				htmlpreg +=CKEditor.generarHTMLCKEditor(PARAMETROS_PAGINAS.DESCRIPCION_CF, "editorCKE", preg.getDescripcion(), pagina.getPathJavaScript(),430, 6, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(),pagina.getIdAula(),false) + "<br/>";
				
				
				if (!editar){//si ya tiene puntuaciones no lo permito editar en preguntas de completar frase...
					htmlpreg += "<script>\tbarraHerramientasEditorReadOnly(); </script>";	
				}
				
				if (editar) {
					if (idPregunta != null ) {
						htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), true, tipoPreg, new Long(idPregunta));	
					}
					htmlpreg += this.getHTMLAdjuntarArchivo();
				}else{//si no estoy editando muestro el nombre del archivo sin botón de eliminar
					htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), false, "", null );
				}	// if no estoy editando
					
				Puntuacion nota = preg.getPuntuacionPorId(idEval);
				String notaValor = (nota.getValor()!=0) ? String.valueOf(nota.getValor()) : "";	
				
				htmlpreg += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Puntaje", PARAMETROS_PAGINAS.PUNTUACION, 
						TagsHTML.inputText(PARAMETROS_PAGINAS.PUNTUACION,"",notaValor,"","4",  "0.0", false, "", false, false) , true,false, "");	
				
				if (isPAleatorias) { // mostrar puntuacion de acuerdo a la cantidad restante de puntos
					htmlpreg += "<script> cambiarPuntuacion(" + puntPA + ") </script>";
				}
					
				/** TEXTO **/
				htmlpreg +=	"      <p>Escriba el texto completo, use corchetes [...] para indicar los espacios en blanco que el alumno " +
				"debe completar, dentro de los corchetes especifique la respuesta correcta.\n";
				htmlpreg +=	"      <i>&nbsp;&nbsp;Ej: San Mart&iacute;n cruz&oacute; [Los Andes] para libertar a [Chile]</i></p>\n";

				if (editar) 
					htmlpreg +=	"<textarea cols=\"94\" rows=\"5\" name=\"" + PARAMETROS_PAGINAS.TEXTO_CF + "\" id=\""+ PARAMETROS_PAGINAS.TEXTO_CF+ "\" style='width:100%' >"+preg.getTexto()+ "</textarea><br/>\n";
				else
					htmlpreg +=	"<textarea cols=\"94\" rows=\"5\" name=\"" + PARAMETROS_PAGINAS.TEXTO_CF + "\" id=\""+ PARAMETROS_PAGINAS.TEXTO_CF+ "\" style='width:100%' readonly >"+preg.getTexto() + "</textarea><br/>\n";

				/** MOSTRAR OPCIONES **/
				String htmlSelOpc="        <option value=\"\">Seleccionar</option>\n";
				
				htmlSelOpc+="        <option value=\" opc1 \"> Chile</option>\n";
				htmlSelOpc+="        <option value=\" opc2 \"> Los Andes</option>\n";		
				htmlSelOpc+="      </select>\n";
				
				
				
				String htmlEjemplo1="    San Mart&iacute;n cruz&oacute;&nbsp;";
					
				htmlEjemplo1+="      <select name=\"Ejemplo11\">"+htmlSelOpc;
				htmlEjemplo1+="    &nbsp;para libertar a&nbsp;";
				htmlEjemplo1+="      <select name=\"Ejemplo12\">"+htmlSelOpc;
				
				
				
				
				String htmlEjemplo2 ="    San Mart&iacute;n cruz&oacute;&nbsp;<input type=\"text\">&nbsp;para libertar a&nbsp;<input type=\"text\">";
				
				htmlpreg += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Visualizaci&oacute;n por el alumno", PARAMETROS_PAGINAS.LISTAR, 
							TagsHTML.inputRadio(PARAMETROS_PAGINAS.LISTAR,"","verdadero","","","","",preg.getMostrarOpciones(),false,"", (!preg.getMostrarOpciones()) && !editar, htmlEjemplo1)+
							TagsHTML.inputRadio(PARAMETROS_PAGINAS.LISTAR,"","falso","","","","", (!preg.getMostrarOpciones()),false,"", preg.getMostrarOpciones() && !editar,htmlEjemplo2), false, false, "");
				
				
				//////////////////
				//********		PREVISUALIZAR
				if (editar){
				
					htmlpreg += "  <p> <center>";
					ContenidoVerExamen contenidoVerExamenAl = new ContenidoVerExamen(pagina);
					htmlpreg +=" <a href=\"javascript:popUp('" + contenidoVerExamenAl.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + idEval + "&exAutoex=" + esExamen + "&vistaEvaluacion=VistaPreviaPreguntaCF','VistaPreviaPregunta')\" class=\"hipertexto\"> Previsualizar &gt;&gt; </a>\n";
					htmlpreg +=" </center></p>";
				}	 				
				
				htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PREGUNTA,"",TIPO_PREGUNTA.COMPLETAR_FRASE);		
			}				
			
			//VERDADERO FALSO
			if (tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO )==0){
				PVerdaderoFalso preg;
				
				if (idPregunta != null  ){
					preg= (PVerdaderoFalso) persistencia.getObjectoPorId("persistencia.dominio.PVerdaderoFalso",new Long(idPregunta) );																
					
				}else	{	//sino inicializo nuevo
					idPregunta = null;
					preg = new PVerdaderoFalso();
					preg.setTipoPreg(TIPO_PREGUNTA.VERDADERO_FALSO);
					preg.setPregunta("Escriba aqu&iacute; la pregunta");
					preg.setRespuesta(false);
				

					Puntuacion puntuacion=new Puntuacion();
					puntuacion.setValor(0);
					puntuacion.setOrden(cantPreg + 1);
					puntuacion.setIdEx_Autoex(idEval);
					puntuacion.setObligatoria(false);
					
					Set notas= new HashSet();
					notas.add(puntuacion);
					preg.setPuntuacion(notas);	
						
				}		
				
				if ( preg.getPuntuacion().size() == 1 )
					editar = true;
				
				//calculo que puntajes quedan disponibles en preguntas con puntaje
				puntRestante = puntajeAsignado - preg.getPuntuacionPorId(idEval).getValor();//cargar las puntuaciones a modificar
				if (isPAleatorias) { //si hay preguntas aleatorias, me fijo si las de puntaje ya quedaron todas usadas...
					puntRestante= cantPuntajePOblig;
				}
				if (preg.getPuntuacionPorId(idEval).isObligatoria()){
					//si es obligatoria pongo mas el puntaje que uso en las demas obligatorias y dejo ese valor disponible
					puntRestante= cantPuntajePOblig-preg.getPuntuacionPorId(idEval).getValor();
					cantActPO--;
				}
				puntRestante = Utils.redondear(puntRestante, 3);
				
				cantPODisp = cantPO-cantActPO;
				
				codJS = "ValidarVF(" + puntRestante +"," + editar + "," + isPAleatorias + ","+cantPODisp +"," +isConCateg +")";
				
				htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION,"",idEval.toString());
				htmlpreg +=TagsHTML.inputHidden("elimAdj","","");
				htmlpreg +=TagsHTML.inputHidden("idFrasePreg","","");
				htmlpreg +=TagsHTML.inputHidden("idArchivoElim","","");
				htmlpreg +="<legend>"+ UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("","Permite decidir si una sentencia es verdadera o falsa.") + "Verdadero-Falso</legend>";
				
				if (isConCateg){
					//selector de categorías
					htmlpreg += this.getHTMLSelectCategoria( idEval, tipoEval, preg.getCategoriaPorId(idEval), preg.getTipoPreg());
				}
				if  (isPAleatorias ){
					//selector de tipo de pregunta
					htmlpreg += this.getHTMLSelectTipoPreg( preg.getPuntuacionPorId(idEval).isObligatoria(), puntPA);
				}
						
				htmlpreg +=CKEditor.generarHTMLCKEditor(PARAMETROS_PAGINAS.PREGUNTA, "editorCKE", preg.getPregunta(), pagina.getPathJavaScript(),430,6, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(),pagina.getIdAula(),false ) + "<br/>";
				
				
				if (!editar){//si ya tiene puntuaciones no lo permito editar...
					htmlpreg += "<script>\tbarraHerramientasEditorReadOnly(); </script>";	
				}
				
				
				if (editar) {
					if (idPregunta != null) {
						htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), true, tipoPreg, new Long(idPregunta));	
					}
					htmlpreg += this.getHTMLAdjuntarArchivo();
				}else{//si no estoy editando muestro el nombre del archivo sin botón de eliminar
					htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), false, "", null );
				}	// if no estoy editando
					
				Puntuacion nota = preg.getPuntuacionPorId(idEval);
				String notaValor = (nota.getValor()!=0) ? String.valueOf(nota.getValor()) : "";	
				
				htmlpreg += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Puntaje", PARAMETROS_PAGINAS.PUNTUACION, 
						TagsHTML.inputText(PARAMETROS_PAGINAS.PUNTUACION,"",notaValor,"","4",  "0.0", false, "", false, false) , true,false, "");
				if (isPAleatorias) { // mostrar puntuacion de acuerdo a la cantidad restante de puntos
					htmlpreg += "<script> cambiarPuntuacion(" + puntPA + ") </script>";
				}
					
				/** RESPUESTA **/
				htmlpreg +=	UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Respuesta", PARAMETROS_PAGINAS.RESPUESTA_VF, 
						UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
							TagsHTML.inputRadio("respuestaV",PARAMETROS_PAGINAS.RESPUESTA_VF,"verdadero","","","","",preg.getRespuesta(),false,"", !preg.getRespuesta() && !editar, "Verdadero"),
							TagsHTML.inputRadio("respuestaF",PARAMETROS_PAGINAS.RESPUESTA_VF,"falso","","","","", !preg.getRespuesta(),false,"",preg.getRespuesta() && !editar, "Falso")), false, false, "");

									
				htmlpreg +="<br/>\n";
				
				htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PREGUNTA,"",TIPO_PREGUNTA.VERDADERO_FALSO);
			
			}

			//OPCION MULTIPLE
			if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE )==0)			{	
				POpcionMultiple preg;
		
				if (idPregunta != null){
					preg= (POpcionMultiple) persistencia.getObjectoPorId("persistencia.dominio.POpcionMultiple",new Long(idPregunta));													
				}else if (  (agrOpc==false) &&  (elimOpc==false) ) {	//sino inicializo nuevo
					idPregunta = null;
					preg = new POpcionMultiple();
					preg.setTipoPreg(TIPO_PREGUNTA.OPCION_MULTIPLE);
					preg.setPregunta("Escriba aqu&iacute; la pregunta");
					
					preg.setCantOpciones(0); 		
					Frase F1 = new Frase(1, "");
					Frase F2 = new Frase(2, "");
					preg.agregarOpcion(F1);
					preg.agregarOpcion(F2);					
					
					Puntuacion puntuacion= new Puntuacion();
					puntuacion.setValor(0);
					puntuacion.setOrden(cantPreg + 1);
					puntuacion.setIdEx_Autoex(idEval);
					puntuacion.setObligatoria(false);
				
					Set notas= new HashSet();
					notas.add(puntuacion);
					preg.setPuntuacion(notas);	
						
					preg.setRespuestaCorrecta(1);
					preg.setUnaRespuesta(true);
					preg.setOrdenAlfabetico(true);
				}
				else {
					preg= (POpcionMultiple) persistencia.getObjectoPorId("persistencia.dominio.POpcionMultiple", idPreg );
					
				}
				
					
				if (elimOpc){	//si eliminó en alguna columna 
					if (tipoOpc.compareTo("respuesta")==0)	{//elimino otra respuesta (incorrecta)
						String cantopc = pagina.getParameter("cantElimR");
						int i;
						int cantOpciones = Integer.parseInt(cantopc) + preg.getRespuestaCorrecta();
						int elim=0;
						Vector adjElim = new Vector();
						Vector elimFrases = new Vector();
						for (i = preg.getRespuestaCorrecta() + 1; i <= cantOpciones; i = i + 1)	{
							String eliminar = pagina.getParameter("opcionElimR" + i);
							if (eliminar != null && eliminar.equalsIgnoreCase("checked")){
								//recorro todas opciones hasta quedarme con la q se elimina...
								Iterator it= preg.getOpciones().iterator();
								while(it.hasNext()){
									Frase fr= (Frase) it.next();
									if (fr.getOrden() == i-elim){
										elimFrases.add(fr);
										if (fr.getAdjunto() != null){
											adjElim.add(fr.getAdjunto());
											fr.setAdjunto(null);
										}
									}
								}
								
								preg.eliminarOpcion(i-elim);
								elim++;
							}
						}
						
						//elimino en la persistencia las frases eliminadas
						controlEA.eliminarFrasesPreg(elimFrases);
						//elimino los archivos guardados en resources/adjuntos q eran adj de las opciones
						controlEA.eliminarAdjuntosOpciones(adjElim);
						
					}
					
					if (tipoOpc.compareTo("respuestaCorrecta")==0)	{ //elimino respuesta correcta...
						String cantopc = pagina.getParameter("cantElimRC");
						int i;
						int cantOpciones = Integer.parseInt(cantopc);
						int elim=0;
						Vector adjElim = new Vector();
						Vector elimFrases = new Vector();
						for (i = 1; i <= cantOpciones; i = i + 1)	{
							String eliminar = pagina.getParameter("opcionElimRC" + i);
							if (eliminar != null && eliminar.equalsIgnoreCase("checked")){
								//recorro todas opciones hasta quedarme con la q se elimina...
								Iterator it= preg.getOpciones().iterator();
								while(it.hasNext()){
									Frase fr= (Frase) it.next();
									if (fr.getOrden() == i-elim){
										elimFrases.add(fr);
										if (fr.getAdjunto() != null){
											adjElim.add(fr.getAdjunto());
											fr.setAdjunto(null);
										}
									}
								}
								
								preg.eliminarOpcionCorrecta(i-elim);
								elim++;
							}
						}
						//elimino en la persistencia las frases eliminadas
						controlEA.eliminarFrasesPreg(elimFrases);
						//elimino los archivos guardados en resources/adjuntos q eran adj de las opciones
						controlEA.eliminarAdjuntosOpciones(adjElim);
			
					}
			
				}// if; elimiOpc

					////////////////////////////////////////
				if (agrOpc){	//si agrego en alguna columna 
					if (tipoOpc.compareTo("respuesta")==0)	{
						int opc = preg.getCantOpciones()+1;
						Frase fn = new Frase(opc, "");
						preg.agregarOpcion(fn);
						
					}
					if (tipoOpc.compareTo("respuestaCorrecta")==0){
						int opc = preg.getRespuestaCorrecta()+1;
						Frase fn = new Frase(opc, "");
						preg.agregarOpcionCorrecta(opc, fn);
						
					}					
				}// if agrOpc
					///////////////////////////////////////////////
					if ( preg.getPuntuacion().size() == 1 )
						editar = true;
					
					//calculo que puntajes quedan disponibles en preguntas con puntaje
					puntRestante = puntajeAsignado - preg.getPuntuacionPorId(idEval).getValor();//cargar las puntuaciones a modificar
					if (isPAleatorias) { //si hay preguntas aleatorias, me fijo si las de puntaje ya quedaron todas usadas...
						puntRestante= cantPuntajePOblig;
					}
					if (preg.getPuntuacionPorId(idEval).isObligatoria()){
						//si es obligatoria pongo mas el puntaje que uso en las demas obligatorias y dejo ese valor disponible
						puntRestante= cantPuntajePOblig-preg.getPuntuacionPorId(idEval).getValor();
						cantActPO--;
					}
					puntRestante = Utils.redondear(puntRestante, 3);
					
					cantPODisp = cantPO-cantActPO; 
					codJS = "ValidarOM(" + puntRestante + "," + editar + "," + isPAleatorias + ","+cantPODisp +"," +isConCateg+ ")";
					
					htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION,"",idEval.toString());
					htmlpreg +=TagsHTML.inputHidden("elimAdj","","");
					htmlpreg +=TagsHTML.inputHidden("idFrasePreg","","");
					htmlpreg +=TagsHTML.inputHidden("idArchivoElim","","");
					htmlpreg +="<legend>"+ UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("","Permite seleccionar una respuesta correcta entre un n&uacute;mero reducido de posibilidades.") + "Opci&oacute;n M&uacute;ltiple</legend>";
					if (isConCateg){
						//selector de categorías
						htmlpreg += this.getHTMLSelectCategoria(idEval, tipoEval, preg.getCategoriaPorId(idEval), preg.getTipoPreg());
					}
					if  (isPAleatorias ){
						//selector de tipo de pregunta
						htmlpreg += this.getHTMLSelectTipoPreg( preg.getPuntuacionPorId(idEval).isObligatoria(), puntPA);
					}
					
					htmlpreg +=CKEditor.generarHTMLCKEditor(PARAMETROS_PAGINAS.PREGUNTA, "editorCKE", preg.getPregunta(), pagina.getPathJavaScript(),430,6, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(), pagina.getIdAula(),false) + "<br/>";
					
					if (!editar){//si ya tiene puntuaciones no lo permito editar...
						htmlpreg += "<script>\tbarraHerramientasEditorReadOnly(); </script>";	
					}
					
					if (editar) {
						if ((agrOpc == true) ) {
							htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), true, tipoPreg, idPreg);	
							
						} else if (idPregunta != null ) {
							htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), true, tipoPreg, new Long(idPregunta));
						}
						htmlpreg += this.getHTMLAdjuntarArchivo();
					}else{//si no estoy editando muestro el nombre del archivo sin botón de eliminar
						htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), false, "", null );
					}	// if no estoy editando
						
					Puntuacion nota = preg.getPuntuacionPorId(idEval);
					String notaValor = (nota.getValor()!=0) ? String.valueOf(nota.getValor()) : "";	
					
					htmlpreg += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Puntaje", PARAMETROS_PAGINAS.PUNTUACION, 
							TagsHTML.inputText(PARAMETROS_PAGINAS.PUNTUACION,"",notaValor,"","4",  "0.0", false, "", false, false) , true,false, "");	
					
					if (isPAleatorias) { // mostrar puntuacion de acuerdo a la cantidad restante de puntos
						htmlpreg += "<script> cambiarPuntuacion(" + puntPA + ") </script>";
					}
								
					int i = 0;
					
					//Más Respuestas
					htmlpreg += 
					 TagsHTML.inputHidden(PARAMETROS_PAGINAS.CANT_RESPUESTAS_OM,"",preg.isUnaRespuesta() ? "UnaRespuesta" : "MultiplesRespuestas" )+							
					 TagsHTML.inputHidden(PARAMETROS_PAGINAS.CANT_RESPUESTAS_CORRECTAS,"",String.valueOf(preg.getRespuestaCorrecta()));
					 					
					int cantOpcRtasCorr = preg.getRespuestaCorrecta();
					int cantOpcPreg = preg.getCantOpciones()-cantOpcRtasCorr;
					
					/** OPCIONES CORRECTAS **/
					//parte que muestra las respuestas correctas...
					
					htmlpreg += "<label><b>Respuestas Correctas</b></label>";
					//muestro las opciones correctas...
					Vector preguntas= ordenarFrases(preg.getOpciones());
					for (i=1; i<= preg.getRespuestaCorrecta(); i=i+1){
						Frase fraseCorrecta = (Frase) preguntas.elementAt(i-1);
						String col1="";
						if (editar){
							col1+= TagsHTML.inputText(PARAMETROS_PAGINAS.OPCIONES,"",fraseCorrecta.getTexto(),"","255","Opción correcta " + i, false, "", false, false) + "<br/>";									
							if (fraseCorrecta.getAdjunto() == null ){
									
									col1+= " <div id=\"uploadsItem1\">\n " +  UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1, "<b ><label for='uploadfile_1'>Imagen</label></b>", TagsHTML.inputFile( "uploadfile_1","","","","",false, false, true)) + "</div>\n";

							}else{
								col1+=getHTMLVisualizarAdjuntoDescargarOpcion(fraseCorrecta.getAdjunto(), "Opción " + i, true, "eliminarAdjunto('Frase'," + fraseCorrecta.getId() + ")");
								
							}
								
																			
						}else{
									col1+=TagsHTML.inputText(PARAMETROS_PAGINAS.OPCIONES,"",fraseCorrecta.getTexto(),"","","",false, "", false, true);
									if (fraseCorrecta.getAdjunto() != null ){
										col1 +=getHTMLVisualizarAdjuntoDescargarOpcion(fraseCorrecta.getAdjunto(), "Opción " + i,false,"");
									}
								
									
						}
																			
						
						if ( editar && (fraseCorrecta.getOrden() == cantOpcRtasCorr) && (agrOpc == true ) && tipoOpc.compareTo("respuestaCorrecta") == 0){
							htmlpreg += "<a name='ultimaRCorr' id='ultimaRCorr'></a>";
							scriptFocus += "<script> window.onload = function() {document.location.href = '#ultimaRCorr'; document.addPregunta.opciones[" + (cantOpcRtasCorr-1) + "].focus(); } </script>\n";
						}	
						htmlpreg += "<div style='background:"+((i%2)==0 ? "#d2d6d9":"#b9bfc3")+";padding:10px' >";
						
						
						
						if (editar && cantOpcRtasCorr > 1){	
							String checkBorrar = TagsHTML.inputCheckbox("borradoRC","opcionElimRC" + i,"checked","","","","",false,"",false, "<span style='float:right'>" + UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.ESPACIO + ICONO_FA.ELIMINAR, "#5bc0de", "Eliminar opción", "Para eliminar la opción marque la casilla")  + "</span>");					
							
							htmlpreg += UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1,checkBorrar,col1);
						}else
							htmlpreg += col1;
							
						htmlpreg += "</div>";		
						
					}	//for opciones correctas		
								
					
					if (editar){
						
						if (cantOpcRtasCorr > 1 ){
							htmlpreg +=TagsHTML.inputHidden("cantElimRC","",String.valueOf(cantOpcRtasCorr));		
							htmlpreg +=TagsHTML.botonSubmenu("", "", "", ICONO_FA.ELIMINAR, "Eliminar","NomBP('EliminarRC');" + codJS, false, "Eliminar respuestas correctas"); 	
						}
						 htmlpreg +=TagsHTML.botonSubmenu("addPreg", "addPreg", "", ICONO_FA.AGREGAR, "Agregar Respuesta Correcta","NomBP('AgregarRC');" + codJS, false, "Agregar Respuesta Correcta");
					}
					
					
					
					/** RESPUESTAS **/
					// OPCIONES INCORRECTAS...
					
					htmlpreg += "<br/><br/><label><b>Otras Respuestas</b></label>";
					int j=1;
					for (i = (preg.getRespuestaCorrecta() + 1); i <= preg.getCantOpciones(); i=i+1){						
						Frase fraseorden = (Frase) preguntas.elementAt(i-1);
		
						String col1 = ""; 
						if (editar){
							//campo de texto de la pregunta...
							col1 += TagsHTML.inputText("otrasOpc",PARAMETROS_PAGINAS.OPCIONES,fraseorden.getTexto(),"","255","Opción incorrecta " + j, false, "", false, false ) + "<br/>";
							j++;
							if (fraseorden.getAdjunto() == null ){
								col1 +=" <div id=\"uploadsItem" + i + "\">\n" +  UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1, "<b ><label for='uploadfile_" + i + "'>Imagen</label></b>", TagsHTML.inputFile( "uploadfile_" + i,"","","","",false, false, true))+  "</div>\n";
							}else{
								col1+=getHTMLVisualizarAdjuntoDescargarOpcion(fraseorden.getAdjunto(), "Opción " + i, true, "eliminarAdjunto('Frase'," + fraseorden.getId() + ")"); 
								
							}
						}else{
								col1+=TagsHTML.inputText(PARAMETROS_PAGINAS.OPCIONES,"", fraseorden.getTexto(),"", "","",false,"",false, true);
								if (fraseorden.getAdjunto() != null){ //si tenía archivo adjunto...
									col1 +=getHTMLVisualizarAdjuntoDescargarOpcion(fraseorden.getAdjunto(), "Opción " + i,false,"");
								}										
						}		
						
						//si es la última pregunta, para que el scroll vaya directo hacia abajo...
					
						
						if (  editar && (fraseorden.getOrden() == cantOpcPreg+cantOpcRtasCorr )&& (agrOpc == true ) && tipoOpc.compareTo("respuesta") == 0){
							htmlpreg += "<a name='ultimaOtras' id='ultimaOtras'></a>";
							scriptFocus += "<script> window.onload = function() {document.location.href = '#ultimaOtras'; document.addPregunta.opciones[" + ((cantOpcPreg+cantOpcRtasCorr)-1) + "].focus(); } </script>\n";
						}
						htmlpreg += "<div style='background:"+((i%2)==0 ? "#d2d6d9":"#b9bfc3")+";padding:10px' >";
						
						if ( editar && cantOpcPreg >1 ){
							String checkBorrar = TagsHTML.inputCheckbox("borradoR","opcionElimR" + i,"checked","","","","", false, "",false, "<span style='float:right'>" +  UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.ESPACIO + ICONO_FA.ELIMINAR, "#5bc0de", "Eliminar opción", "Para eliminar la opción marque la casilla")  + "</span>");					
							htmlpreg += UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1,checkBorrar,col1);
						}else{
							htmlpreg += col1;
						}
							
						htmlpreg += "</div>";		
							

					}//for opciones incorrectas (Otras opciones)
								
		
					htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PREGUNTA,"",TIPO_PREGUNTA.OPCION_MULTIPLE);
							
					if (editar){
						if (cantOpcPreg>1){
							htmlpreg +=TagsHTML.inputHidden("cantElimR","", String.valueOf(cantOpcPreg));					
							htmlpreg +=TagsHTML.botonSubmenu("", "", "", ICONO_FA.ELIMINAR, "Eliminar","NomBP('EliminarR');" + codJS, false, "Eliminar otras respuestas"); 					
						}
						htmlpreg +=TagsHTML.botonSubmenu("addPreg", "addPreg", "", ICONO_FA.AGREGAR, "Agregar Opci&oacute;n","NomBP('AgregarR');" + codJS, false, "Agregar Opci&oacute;n");
										
						
					}	
					
					htmlpreg += "<br/>" + UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Mostrar opciones", PARAMETROS_PAGINAS.ORDEN_ALFABETICO, 
							UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputRadio("ordenAlfab",PARAMETROS_PAGINAS.ORDEN_ALFABETICO,"verdadero","","","","", preg.isOrdenAlfabetico(),false,"", (!editar && !preg.isOrdenAlfabetico()), "Alfab&eacute;ticamente"),
									TagsHTML.inputRadio("ordenAzar",PARAMETROS_PAGINAS.ORDEN_ALFABETICO,"falso","","","","", !preg.isOrdenAlfabetico(),false,"",(!editar && preg.isOrdenAlfabetico()), "Mezclar al azar")), false, false, "");
					
			}

			//Asociacion de Terminos
			if (tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)==0){	
				PAsociacion preg;
				if ( idPregunta != null ) {
					preg= (PAsociacion) persistencia.getObjectoPorId("persistencia.dominio.PAsociacion",new Long(idPregunta));
					
				}
				else if (  (agrOpc==false) &&  (elimOpc==false) ) {	//sino inicializo nuevo
					idPregunta = null;
					preg = new PAsociacion();
					preg.setTipoPreg(TIPO_PREGUNTA.ASOCIACION_TERMINOS);
					preg.setDescripcion("Escriba aqu&iacute; la consigna de la pregunta");
					preg.setCantOpciones(0);
					Frase F1 = new Frase(1, "");
					Frase F2 = new Frase(2, "");
					Frase G1 = new Frase(1, "");
					Frase G2 = new Frase(2, "");
					preg.agregarPareja(F1, G1);
					preg.agregarPareja(F2, G2);
					
					Puntuacion puntuacion= new Puntuacion();
					puntuacion.setValor(0);
					puntuacion.setOrden(cantPreg + 1);
					puntuacion.setIdEx_Autoex(idEval);
					puntuacion.setObligatoria(false);
					
					Set notas= new HashSet();
					notas.add(puntuacion);
					preg.setPuntuacion(notas);	
						
				}
				else {
					preg= (PAsociacion) persistencia.getObjectoPorId("persistencia.dominio.PAsociacion", idPreg );
								
				}
				 
						
				
					
				if (elimOpc){	//si eliminó en alguna columna 
					String cantopc = pagina.getParameter("cantElim");
					int i;
					int cantOpciones = Integer.parseInt(cantopc);
					int elim = 0;
					Vector adjElim = new Vector();
					Vector elimFrases = new Vector();
					for (i = 1; i <= cantOpciones; i = i + 1){
						String eliminar = pagina.getParameter("opcionElim" + i);
						if (eliminar != null && eliminar.equalsIgnoreCase("checked")){
							//recorro todas opciones hasta quedarme con la q se elimina...
							Iterator it= preg.getParejaA().iterator();
							while(it.hasNext()){
								Frase fr= (Frase) it.next();
								if (fr.getOrden() == i-elim){
									elimFrases.add(fr);
									if (fr.getAdjunto() != null){
										adjElim.add(fr.getAdjunto());
										fr.setAdjunto(null);
									}
								}
							}
							//recorro todas opciones hasta quedarme con la q se elimina...
							Iterator it1= preg.getParejaB().iterator();
							while(it1.hasNext()){
								Frase fr2= (Frase) it1.next();
								if (fr2.getOrden() == i-elim){
									elimFrases.add(fr2);
								}
							}							
							preg.eliminarPareja(i-elim);
							elim++;
							
						}
					
					}
					//elimino en la persistencia las frases eliminadas
					controlEA.eliminarFrasesPreg(elimFrases);
					//elimino los archivos guardados en resources/adjuntos q eran adj de las opciones
					controlEA.eliminarAdjuntosOpciones(adjElim);
				}// if; elimiOpc

				if (agrOpc){
					int opc = preg.getCantOpciones()+1;
					Frase f1 = new Frase(opc, "");
					Frase f2 = new Frase(opc, "");
					preg.agregarPareja(f1,f2);
				}
				
				if ( preg.getPuntuacion().size() == 1 )
					editar = true;

				
				//calculo que puntajes quedan disponibles en preguntas con puntaje
				puntRestante = puntajeAsignado- preg.getPuntuacionPorId(idEval).getValor();//cargar las puntuaciones a modificar
				if (isPAleatorias) { //si hay preguntas aleatorias, me fijo si las de puntaje ya quedaron todas usadas...
					puntRestante= cantPuntajePOblig;
				}
				if (preg.getPuntuacionPorId(idEval).isObligatoria()){
					//si es obligatoria pongo mas el puntaje que uso en las demas obligatorias y dejo ese valor disponible
					puntRestante= cantPuntajePOblig-preg.getPuntuacionPorId(idEval).getValor();
					cantActPO--;
				}
				puntRestante = Utils.redondear(puntRestante, 3);
				
				cantPODisp = cantPO-cantActPO; 
				codJS = "ValidarAT(" + puntRestante + "," + editar + "," + isPAleatorias + ","+cantPODisp +"," +isConCateg +")";
				
				htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION,"",idEval.toString());
				htmlpreg +=TagsHTML.inputHidden("elimAdj","","");
				htmlpreg +=TagsHTML.inputHidden("idFrasePreg","","");
				htmlpreg +=TagsHTML.inputHidden("idArchivoElim","","");
				htmlpreg +="<legend>"+ UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("","Permite asociar bajo alg&uacute;n criterio elementos entre dos listas desordenadas." ) + "Asociaci&oacute;n de T&eacute;rminos</legend>";
			
				if (isConCateg){
					//selector de categorías
					htmlpreg += this.getHTMLSelectCategoria(idEval, tipoEval, preg.getCategoriaPorId(idEval), preg.getTipoPreg());
				}
				if  (isPAleatorias ){
					//selector de tipo de pregunta
					htmlpreg += this.getHTMLSelectTipoPreg( preg.getPuntuacionPorId(idEval).isObligatoria(), puntPA);
				}
						
				htmlpreg +=CKEditor.generarHTMLCKEditor(PARAMETROS_PAGINAS.DESCRIPCION_AT, "editorCKE", preg.getDescripcion(), pagina.getPathJavaScript(),430,6, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(), pagina.getIdAula(), false) + "<br/>";
				
				if (!editar){//si ya tiene puntuaciones no lo permito editar...
					htmlpreg += "<script>\tbarraHerramientasEditorReadOnly(); </script>";	
				}
				
				if (editar) {
					if ((agrOpc == true) ) {
						htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), true, tipoPreg, idPreg);	
						
					} else if (idPregunta != null ) {
						htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), true, tipoPreg, new Long(idPregunta));
					}
					htmlpreg += this.getHTMLAdjuntarArchivo();
				}else{//si no estoy editando muestro el nombre del archivo sin botón de eliminar
					htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), false, "", null );
				}	// if no estoy editando
					
				Puntuacion nota = preg.getPuntuacionPorId(idEval);
				String notaValor = (nota.getValor()!=0) ? String.valueOf(nota.getValor()) : "";	
				
				htmlpreg += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Puntaje", PARAMETROS_PAGINAS.PUNTUACION, 
						TagsHTML.inputText(PARAMETROS_PAGINAS.PUNTUACION,"",notaValor,"","4",  "0.0", false, "", false, false) , true,false, "");	
				
				if (isPAleatorias) { // mostrar puntuacion de acuerdo a la cantidad restante de puntos
					htmlpreg += "<script> cambiarPuntuacion(" + puntPA + ") </script>";
				}

				int cantOpcPreg= preg.getCantOpciones();
								
				int i = 0;
				htmlpreg += "  <label><b>Parejas</b></label>\n";					
				//muestro las parejas...			
				Vector parejasA= ordenarFrases(preg.getParejaA());
				Vector parejasB= ordenarFrases(preg.getParejaB());

				for (i = 1; i <= parejasA.size(); i = i + 1){
						Frase fraseA = (Frase) parejasA.elementAt(i-1);
						Frase fraseB = (Frase) parejasB.elementAt(i-1);
						
						String col1 = ""; 
						String col2 = "";
						if (editar){
							//campo de texto de la pregunta...
							col1 += TagsHTML.inputText(PARAMETROS_PAGINAS.PAREJAS_A,"", fraseA.getTexto(),"","255","Primer miembro Pareja " + i, false, "",  false, false)  + "<br/>";
			
							if (fraseA.getAdjunto()!= null ){
								col1+=getHTMLVisualizarAdjuntoDescargarOpcion(fraseA.getAdjunto(), "Frase " + i, true, "eliminarAdjunto('Frase'," + fraseA.getId() + ")");
							}else{
								col1+="<div id=\"uploadsItem" + i + "\">\n" + UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(2, "<b ><label for='uploadfile_" + i + "'>Imagen</label></b>", TagsHTML.inputFile( "uploadfile_" + i,"","","","",false, false, true)) + " </div>\n";
							}
					
						}	else{ //col1
							col1+=TagsHTML.inputText(PARAMETROS_PAGINAS.PAREJAS_A,"",fraseA.getTexto(),"","255","",false, "", false, true) + "<br/>";
						
							if (   fraseA.getAdjunto()!=null ){
								col1 +=getHTMLVisualizarAdjuntoDescargarOpcion(fraseA.getAdjunto(), "Frase " + i,false,"");
							}
						}
					String flecha = UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.FLECHA_DERECHA, "", "", "Se asocia con");
					if (editar){				
						col2 += UtilsGetHtmlResponsivo.getHTMLAgruparAclCampo(flecha, TagsHTML.inputText(PARAMETROS_PAGINAS.PAREJAS_B,"", fraseB.getTexto(),"","255","Segundo miembro Pareja " + i, false, "",  false, false));
					}else{
						col2 += UtilsGetHtmlResponsivo.getHTMLAgruparAclCampo(flecha, TagsHTML.inputText(PARAMETROS_PAGINAS.PAREJAS_B,"", fraseB.getTexto(),"","255","", false, "", false, true));
					}
						
					
					if ( editar && fraseA.getOrden()==cantOpcPreg && (agrOpc == true )){
						htmlpreg += "<a name='ultimaPreg' id='ultimaPreg'></a>";
						scriptFocus += "<script> window.onload = function() {document.location.href = '#ultimaPreg'; document.addPregunta.parejaA[" + (cantOpcPreg-1) + "].focus(); } </script>\n";
					}	
					
					htmlpreg += "<div style='background:"+((i%2)==0 ? "#d2d6d9":"#b9bfc3")+";padding:10px' >";
					
					if ( editar && cantOpcPreg > 2 ){
							String checkBorrar = TagsHTML.inputCheckbox("borrado","opcionElim" + i,"checked","","","","",false,"",false, "<span style='float:right'>" + UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.ESPACIO + ICONO_FA.ELIMINAR, "#5bc0de", "Eliminar frase", "Para eliminar la frase marque la casilla")  + "</span>");					
							htmlpreg += UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1, checkBorrar, UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col2));
						
					}else{
						htmlpreg +=UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col2);
					}
						
					htmlpreg += "</div>";		
						
				}	//for parejas		
								
						
				htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PREGUNTA,"",TIPO_PREGUNTA.ASOCIACION_TERMINOS);
					
				/** ==Eliminar y Agregar Opción== **/ 
				
				if (editar){	
					if (cantOpcPreg > 2){
						htmlpreg +=TagsHTML.inputHidden("cantElim","", String.valueOf(cantOpcPreg));					
						htmlpreg +=TagsHTML.botonSubmenu("", "", "", ICONO_FA.ELIMINAR, "Eliminar","NomBP('Eliminar');" + codJS, false, "Eliminar opciones"); 					
					}
					htmlpreg +=TagsHTML.botonSubmenu("addPreguntas", "addPreg", "", ICONO_FA.AGREGAR, "Agregar opción","NomBP('Agregar');" + codJS, false, "Agregar opción"); 					

				}
				
				htmlpreg +=" <br/><br/><b>Visualizaci&oacute;n por el alumno:</b>";  //vista de ejemplo de la pregunta para el alumno
				String opciones = "        <option value=\"\">Seleccionar</option>\n";
				opciones+="        <option value=\" opc1 \"> Segundo miembro pareja 1</option>  <option value=\" opc2 \"> Segundo miembro pareja 2</option> \n";
				String flecha = UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.FLECHA_DERECHA, "", "", "Se asocia con");
				String col2 = UtilsGetHtmlResponsivo.getHTMLAgruparAclCampo(flecha, TagsHTML.inputSelect("Ejemplo AT","","","","","",false,"",false,opciones));
				
				htmlpreg +="<div style='background:#b9bfc3;padding:10px' >";
				htmlpreg +=UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales("Primer miembro Pareja 1",col2);
				htmlpreg +="</div>";
				htmlpreg +="<div style='background:#d2d6d9;padding:10px' >";
				htmlpreg +=UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales("Primer miembro Pareja 2",col2); 
				htmlpreg +="</div>";
				
				if (editar){//si estoy editando puedo previsualizar
					
					htmlpreg +="    <p> <center>";
					ContenidoVerExamen contenidoVerExamenAl = new ContenidoVerExamen(pagina);
					htmlpreg +=" <a href=\"javascript:popUp('" + contenidoVerExamenAl.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + idEval + "&exAutoex=" + esExamen + "&vistaEvaluacion=VistaPreviaPreguntaAT','VistaPreviaPreguntaAT')\" class=\"hipertexto\">";
					htmlpreg +="Previsualizar &gt;&gt; </a>\n";
					htmlpreg +=" </center></p>";
				}	
			}
			
			//FORMATO TABLA ///////////////////////////////////////////////////////////
			if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0){	
				PFormatoTabla preg;
				if ( idPregunta != null ) {
					preg= (PFormatoTabla) persistencia.getObjectoPorId("persistencia.dominio.PFormatoTabla",new Long(idPregunta));
					
				}
				else if (  (agrOpc==false) &&  (elimOpc==false) ) {	//sino inicializo nuevo
					idPregunta = null;
					 preg = new PFormatoTabla();
					preg.setTipoPreg(TIPO_PREGUNTA.FORMATO_TABLA);
					preg.setDescripcion("Escriba aqu&iacute; la consigna de la pregunta");
					preg.setCantPreguntas(0);
					preg.setCantRespuestas(0);
					Frase r1 = new Frase(1, "");
					Frase r2 = new Frase(2, "");
					Frase p1 = new Frase(1, "");
					Frase p2 = new Frase(2, "");
					Frase rc1= new Frase(1,"Respuesta 1");
					Frase rc2= new Frase(2,"Respuesta 1");
					preg.agregarRespuesta(r1);
					preg.agregarRespuesta(r2);
					preg.agregarPregunta(p1, rc1);
					preg.agregarPregunta(p2, rc2);
					
					Puntuacion puntuacion= new Puntuacion();
					puntuacion.setValor(0);
					puntuacion.setOrden(cantPreg + 1);
					puntuacion.setIdEx_Autoex(idEval);
					puntuacion.setObligatoria(false);
					
					Set notas= new HashSet();
					notas.add(puntuacion);
					preg.setPuntuacion(notas);	
					preg.setOrdenAlfabetico(true);					
				}
				else {
					preg= (PFormatoTabla) persistencia.getObjectoPorId("persistencia.dominio.PFormatoTabla", idPreg );
								
				}
				 
						
				
					
				if (elimOpc){	//si eliminó en alguna columna 
					int i;
					Vector elimFrases = new Vector();
					if (tipoOpc.compareTo("pregunta")==0) {
						String cantopc = pagina.getParameter("cantElimPr");
						int cantPregElim = Integer.parseInt(cantopc);
						int elim = 0;
					
						for (i = 1; i <= cantPregElim; i = i + 1){
							String eliminar = pagina.getParameter("opcionElimP" + i);
							if (eliminar != null && eliminar.equalsIgnoreCase("checked")){
								//recorro todas opciones hasta quedarme con la q se elimina...
								Iterator it= preg.getPreguntas().iterator();
								while(it.hasNext()){
									Frase fr2= (Frase) it.next();
									if (fr2.getOrden() == i-elim){
										elimFrases.add(fr2);
										}
								}
								//recorro todas opciones hasta quedarme con la q se elimina...
								Iterator it1= preg.getRespCorrectas().iterator();
								while(it1.hasNext()){
									Frase fr3= (Frase) it1.next();
									if (fr3.getOrden() == i-elim){
										elimFrases.add(fr3);
									}
								}							
								preg.eliminarPregunta(i-elim);
								elim++;
								
							}
						
						}		
					}
					if (tipoOpc.compareTo("respuesta")==0){
						String cantopc = pagina.getParameter("cantElimRe");
						int cantRtasElim = Integer.parseInt(cantopc);
						int elim = 0;
					
						for (i = 1; i <= cantRtasElim; i = i + 1){
							String eliminar = pagina.getParameter("opcionElimR" + i);
							if (eliminar != null && eliminar.equalsIgnoreCase("checked")){
								//recorro todas opciones hasta quedarme con la q se elimina...
								Iterator it= preg.getRespuestas().iterator();
								while(it.hasNext()){
									Frase fr2= (Frase) it.next();
									if (fr2.getOrden() == i-elim){
										elimFrases.add(fr2);
									}
								}
								preg.eliminarRespuesta(i-elim);
								elim++;
								
							}
						
						}		
					}	
					
					//elimino en la persistencia las frases eliminadas
					controlEA.eliminarFrasesPreg(elimFrases);


					
				}
				if (agrOpc){	//si agrego en alguna columna 
					if (tipoOpc.compareTo("pregunta")==0)	{
						int opc = preg.getCantPreguntas()+1;
						Frase fn = new Frase(opc, "");
						Frase rcn = new Frase(opc, "Respuesta 1");
						preg.agregarPregunta(fn, rcn);
						
					}
					if (tipoOpc.compareTo("respuesta")==0)	{
						int opc = preg.getCantRespuestas()+1;
						Frase fn = new Frase(opc, "");
						preg.agregarRespuesta(fn);
						
					}					
				}// if agrOpc

				
				if ( preg.getPuntuacion().size() == 1 )
					editar = true;

				//calculo que puntajes quedan disponibles en preguntas con puntaje
				puntRestante = puntajeAsignado - preg.getPuntuacionPorId(idEval).getValor();//cargar las puntuaciones a modificar
				if (isPAleatorias) { //si hay preguntas aleatorias, me fijo si las de puntaje ya quedaron todas usadas...
					puntRestante= cantPuntajePOblig;
				}
				if (preg.getPuntuacionPorId(idEval).isObligatoria()){
					//si es obligatoria pongo mas el puntaje que uso en las demas obligatorias y dejo ese valor disponible
					puntRestante= cantPuntajePOblig-preg.getPuntuacionPorId(idEval).getValor();
					cantActPO--;
				
				}
				puntRestante = Utils.redondear(puntRestante, 3);
				
				cantPODisp = cantPO-cantActPO; 
				codJS = "ValidarFT(" + puntRestante + "," + editar + "," + isPAleatorias+ "," +cantPODisp +"," +isConCateg + ")";
				
				htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_EVALUACION,"",idEval.toString());
				htmlpreg +=TagsHTML.inputHidden("elimAdj","","");
				htmlpreg +=TagsHTML.inputHidden("idFrasePreg","","");
				htmlpreg +=TagsHTML.inputHidden("idArchivoElim","","");
				htmlpreg +="<legend>"+ UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("","Contiene un conjunto de preguntas, asociado a un conjunto de respuestas, y permite seleccionar una respuesta correcta distinta para cada una." ) + "Formato Tabla</legend>";
			
				
				if (isConCateg){
					//selector de categorías
					htmlpreg += this.getHTMLSelectCategoria(idEval, tipoEval, preg.getCategoriaPorId(idEval), preg.getTipoPreg());
				}
				
				if  (isPAleatorias ){
					//selector de tipo de pregunta
					htmlpreg += this.getHTMLSelectTipoPreg( preg.getPuntuacionPorId(idEval).isObligatoria(), puntPA);
				}
				
				htmlpreg +=CKEditor.generarHTMLCKEditor(PARAMETROS_PAGINAS.DESCRIPCION_FT, "editorCKE", preg.getDescripcion(), pagina.getPathJavaScript(),430,6, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(),pagina.getIdAula(),false ) + "<br/>";
				
				if (!editar){//si ya tiene puntuaciones no lo permito editar...
					htmlpreg += "<script>\tbarraHerramientasEditorReadOnly(); </script>";	
				}
				
				if (editar) {
					if ((agrOpc == true) ) {
						htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), true, tipoPreg, idPreg);	
						
					} else if (idPregunta != null ) {
						htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), true, tipoPreg, new Long(idPregunta));
					}
					htmlpreg += this.getHTMLAdjuntarArchivo();
				}else{//si no estoy editando muestro el nombre del archivo sin botón de eliminar
					htmlpreg += this.getHTMLVisualizarAdjuntosEdicionPregunta(preg.getAdjuntos(), false, "", null );
				}	// if no estoy editando
					
				Puntuacion nota = preg.getPuntuacionPorId(idEval);
				String notaValor = (nota.getValor()!=0) ? String.valueOf(nota.getValor()) : "";	
				
				htmlpreg += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Puntaje", PARAMETROS_PAGINAS.PUNTUACION, 
						TagsHTML.inputText(PARAMETROS_PAGINAS.PUNTUACION,"",notaValor,"","4",  "0.0", false, "", false, false) , true,false, "");	
				
				if (isPAleatorias) { // mostrar puntuacion de acuerdo a la cantidad restante de puntos
					htmlpreg += "<script> cambiarPuntuacion(" + puntPA + ") </script>";
				}
				int i;
				int cantOpcPreg= preg.getCantPreguntas();
				/** PREGUNTAS **/							
				
				htmlpreg += "  <br/>  <label><b>Preguntas</b></label>\n";					
						
				Vector preguntas= ordenarFrases(preg.getPreguntas());//ordeno las preguntas
				Vector rtasCorr= ordenarFrases(preg.getRespCorrectas());//ordeno las respuestas correctas
				for (i = 1; i <= cantOpcPreg; i = i + 1){	
						
						Frase fraseorden = (Frase) preguntas.elementAt(i-1);
						
						String col1 = ""; 
						if (editar){
							
							Frase fraseRtaCorr= (Frase) rtasCorr.elementAt(i-1);
						
				
							col1 += TagsHTML.inputText(PARAMETROS_PAGINAS.PREGUNTAS_FT,"",fraseorden.getTexto(),"","255","Pregunta " + i, false, "", false, false);
							String opciones = "";
						
							for (int cantrtas = 1; cantrtas<=preg.getCantRespuestas(); cantrtas++){
								 opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Respuesta " + cantrtas, "Respuesta " + cantrtas, fraseRtaCorr.getTexto().compareTo( "Respuesta " + cantrtas) == 0);
							}
							col1 += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Respuesta correcta", PARAMETROS_PAGINAS.RTAS_CORRECTAS_FT, 
									TagsHTML.inputSelect(PARAMETROS_PAGINAS.RTAS_CORRECTAS_FT, "", "", "", "", "", false, "", false, opciones),false, false, "");					

						}else{
							//campo de texto de la pregunta...
							col1 += TagsHTML.inputText(PARAMETROS_PAGINAS.PREGUNTAS_FT,"",fraseorden.getTexto(),"","255","", false, "", false, true) +"</td>\n";
							String fraseRtaCorr="";
						
							Iterator itrc= preg.getRespCorrectas().iterator();
							while ( itrc.hasNext() ){
								Frase fr= (Frase) itrc.next();
								if (fr.getOrden() == i){
									fraseRtaCorr = fr.getTexto();									
								}
							}
							
																	
							col1 += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Respuesta correcta", PARAMETROS_PAGINAS.RTAS_CORRECTAS_FT, 
									TagsHTML.inputText(PARAMETROS_PAGINAS.RTAS_CORRECTAS_FT, "", fraseRtaCorr, "", "", "", false, "", false, true) , false,false, "");	
																			
						}//if edit
																			
						if ( editar && (fraseorden.getOrden() == cantOpcPreg) && (agrOpc == true ) && tipoOpc.compareTo("pregunta") == 0){
							htmlpreg += "<a name='ultimaPreg' id='ultimaPreg'></a>";
							scriptFocus += "<script> window.onload = function() {document.location.href = '#ultimaPreg'; document.addPregunta.preguntasFT[" + (cantOpcPreg-1) + "].focus();} </script>\n";
						}	
						
						htmlpreg += "<div style='background:"+((i%2)==0 ? "#d2d6d9":"#b9bfc3")+";padding:10px' >";

						
						if ( editar && cantOpcPreg > 2){
							String checkBorrar = TagsHTML.inputCheckbox("borradoP","opcionElimP" + i,"checked","","","","",false,"",false, "<span style='float:right'>" + UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.ESPACIO + ICONO_FA.ELIMINAR, "#5bc0de", "Eliminar pregunta", "Para eliminar la pregunta marque la casilla")  + "</span>");					
							 htmlpreg += UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1,checkBorrar,col1);
						}else{
							htmlpreg += col1;
						}
							
						htmlpreg += "</div>";						

				}	//for preguntas		
								
						
				htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PREGUNTA,"",TIPO_PREGUNTA.FORMATO_TABLA);
					
				/** ==Eliminar y Agregar Opción== **/ 
				
				if (editar){
						
					if (cantOpcPreg > 2){
						htmlpreg +=TagsHTML.inputHidden("cantElimPr","", String.valueOf(cantOpcPreg));					
						htmlpreg +=TagsHTML.botonSubmenu("", "", "", ICONO_FA.ELIMINAR, "Eliminar","NomBP('EliminarP');" + codJS, false, "Eliminar preguntas"); 																												

					}
					htmlpreg +=TagsHTML.botonSubmenu("addPregunta", "addPreg", "", ICONO_FA.AGREGAR, "Agregar pregunta","NomBP('AgregarP');" + codJS, false, "Agregar pregunta");
				}

				htmlpreg += "  <br/>  <label><b>Respuestas</b></label>\n";
					
					
				int cantOpcRtas = preg.getCantRespuestas();
					
				/** RESPUESTAS **/
					
					
					
				Vector respuestas= ordenarFrases(preg.getRespuestas());
				for (i = 1; i <= cantOpcRtas; i = i + 1){	
					String col1= ""; 
					Frase fraseorden = (Frase) respuestas.elementAt(i-1);
					
					String input = "";
					if (editar){//texto de las frases
						input += TagsHTML.inputText(PARAMETROS_PAGINAS.RESPUESTAS_FT + i,PARAMETROS_PAGINAS.RESPUESTAS_FT,fraseorden.getTexto(),"","255", "Respuesta " + i, false, "", false, false);
					}else{
						input += TagsHTML.inputText(PARAMETROS_PAGINAS.RESPUESTAS_FT + i,PARAMETROS_PAGINAS.RESPUESTAS_FT,fraseorden.getTexto(),"","","", false, "", false, true);
					}
					col1 += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Respuesta " + i, PARAMETROS_PAGINAS.RESPUESTAS_FT + i, 
							input, false,false, "");	
					//si es la última respuesta, para que el scroll vaya directo hacia abajo...
					if (  editar && (fraseorden.getOrden() == cantOpcRtas) && (agrOpc == true) && tipoOpc.compareTo("respuesta") == 0){
						htmlpreg += "<a name='ultimaResp' id='ultimaResp'></a>";
						scriptFocus += "<script> window.onload = function() {document.location.href = '#ultimaResp';document.addPregunta.respuestasFT[" + (cantOpcRtas-1) + "].focus();} </script>\n";
					}			
					htmlpreg += "<div style='background:"+((i%2)==0 ? "#d2d6d9":"#b9bfc3")+";padding:10px' >";

					if ( editar && cantOpcRtas > 2 ){
							String checkBorrar = TagsHTML.inputCheckbox("borradoR","opcionElimR" + i,"checked","","","","",false,"",false, "<span style='float:right'>" + UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.ESPACIO + ICONO_FA.ELIMINAR, "#5bc0de", "Eliminar respuesta", "Para eliminar la respuesta marque la casilla")  + "</span>");	 
							htmlpreg += UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1,checkBorrar,col1); 
					}else{
							htmlpreg += col1;
						}
					
						htmlpreg += "</div>";		
						
			
						}//for respuestas
					
					
						if (editar){
							if (cantOpcRtas > 2){
								htmlpreg +=TagsHTML.inputHidden("cantElimRe","", String.valueOf(cantOpcRtas));					
								htmlpreg +=TagsHTML.botonSubmenu("", "", "", ICONO_FA.ELIMINAR, "Eliminar","NomBP('EliminarR');" + codJS, false, "Eliminar respuestas"); 																												

							}
			
							htmlpreg +=TagsHTML.botonSubmenu("addPregunta", "addPreg", "", ICONO_FA.AGREGAR, "Agregar respuesta","NomBP('AgregarR');" + codJS, false, "Agregar Respuesta");					
						}
						
						htmlpreg += "<br/>" +UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Mostrar respuestas", PARAMETROS_PAGINAS.ORDEN_ALFABETICO, 
								UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputRadio("ordenAlfab",PARAMETROS_PAGINAS.ORDEN_ALFABETICO,"verdadero","","","","", preg.isOrdenAlfabetico(),false,"", (!editar && !preg.isOrdenAlfabetico()), "Alfab&eacute;ticamente"),
									TagsHTML.inputRadio("ordenAzar",PARAMETROS_PAGINAS.ORDEN_ALFABETICO,"falso","","","","", !preg.isOrdenAlfabetico(),false,"",(!editar && preg.isOrdenAlfabetico()), "Mezclar al azar")), false, false, "");
	

						if (editar){
							ContenidoVerExamen contenidoVerExamenAl = new ContenidoVerExamen(pagina);
							
							htmlpreg+=" <p><center><a href=\"javascript:popUp('" + contenidoVerExamenAl.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + idEval + "&exAutoex=" + esExamen + "&vistaEvaluacion=VistaPreviaPreguntaFT','VistaPreviaPreguntaFT')\" class=\"hipertexto\">";
							htmlpreg += " Previsualizar &gt;&gt; </a></center></p>\n";
						}
				}	
			
			htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_EVALUACION,"",tipoEval);		
			//*******************************************		
			String accion_preg="";
			if ( (idPregunta == null) && (agrOpc==false) ){
				accion_preg=ACCIONES_A_REALIZAR.AGREGAR_PREGUNTA_EV;//accion=agregar
			}else{
				accion_preg=ACCIONES_A_REALIZAR.MODIFICAR_PREGUNTA_EV;
				if (agrOpc == true) //si se agregan opciones...
					htmlpreg += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PREGUNTA_EV,"", idPreg.toString());
				else	
					htmlpreg += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PREGUNTA_EV,"", idPregunta);  //le paso el id de la pregunta para editar xq ya existe...
			}
			htmlpreg +=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ACCION_PREG,"",accion_preg);
																		
			if ( (agrOpc == false) && (elimOpc == false) ){
				
				String paramIdEval= PARAMETROS_PAGINAS.ID_AUTOEXAMEN;
				if (esExamen){
					paramIdEval= PARAMETROS_PAGINAS.ID_EXAMEN;
				}
				if (tipoEval.compareTo("Cuestionario")==0) paramIdEval= PARAMETROS_PAGINAS.ID_CUESTIONARIO;
				htmlpreg +=	UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" value=\"    Cancelar    \" onClick=\"location.href='" + pagina.getVistaContenido().getPathNombrePagina() + "&"+paramIdEval+"=" + idEval  + "&NoEditable=true'\">", "<input name=\"addPreg\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"addPreguntas\" value=\"    Aceptar    \" onClick=\"NomBP('Aceptar');" + codJS + "\"/>\n");
					
			}else {//muestro el botón de aceptar (Sin cancelar)
				htmlpreg +="   <center> <input name=\"addPreg\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"addPreguntas\" value=\"    Aceptar    \" onClick=\"NomBP('Aceptar');" + codJS + "\"/> </center>\n";
			}				
					
			//fin FIELDSET
			htmlpreg += "</fieldset>";
			//fin FORM
			htmlpreg+=	"</form>\n";
			if (scriptFocus.length()>0)
				htmlpreg+= scriptFocus;
			if (isConCateg)
				htmlpreg+=getHTMLModalCrearCategoria( idEval,tipoEval);
						
		}catch(Exception ee){
			ee.printStackTrace();	
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java" , "getHTMLPregunta" );
		}
		return htmlpreg;

	
	}

	
	


	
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

	
	/**
	 * Reads the question form for the type given in tipoPreg and creates the question (no
	 * ID_PREGUNTA_EV parameter) or updates it (parameter present). Only the branch whose type
	 * constant matches runs; an unknown or null type saves nothing and returns null. Any failure
	 * is passed to Utils.generarExcepcion, so the return value is then also null.
	 */
	public Long agregarModificarPregunta(String tipoPreg,Long idExamen, boolean deCuest,boolean esExamen) throws Exception{
		Long identificador=null;
		try{
			String idPregunta = pagina.getParameter(PARAMETROS_PAGINAS.ID_PREGUNTA_EV);
			String puntuacionS = pagina.getParameter(PARAMETROS_PAGINAS.PUNTUACION);
			String tipoEval = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_EVALUACION);
			String obligatoria = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_PREG_ALEAT_OBLIG);
			String idCategoria = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_CATEGORIA);
			boolean isObligatoria=false;
			if(obligatoria!= null && obligatoria.compareTo("pregObligatoria")==0)
				isObligatoria = true;
			double puntuacion=0;
			// A missing score counts as 0; a non-numeric one throws and ends in the catch.
			if(puntuacionS!=null)
				puntuacion = Double.parseDouble(puntuacionS);
			Long idPersona = pagina.getIdPersona();
			String pathArchivoAbsoluto ="";
			pathArchivoAbsoluto = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true);
			// The general attachments from the "uploadfile" field are uploaded before the type is
			// examined, so they are stored even if the branch later fails.
			Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatos(pagina.fileItems,filePath
														,"uploadfile",pagina.getIdPersona());
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)==0){
				String descripcion = pagina.getParameter(PARAMETROS_PAGINAS.DESCRIPCION_AT);
				String[] parejaA = pagina.getParameterValues(PARAMETROS_PAGINAS.PAREJAS_A);
				String[] parejaB = pagina.getParameterValues(PARAMETROS_PAGINAS.PAREJAS_B);
				Set conj_parA = new HashSet();
				// Phrases are numbered from 1 in submission order; the number carries the pairing
				// position between A and B.
				for(int i=1;i<=parejaA.length;i++){
					Frase fr = new Frase(i,parejaA[i-1]);
					conj_parA.add(fr);
				}
				Set conj_parB = new HashSet();
				for(int i=1;i<=parejaB.length;i++){
					Frase fr = new Frase(i,parejaB[i-1]);
					conj_parB.add(fr);
				}
				Vector filesOpc = new Vector();
				int [] frOrdenMod = new int [conj_parB.size()];
				Set conj_opciones = new HashSet();
				int j=0;
				// One upload field per A phrase, named "uploadfile_1" upward. frOrdenMod records,
				// in order, which phrase numbers actually received files, so filesOpc and
				// frOrdenMod stay aligned; unused trailing slots stay 0. The array is sized by the
				// B set, so more A phrases with files than B phrases overflows it.
				for(int i=1;i<=conj_parA.size();i++){
					Vector archOpc = MultiplesAdjuntos.subirArchivosYObtenerDatos(pagina.fileItems,filePath
							,"uploadfile_"+(i),pagina.getIdPersona());
					if(archOpc!=null && archOpc.size()>0){
						filesOpc.addAll(archOpc);
						frOrdenMod [j]=i;
						j++;
					}
				}
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaAT(tipoPreg, new Long(idPregunta),idExamen, tipoEval
							, descripcion, puntuacion, conj_parA,conj_parB,parejaA.length,filesOpc,frOrdenMod
							,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaAT(tipoPreg, null,idExamen, tipoEval
							, descripcion, puntuacion,conj_parA,conj_parB,parejaA.length,filesOpc,frOrdenMod
							,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE)==0){
				String descripcion = pagina.getParameter(PARAMETROS_PAGINAS.DESCRIPCION_CF);
				String listar = pagina.getParameter(PARAMETROS_PAGINAS.LISTAR);
				String texto_rh = pagina.getParameter(PARAMETROS_PAGINAS.TEXTO_CF);
				String blanco=new String("");
				String textoFin="";
				int a,b,pos=0,i=1;
				Set conj_pal=new HashSet();
				// Each bracketed span "[...]" in the text becomes one blank; blank i is stored as
				// Frase(i, trimmed text) and rewritten into textoFin with its content stripped of
				// HTML style and trimmed. Example: "a [ x ] b [y]" gives blanks 1="x", 2="y" and
				// textoFin "a [x] b [y]".
				while(pos<texto_rh.length()){
					a=texto_rh.indexOf('[',pos);
					b=texto_rh.indexOf(']',a + 1);
					blanco=texto_rh.substring(a+1,b);
					blanco=quitarEstiloHTML2(blanco);
					textoFin+=texto_rh.substring(pos,a)+"["+blanco.trim()+"]";
					Frase fr = new Frase(i,blanco.trim());
					conj_pal.add(fr);
					i++;
					pos=b+1;
					// When no further '[' follows, the tail after the last ']' is appended and pos
					// is pushed past the end so the loop stops. Text with no '[' at all makes
					// indexOf return -1 and substring throws, ending in the catch below.
					if(texto_rh.indexOf('[',b+1)==-1){
						pos=texto_rh.length()+1;
						textoFin+=texto_rh.substring(b+1,texto_rh.length());
					}
				}
				boolean se_lista=false;
				if(listar==null)
					se_lista=false;
				else if(listar.compareTo("verdadero")==0)
					se_lista=true;
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaCF(tipoPreg,new Long(idPregunta),idExamen, tipoEval,descripcion,puntuacion
								,textoFin,conj_pal,se_lista,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaCF(tipoPreg,null,idExamen, tipoEval,descripcion,puntuacion
								,textoFin,conj_pal,se_lista,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA)==0){
				String pregunta= pagina.getParameter(PARAMETROS_PAGINAS.PREGUNTA);
				String respuesta= pagina.getParameter(PARAMETROS_PAGINAS.RESPUESTA);
				// A missing or non-numeric answer throws here before anything is saved.
				double resp=Double.parseDouble(respuesta);
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaNC(tipoPreg, new Long(idPregunta),idExamen, tipoEval,puntuacion
							,pregunta,resp,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaNC(tipoPreg, null,idExamen, tipoEval,puntuacion
							,pregunta,resp,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0){
				String pregunta= pagina.getParameter(PARAMETROS_PAGINAS.PREGUNTA);
				String[] opciones=pagina.getParameterValues(PARAMETROS_PAGINAS.OPCIONES);
				String cantResp = pagina.getParameter(PARAMETROS_PAGINAS.CANT_RESPUESTAS_OM);
				String cantRespCorrectas = pagina.getParameter(PARAMETROS_PAGINAS.CANT_RESPUESTAS_CORRECTAS);
				String ordenOpc = pagina.getParameter(PARAMETROS_PAGINAS.ORDEN_ALFABETICO);
				int cantRespCorr=0;
				if(cantRespCorrectas!=null)
					cantRespCorr=Integer.parseInt(cantRespCorrectas);
				boolean ordenAlfabetico=false;
				if(ordenOpc==null)
					ordenAlfabetico=false;
				else if(ordenOpc.compareTo("verdadero")==0)
					ordenAlfabetico=true;
				Vector filesOpc = new Vector();
				int [] frOrdenMod = new int [opciones.length];
				String filePath = Singleton.PATH_ARCHIVOS+"evaluaciones/";
				Set conj_opciones = new HashSet();
				int j=0;
				// Files and options share the 1-based index i, so option i's attachment comes from
				// "uploadfile_" + i and its position is written to frOrdenMod in the same order
				// the files are added.
				for(int i=1;i<=opciones.length;i++){
					Vector archOpc = MultiplesAdjuntos.subirArchivosYObtenerDatos(pagina.fileItems,filePath
							,"uploadfile_"+(i),pagina.getIdPersona());
					if(archOpc!=null && archOpc.size()>0){
						filesOpc.addAll(archOpc);
						frOrdenMod [j]=i;
						j++;
					}
					Frase fr = new Frase(i,opciones[i-1]);
					conj_opciones.add(fr);
				}
				// Single-answer unless the form explicitly sends "MultiplesRespuestas".
				boolean unaResp=true;
				if(cantResp!=null && cantResp.compareTo("MultiplesRespuestas")==0)
					unaResp=false;
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaOM(tipoPreg, new Long(idPregunta),idExamen, tipoEval,puntuacion
							,pregunta,conj_opciones,opciones.length,cantRespCorr,unaResp,ordenAlfabetico,filesOpc,frOrdenMod
							,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaOM(tipoPreg, null,idExamen, tipoEval,puntuacion
							,pregunta,conj_opciones,opciones.length,cantRespCorr,unaResp,ordenAlfabetico,filesOpc,frOrdenMod
							,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)==0){
				String pregunta= pagina.getParameter(PARAMETROS_PAGINAS.PREGUNTA);
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaRA(tipoPreg,new Long(idPregunta),idExamen, tipoEval,puntuacion
							,pregunta,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaRA(tipoPreg,null,idExamen, tipoEval,puntuacion
							,pregunta,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0){
				String pregunta= pagina.getParameter(PARAMETROS_PAGINAS.PREGUNTA);
				String resp= pagina.getParameter(PARAMETROS_PAGINAS.RESPUESTA);
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaRC(tipoPreg,new Long(idPregunta),idExamen, tipoEval,puntuacion
							,pregunta,resp.trim(),idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaRC(tipoPreg,null,idExamen, tipoEval,puntuacion
							,pregunta,resp.trim(),idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO)==0){
				String pregunta=pagina.getParameter(PARAMETROS_PAGINAS.PREGUNTA);
				String resp_vf=pagina.getParameter(PARAMETROS_PAGINAS.RESPUESTA_VF);
				boolean resp=false;
				if(resp_vf!=null && resp_vf.compareTo("verdadero")==0){
					resp=true;
				}
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaVF(tipoPreg,new Long(idPregunta),idExamen, tipoEval,puntuacion
							,pregunta,resp,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaVF(tipoPreg,null,idExamen, tipoEval,puntuacion
							,pregunta,resp,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(tipoPreg!=null && tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0){
				String consigna= pagina.getParameter(PARAMETROS_PAGINAS.DESCRIPCION_FT);
				String[] preguntas= pagina.getParameterValues(PARAMETROS_PAGINAS.PREGUNTAS_FT);
				String[] respuestas= pagina.getParameterValues(PARAMETROS_PAGINAS.RESPUESTAS_FT);
				String ordenOpc = pagina.getParameter(PARAMETROS_PAGINAS.ORDEN_ALFABETICO);
				String[] rtasCorrectas= pagina.getParameterValues(PARAMETROS_PAGINAS.RTAS_CORRECTAS_FT);
				boolean ordenAlfabetico=false;
				if(ordenOpc==null)
					ordenAlfabetico=false;
				else if(ordenOpc.compareTo("verdadero")==0)
					ordenAlfabetico=true;
				Set conj_rtas = new HashSet();
				for(int i=1;i<=respuestas.length;i++){
					Frase fr = new Frase(i,respuestas[i-1]);
					conj_rtas.add(fr);
				}
				Set conj_preguntas = new HashSet();
				for(int i=1;i<=preguntas.length;i++){
					Frase fr = new Frase(i,preguntas[i-1]);
					conj_preguntas.add(fr);
				}
				Set conj_rtasCorr = new HashSet();
				// Correct answers are optional; without them an empty set is passed.
				if(rtasCorrectas!=null){
					for(int i=1;i<=rtasCorrectas.length;i++){
						Frase fr = new Frase(i,rtasCorrectas[i-1]);
						conj_rtasCorr.add(fr);
					}
				}
				if(idPregunta!=null)
					identificador=controlEA.agregarModificarPreguntaFT(tipoPreg, new Long(idPregunta),idExamen, tipoEval,puntuacion
							,consigna,conj_preguntas,conj_rtas,conj_rtasCorr,preguntas.length,respuestas.length,ordenAlfabetico
							,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
				else
					identificador=controlEA.agregarModificarPreguntaFT(tipoPreg, null,idExamen, tipoEval,puntuacion
							,consigna,conj_preguntas,conj_rtas,conj_rtasCorr,preguntas.length,respuestas.length,ordenAlfabetico
							,idPersona,deCuest,isObligatoria,idCategoria,pathArchivoAbsoluto,archivos);
			}
			if(!deCuest){
				// Recalculation runs only for a newly added mandatory question outside a
				// questionnaire; edits (idPregunta present) keep the current random-question
				// scores.
				if(isObligatoria && idPregunta==null){
					int cantPA=0;
					Evaluacion eval = controlEA.levantarEvaluacion(idExamen, tipoEval);
					cantPA=eval.getCantidadPAleatorias();
					double puntPregsOblig=puntuacion + controlEA.cantPuntajeAsignadoPregsObligatorias(idExamen, tipoEval);
					// The maximum score of 10 minus the points held by mandatory questions,
					// including this new one, is shared equally among the random questions,
					// rounded to 2 decimals. Example: 10 - (4 + 2) = 4 over 3 random questions
					// gives 1.33 each. A zero count of random questions divides by zero in double
					// arithmetic, giving Infinity or NaN rather than an exception.
					double puntPA=Utils.redondear((10-puntPregsOblig)/cantPA,2);
					controlEA.recalcularPuntajePregsAleatorias(puntPA,idExamen,tipoEval);
				}
			}
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","agregarModificarPregunta");}
		return identificador;
	}

	
	/**
	 * Splits the question IDs kept in session into those checked for deletion and those that
	 * remain, keeping the parallel type lists in step. Both session vectors must be the same
	 * length and in the same order, since one iterator drives the other.
	 */
	public void eliminarPreguntasEvaluacion(Long idEval,String tipoEval) throws Exception{
		try{
			Vector idsPregEliminar = new Vector();
			Vector tiposPregEliminar = new Vector();
			Vector idsPregRestantes = new Vector();
			Vector tiposPregRestantes = new Vector();
			Vector idsPreguntas = new Vector();
			Vector tiposPreguntas =new Vector();
			idsPreguntas=(Vector)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS);
			tiposPreguntas=(Vector)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS);
			Iterator enum2 = idsPreguntas.iterator();
			Iterator tipop = tiposPreguntas.iterator();
			String[] eliminar = pagina.getParameterValues(ACCIONES_A_REALIZAR.ELIMINAR_PREGUNTA_EV);
			while(enum2.hasNext()){
				Object item=enum2.next();
				String tipoPreg=(String)tipop.next();
				boolean buscar=false;
				// IDs are compared as strings, so the session item's toString must match the
				// submitted value exactly.
				for(int i=0;i<eliminar.length && !buscar;i++){
					if(item.toString().compareTo(eliminar[i].toString())==0)
						buscar=true;
				}
				if(buscar){
					idsPregEliminar.add(item);
					tiposPregEliminar.add(tipoPreg);
				}else{
					idsPregRestantes.add(item);
					tiposPregRestantes.add(tipoPreg);
				}
			}
			// Reordering happens only after something was deleted, and it uses the evaluation
			// reloaded after deletion so the random-question settings are current.
			if(idsPregEliminar.size()>0){
				controlEA.eliminarPreguntasDeEvaluacion(idsPregEliminar,tiposPregEliminar,idEval,tipoEval);
				Evaluacion eval = controlEA.levantarEvaluacion(idEval, tipoEval);
				controlEA.reordenarPreguntas(idsPregRestantes,tiposPregRestantes,idEval,eval.isPregsAleatorias()
						,eval.getCantidadPAleatorias());
			}
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","eliminarPreguntasEvaluacion");}
	}

	
	/**
	 * Counts questions whose score entry for this evaluation is marked mandatory. Every question
	 * must have a score entry for eval's id; otherwise the failure goes to the catch and the count
	 * reached so far is returned.
	 */
	protected int cantidadPreguntasObligatorias(Evaluacion eval)throws Exception{
		int cantPO=0;
		try{
			for (final Iterator iter=eval.getPreguntas().iterator();iter.hasNext();) {
				final PreguntaEx preg2 = (PreguntaEx) iter.next();
				final Puntuacion punt = preg2.getPuntuacionPorId(eval.getId());
				if(punt.isObligatoria()){
					cantPO++;	
				}
			}
		}catch (Exception ee) {Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","cantidadPreguntasObligatorias");}
		return cantPO;
	}

	
	/**
	 * Moves the question named by ID_PREGUNTA_EV in the direction given by ORDENAR_PREGUNTA.
	 * Questions are first put into their current order, so the move is applied relative to that
	 * order.
	 */
	public void procesarReordenarPreguntasEval(Long idEval,String tipoEval)throws Exception{
		try {
			String ordenar = pagina.getParameter(PARAMETROS_PAGINAS.ORDENAR_PREGUNTA);
		    String idPregOrdenar = pagina.getParameter(PARAMETROS_PAGINAS.ID_PREGUNTA_EV);
		    Set preguntas=new HashSet();
		    Evaluacion eval = controlEA.levantarEvaluacion(idEval, tipoEval);
		    preguntas=eval.getPreguntas();
		    final Vector pregs = controlEA.ordenarPreguntasEvaluacion(preguntas,idEval);
		    controlEA.reordenarPreguntasEvaluacion(idEval, pregs, new Long(idPregOrdenar), ordenar);
		}catch (Exception ee) {Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","procesarReordenarPreguntasEval");}
	}

/*
 * Shared helpers for building evaluation question and answer lists and the HTML of the evaluation
 * edit form. Every method catches its own exceptions and hands them to Utils.generarExcepcion, so
 * a caller gets either the partial result built so far or whatever that call throws.
 */
	/**
	 * Ordena las preguntas de un vector segun su orden en la evaluacion, dejando primero las no obligatorias y al final las obligatorias.
	 * @param preguntas
	 * @param idEval
	 * @param cantMax
	 * @return
	 * @throws Exception
	 */
	protected Vector ordenarPreguntasAleatoriasObligatoriasEvConCateg(Vector preguntas, Long idEval, int cantMax) throws Exception
	{
		Vector pregsA = new Vector();
		try
		{
			Vector pregsO = new Vector();
			// Positions run from 1 to cantMax inclusive. A question whose orden is 0, negative or
			// above cantMax is never picked and so is dropped from the result.
			for (int pos = 1; pos <= cantMax; pos++)
			{
				//se recorre todo el conjunto de preguntas para ver si hay una con el orden = pos
				PreguntaEx pregunta = null;
				Iterator iter = preguntas.iterator();
				// The inner loop has no break, so when two questions share the same orden only the
				// last one the iterator returns is kept.
				while (iter.hasNext()) 
				{
					PreguntaEx preg2 = (PreguntaEx)iter.next();
					// getPuntuacionPorId must return a value for idEval on every question, or the
					// loop fails on the null and the partial pregsA is returned through the catch.
					Puntuacion punt = preg2.getPuntuacionPorId(idEval);
					if (punt.getOrden() == pos) 
					{
						pregunta = preg2;
					}
				}
				if (pregunta != null) 
				{
					if(pregunta.getPuntuacionPorId(idEval).isObligatoria())
					{
						pregsO.add(pregunta);
					}
					else
					{
						pregsA.add(pregunta);
					}
				}
			}
			// Non-mandatory questions come first in position order, then the mandatory ones in
			// position order. For orden 1 mandatory, 2 optional and 3 optional, the result is 2,
			// 3, 1.
			pregsA.addAll(pregsO);
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","ordenarPreguntasAleatoriasObligatoriasEvConCateg");
		}
		return pregsA;
	}

	/**
	 * Returns a two-element vector: first the statement text, then the type label. If the type
	 * matches no branch, only the label is added, which is then the empty string, and index 0
	 * holds it.
	 */
	protected Vector obtenerConsignaYTipoPregunta(PreguntaEx pregunta, boolean aclaracCuest) throws Exception
	{
		Vector resultados = new Vector();
		try
		{
			PreguntaEx pregEx = null;
			// The label is taken before the branches so that the " Cuestionario" suffix can be
			// appended to it. This suffix is only added for table, multiple choice and closed
			// answer questions, and only when aclaracCuest is true.
			String tipo = obtenerTipoPregunta(pregunta);
			// Each cast relies on getTipoPreg matching the concrete subclass. A question whose
			// type code and class disagree throws ClassCastException.
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0)
			{
				pregEx = (PAsociacion) pregunta;
				resultados.add (((PAsociacion) pregEx).getDescripcion());
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0)
			{
				pregEx = (PCompletarFrase) pregunta;
				resultados.add (((PCompletarFrase) pregEx).getDescripcion());
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0)
			{
				pregEx = (PFormatoTabla) pregunta;
				if (pregunta.isDeCuestionario() && aclaracCuest) 
				{
					tipo = tipo + " Cuestionario";
				}
				resultados.add (((PFormatoTabla) pregEx).getDescripcion());
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0)
			{
				pregEx = (PNumericaCalculada) pregunta;
				resultados.add (((PNumericaCalculada) pregEx).getPregunta());
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0)
			{
				pregEx = (POpcionMultiple) pregunta;
				if (pregunta.isDeCuestionario() && aclaracCuest) 
				{
					tipo = tipo + " Cuestionario";
				}
				resultados.add (((POpcionMultiple) pregEx).getPregunta());
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0)
			{
				pregEx = (PRespuestaAbierta) pregunta;
				resultados.add (((PRespuestaAbierta) pregEx).getPregunta());
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0)
			{
				pregEx = (PRespuestaCerrada) pregunta;
				if (pregunta.isDeCuestionario() && aclaracCuest) 
				{
					tipo = tipo + " Cuestionario";
				}
				resultados.add (((PRespuestaCerrada) pregEx).getPregunta());
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0)
			{
				pregEx = (PVerdaderoFalso) pregunta;
				resultados.add (((PVerdaderoFalso) pregEx).getPregunta());
			}
			resultados.add (tipo);
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","obtenerConsignaYTipoPregunta");
		}
		return resultados;
	}

	/**
	 * Labels are returned with HTML entities so they can go straight into markup. An unknown type
	 * gives the empty string.
	 */
	protected String obtenerTipoPregunta(PreguntaEx pregunta) throws Exception
	{
		String resultado = "";
		try
		{
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0)
			{
				resultado = "Asociaci&oacute;n de T&eacute;rminos";
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0)
			{
				resultado = "Completar Frase";
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0)
			{
				resultado = "Formato Tabla";
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0)
			{
				resultado = "Num&eacute;rica Calculada";
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0)
			{
				resultado = "Opci&oacute;n M&uacute;ltiple";
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0)
			{
				resultado = "Respuesta Abierta";
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0)
			{
				resultado = "Respuesta Cerrada";
				// A closed answer question that belongs to a questionnaire is shown as a text
				// field instead.
				if (pregunta.isDeCuestionario())
				{
					resultado = "Campo de Texto";
				}
			}
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0)
			{
				resultado = "Verdadero Falso";
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","obtenerTipoPregunta");
		}
		return resultado;
	}

	protected Vector obtenerPreguntasCategoriasEval(Vector preguntas, Long idCat, Long idEval) throws Exception
	{
		Vector pregs = new Vector();
		try
		{
			for(int i = 0 ; i < preguntas.size() ; i++){
				PreguntaEx pr = (PreguntaEx) preguntas.elementAt(i);
				Puntuacion nota = pr.getPuntuacionPorId(idEval);
				// Questions without a category never match, even when idCat is null, because the
				// null category is checked first.
				if(nota.getCategoria() != null && nota.getCategoria().getId().equals(idCat))
				{
					pregs.add(pr);
				}
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","obtenerPreguntasCategoriasEval");
		}
		return pregs;
	}

	/**
	 * This is the complement of obtenerPreguntasCategoriasEval: every question lands in exactly
	 * one of the two lists for a given category id, or in none if its category has another id.
	 */
	protected Vector obtenerPreguntasSinCategoriaEval(Vector preguntas, Long idEval) throws Exception
	{
		Vector pregs = new Vector();
		try
		{
			for(int i = 0 ; i < preguntas.size() ; i++){
				PreguntaEx pr = (PreguntaEx) preguntas.elementAt(i);
				Puntuacion nota = pr.getPuntuacionPorId(idEval);
				if(nota.getCategoria() == null)
				{
					pregs.add(pr);
				}
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","obtenerPreguntasSinCategoriaEval");
		}
		return pregs;
	}

	protected Vector obtenerRespuestasDeCategorias(Vector respuestas, Long idCat, Long idEval) throws Exception
	{
		Vector pregs = new Vector();
		try
		{
			for(int i = 0 ; i < respuestas.size() ; i++){
				RespuestaEx re = (RespuestaEx) respuestas.elementAt(i);
				// The answer is classified by the puntuacion of its question in this evaluation,
				// so every answer must have a question.
				Puntuacion nota = re.getPreg().getPuntuacionPorId(idEval);
				if(nota.getCategoria() != null && nota.getCategoria().getId().equals(idCat))
				{
					pregs.add(re);
				}
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","obtenerRespuestasDeCategorias");
		}
		return pregs;
	}

	protected Vector obtenerRespuestasSinCategorizar(Vector respuestas, Long idEval) throws Exception
	{
		Vector pregs = new Vector();
		try
		{
			for(int i = 0 ; i < respuestas.size() ; i++){
				RespuestaEx re = (RespuestaEx) respuestas.elementAt(i);
				Puntuacion nota = re.getPreg().getPuntuacionPorId(idEval);
				if(nota.getCategoria() == null)
				{
					pregs.add(re);
				}
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","obtenerRespuestasSinCategorizar");
		}
		return pregs;
	}



	/**
	 * Ordena las respuestas de un examen segun el orden de sus preguntas en la evaluacion.
	 * @param respuestas
	 * @param idEval
	 * @param cantMax
	 * @return
	 * @throws Exception
	 */
	protected Vector ordenarRespuestasExamen(Set respuestas, Long idEval, int cantMax) throws Exception
	{
		Vector rtas = new Vector();
		try
		{
			// This uses the same selection as the question ordering. Answers whose orden falls
			// outside 1..cantMax are dropped, and on ties the last one the Set iterator returns
			// wins, which depends on the Set's iteration order.
			for (int pos = 1; pos <= cantMax; pos++)
			{
				//se recorre todo el conjunto de las respuestas del examen
				RespuestaEx respEx = null;
				Iterator iter = respuestas.iterator();
				while (iter.hasNext())
				{
					RespuestaEx resp2 = (RespuestaEx)iter.next();
					Puntuacion punt = resp2.getPreg().getPuntuacionPorId(idEval);
					if (punt.getOrden() == pos)
					{
						respEx = resp2;
					}
				}
				if (respEx != null)
				{
					rtas.add(respEx);
				}
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","ordenarRespuestasExamen");
		}
		return rtas;
	}

	protected Vector ordenarFrases(Set frases) throws Exception
	{
		Vector frasesOrdenadas = new Vector();
		try
		{
			// Orders are expected to run 1..size. Unlike the methods above, every sentence with a
			// matching order is added, so duplicate orders are all kept, while orders outside
			// 1..size are dropped.
			for (int i = 1; i <= frases.size(); i++)
			{
				Iterator it = frases.iterator();
				while(it.hasNext())
				{
					Frase fr = (Frase)it.next();
					if(fr.getOrden() == i)
					{
						frasesOrdenadas.add(fr);
					}
				}
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","ordenarFrases");
		}
		return frasesOrdenadas;
	}

	/**
	 * This strips one leading "<p>" and one trailing "</p>" from the trimmed text. For example,
	 * "<p>Hola</p>" becomes "Hola", while "<p>a</p><p>b</p>" becomes "a</p><p>b". The trim happens
	 * outside the try, so a null text throws NullPointerException directly.
	 */
	protected String organizarTexto(String texto) throws Exception{

		texto = texto.trim();
		try
		{
			int pos = texto.indexOf("<p>");
			if(pos != -1 && pos == 0)
			{
				texto = texto.substring(3, texto.length());
			}
			
			int pos2 = texto.indexOf("</p>"); 
			// The check compares against the length after the "<p>" removal, so the "</p>" must be
			// the very last four characters.
			if(pos2 != -1 && pos2 == (texto.length()-4))
			{
				texto = texto.substring(0, texto.length()-4).trim();
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","organizarTexto");
		}
		return texto;
	}

	protected String getHTMLDGEdicionEditarDesdeComision(Evaluacion eval, String tipoEval) throws Exception
	{
		String html = "";
		try
		{
			// The checkbox is only offered on course pages. Otherwise the result is the empty
			// string.
			if (esPaginaCurso(pagina))
			{
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm
												(	true, "", 
													textoAyuda(tipoEval, PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION), 
													"Editar desde Comisi\u00f3n" , PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION, 
													TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION, "", "verdadero", "", "", "", "", eval.isEditarDesdeComision(), "", false, "Si."), 
													true, false, ""
												);
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getHTMLDGEdicionEditarDesdeComision");
		}
		return html;
	}

	protected String getHTMLDGEdicionFechasDePublicacion(Evaluacion eval, boolean enCreacion, boolean esNuevo, String tipoEval) throws Exception
	{
		String html = "";
		try
		{
			String fecFin = Utils.getStrSqlDate(eval.getFechaHoraFin());
			String horaFin = Utils.getHoraTimestamp(eval.getFechaHoraFin());
			
			// For a new evaluation, the current end date is also passed as the picker's third
			// argument. For an existing one, null is passed.
			if (esNuevo)
			{
				html += jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN, eval.getFechaHoraFin(), eval.getFechaHoraFin(), null);
			}
			else
			{
				html += jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN, eval.getFechaHoraFin(), null, null);
			}

			String fecIni = Utils.getStrSqlDate(eval.getFechaHoraInicio());
			String horaIni = Utils.getHoraTimestamp(eval.getFechaHoraInicio());
			if(enCreacion)
			{
				if (esNuevo)
				{
					html += jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.EVALUACION_FECHA_INICIO, eval.getFechaHoraInicio(), eval.getFechaHoraInicio(), null);
				}
				else
				{
					html += jQueryUIPlugins.getHTMLScriptFechaYHora(PARAMETROS_PAGINAS.EVALUACION_FECHA_INICIO, eval.getFechaHoraInicio(), null, null);
				}

				String displayPubl = "";
				// The manual/automatic radio group is hidden for new evaluations and for ones
				// already set to automatic publication. divFechaInicio is shown only when
				// publication is automatic, and the mostrarFechaInicio() handler toggles it on the
				// client.
				if(esNuevo || eval.isPublicacionAutomatica())
				{
					displayPubl = "style=\"display:none\"";
				}

				String displayPAutom = eval.isPublicacionAutomatica()?"block":"none";
				html += "  <div "+displayPubl+"  >";
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm
												(	true, "", 
													textoAyuda(tipoEval, PARAMETROS_PAGINAS.PUBLICACION_AUTOMATICA), 
													"Publicaci&oacute;n" , PARAMETROS_PAGINAS.PUBLICACION_AUTOMATICA, 
													UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
														TagsHTML.inputRadio(PARAMETROS_PAGINAS.PUBLICACION_AUTOMATICA, "", "manual", "", "", "mostrarFechaInicio();", "",!eval.isPublicacionAutomatica(), false, "", false, "Manual"),
														TagsHTML.inputRadio(PARAMETROS_PAGINAS.PUBLICACION_AUTOMATICA, "", "automatica", "", "", "mostrarFechaInicio();", "", eval.isPublicacionAutomatica(), false, "", false, "Autom\u00e1tica")),
													false, false, ""
												);
				html += "  </div>\n";
				
				html += "  <div style=\"display:"+displayPAutom+"\" id=\"divFechaInicio\" >";
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm
												(	false, "",
													"",
													"Disponible desde", 
													PARAMETROS_PAGINAS.EVALUACION_FECHA_INICIO,
													TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.EVALUACION_FECHA_INICIO, "", fecIni + " " + horaIni, false, false, false),
													true, false, "");
				html += "  </div>\n";
			}

			// The calendar button is only rendered while creating. It loads the critical-dates
			// calendar for this page into divVerCalendario via ajax.
			String paginaAjax = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=DatosCriticos_VistaEnCalendario";
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ModalCalendarioCritico", "Evaluaciones ya programadas", "divVerCalendario");
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm
											(	false, "", "",
												"Disponible hasta",
												 PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN,
												 TagsHTML.inputTextFecha(PARAMETROS_PAGINAS.EVALUACION_FECHA_FIN, "", fecFin + " " + horaFin, false, false, false),
												 true, true,
												 (enCreacion?TagsHTML.botonSubmenu("botonVerEnCalendario", "", "", ICONO_FA.CALENDARIO_INFO, "Ver disponibilidad en calendario", "actualizarCalendarioDatosCriticosParaEval('"+paginaAjax+"')",false, ""):"")
											 );
			if (enCreacion)
			{
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm
												(	false, "",
														"",
														"",
														 "",
													"<div class='alert alert-danger' role='alert'>  Esta fecha es tentativa, ser\u00e1 reservada una vez que se haya Publicado el "+tipoEval+".  </div>",
													 false, false, ""
												 );
			}
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getHTMLDGEdicionFechasDePublicacion");
		}
		return html;
	}

/*
 * Builds HTML fragments for editing and viewing an evaluation's settings. Every builder catches
 * any exception, reports it through Utils.generarExcepcion with the class and method name, and
 * returns whatever HTML it had built up to that point.
 */
	/**
	 * Renders the automatic-submission checkbox. When checked it sends "verdadero", and changing
	 * it runs mostrarDatos() on the page.
	 */
	protected String getHTMLEdicionCierreAutomatico(Evaluacion eval,String tipoEval) throws Exception {
		String html = "";
		try {
			
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
				true,
				"",
				textoAyuda(tipoEval,PARAMETROS_PAGINAS.EVALUACION_ENTREGA_AUTOMATICA),
				"Entrega automatica al caducar la disponibilidad",
				PARAMETROS_PAGINAS.EVALUACION_ENTREGA_AUTOMATICA,
				TagsHTML.inputCheckbox(
					PARAMETROS_PAGINAS.EVALUACION_ENTREGA_AUTOMATICA,
					"",
					"verdadero",
					"",
					"mostrarDatos();",
					"","",
					eval.isEntregaAutomaticaFecha(),
					"", false, "Si."),
				true, false, ""
			);
			
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLEdicionCierreAutomatico");
		}
		return html;
	}

	protected String getHTMLDGEdicionVisualizacionPreguntas(Evaluacion eval,String tipoEval) throws Exception {

		String html = "";
		try {
			html +=
				UtilsGetHtmlResponsivo.getHTMLElementoForm(
					true,
					"",
					textoAyuda(tipoEval,PARAMETROS_PAGINAS.PREGS_CATEGORIAS), 
					"Organizar preguntas en categorías",
					PARAMETROS_PAGINAS.PREGS_CATEGORIAS,
					TagsHTML.inputCheckbox(
						PARAMETROS_PAGINAS.PREGS_CATEGORIAS,
						"",
						"verdadero",
						"",
						"","",
						"",
						eval.isConPregCategorias(),
						"", false, "Si."),
					true, false, ""
				);
			
							
			html +=
					UtilsGetHtmlResponsivo.getHTMLElementoForm(
							true,
							"",
							textoAyuda(tipoEval,PARAMETROS_PAGINAS.MOSTRAR_PREGUNTAS),
							"Orden de las preguntas",
							PARAMETROS_PAGINAS.MOSTRAR_PREGUNTAS,
							UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
								
								TagsHTML.inputRadio(
									PARAMETROS_PAGINAS.MOSTRAR_PREGUNTAS,
									"",
									"secuencial",
									"",
									"",
									"",
									"",
									eval.isOrdenSecuencial(),
									false,
									"", false, "Secuencialmente"),
							
								TagsHTML.inputRadio(
									PARAMETROS_PAGINAS.MOSTRAR_PREGUNTAS,
									"",
									"aleatorio",
									"",
									"",
									"",
									"",
									!eval.isOrdenSecuencial(),
									false,
									"", false, "Mezclar al azar")
								),
							false,false,""
							
						);
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGEdicionVisualizacionPreguntas");
		}
		return html;
	}

	
	protected String getHTMLDGEdicionPreguntasAleatorias(Evaluacion eval,String tipoEval) throws Exception {
		String html = "";
		try {
			String displayPrAleat =  eval.isPregsAleatorias() ? "block" : "none";
						
			html +=			
						UtilsGetHtmlResponsivo.getHTMLElementoForm(
								true,
								"",
								textoAyuda(tipoEval,PARAMETROS_PAGINAS.PREGS_ALEATORIAS), 
								"Preguntas aleatorias",
								PARAMETROS_PAGINAS.PREGS_ALEATORIAS,
								UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(	
									TagsHTML.inputRadio(
										PARAMETROS_PAGINAS.PREGS_ALEATORIAS,
										"",
										"NoPregAleat",
										"",
										"",
										"mostrarPregsAleatorias();",
										"",
										!eval.isPregsAleatorias(),
										false,
										"", false, "No&nbsp;"),
									TagsHTML.inputRadio(
										PARAMETROS_PAGINAS.PREGS_ALEATORIAS,
										"",
										"SiPregAleat",
										"",
										"",
										"mostrarPregsAleatorias();",
										"",
										eval.isPregsAleatorias(),
										false,
										"", false, "Si")
								),false,false,""
							); 

			// The wrapper starts visible only when random questions are already on; after that,
			// mostrarPregsAleatorias() from the radio buttons above toggles it by the id
			// divPregsAleatorias, so the id and the closing div below must stay in step with that
			// script.
			html += " <div style=\"display:" + displayPrAleat +"\" id=\"divPregsAleatorias\">";
		
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Seleccione la cantidad de preguntas aleatorias que verá el estudiante. Recuerde"
					+ " que luego usted agregará más preguntas aleatorias (que las que verá el estudiante) "
					+ "en la edición de preguntas, con el fin de generar aleatoriedad. Ejemplo: Si ud. quiere un "
					+ "exámen de 10 preguntas, puede elegir 6 obligatorias (presentes en todos los exámenes) y 4 aleatorias, "
					+ "e ingresará al menos 5 preguntas aleatorias en la edición de preguntas.");
			
			html +=
					UtilsGetHtmlResponsivo.getHTMLElementoForm(
					true,
					"", 
					textoAyuda(tipoEval,PARAMETROS_PAGINAS.CANTIDAD_PREGS_ALEATORIAS), 
					"Cantidad de preguntas aleatorias",
					PARAMETROS_PAGINAS.CANTIDAD_PREGS_ALEATORIAS,
					TagsHTML.inputNumber(
						PARAMETROS_PAGINAS.CANTIDAD_PREGS_ALEATORIAS,
						"",
						String.valueOf(eval.getCantidadPAleatorias()),
						"1",
						"99",
						"",
						"", false, "", false, ""),
							 
						 true, false, ""
					);
					
			html +=
					UtilsGetHtmlResponsivo.getHTMLElementoForm(
					true,
					"", 
					textoAyuda(tipoEval,PARAMETROS_PAGINAS.CANTIDAD_PREGS_OBIGATORIAS),
					"Cantidad de preguntas obligatorias",
					PARAMETROS_PAGINAS.CANTIDAD_PREGS_OBIGATORIAS,
					TagsHTML.inputNumber(
						PARAMETROS_PAGINAS.CANTIDAD_PREGS_OBIGATORIAS,
						"",
						String.valueOf(eval.getCantidadPObligatorias()),
						"0",
						"99",
						"",
						"", false, "", false, ""),
					 true, false, ""
					);
					
			html += "</div>";
	
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGEdicionPreguntasAleatorias");
		}
		return html;
	}

	
	protected String getHTMLDGEdicionCompartirYDescripcion(Evaluacion eval,String tipoEval) throws Exception {
		String html = "";
		try {
			ContenidoBuscarPersona contenidoBuscarPersona = new ContenidoBuscarPersona(pagina);
			 String paginaBuscarPersona = contenidoBuscarPersona.getPathNombrePagina();
			 // The search page is opened in add mode, and the parameters tell it who asked and
			 // which anchor to fill, ajaxMultiplesPersonas; busquedaYAgregar is passed as the
			 // literal string "false".
			 paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
			 paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "quienBusca", "Evaluaciones");
			 paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "anclaBusca", "ajaxMultiplesPersonas");
			 paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "busquedaYAgregar", "false");
	         // Loads the search page into divActualizarBusquedaPersona and opens
	         // modalBuscarPersona; the URL is inserted between single quotes, so a quote in it
	         // would break the handler.
	         String onClickBuscarPersona ="cargarContenidoYAbrirModal('divActualizarBusquedaPersona','"
	         		+ paginaBuscarPersona
	         		+ "','modalBuscarPersona')";
	        String htmlPersonas = "";
			 // With nobody to share with yet, a single empty person selector is shown; otherwise
			 // the existing share list is loaded as a multiple selection.
			 if(eval.getCompartirCon().isEmpty()) {
				 htmlPersonas +=getHTMLSelectPersonaCompartir();
			 }
			 else {
				 htmlPersonas +=getHTMLSelectMultiplePersonasCargar(eval.getCompartirCon());
			 }
			
			
			
			 html +=
					UtilsGetHtmlResponsivo.getHTMLElementoForm(
					true,
					"", 
					textoAyuda(tipoEval,"Compartir"),
					"Compartir con los usuarios",
					"multiplesPersonas",
					htmlPersonas,
					true,
					true,
					"  <input name=\"btnCompartirPersona\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" id=\"btnCompartirPersona\"  onClick=\""
					+
					onClickBuscarPersona
					+
					"\"  value=\"Agregar persona a compartir\" />\n");
			
			 // An empty description is replaced by a single space before it reaches the editor, so
			 // the CKEditor always gets a non-empty initial value.
			 String descrEditor = eval.getDetalles().length() > 0 ? eval.getDetalles() : " ";
			 html +=
				CKEditor.generarHTMLCKEditor(
					PARAMETROS_PAGINAS.DETALLES_EV,
					"editorCKE",  
					descrEditor,
					pagina.getPathJavaScript(), 
					450, 6,
					pagina.getPathRaiz(), 
					pagina.getPathPaginas(), 
					pagina.getIdPersona(),
					pagina.getIdAula(),
					false)+"<br/>";
			 
			 html +=
						UtilsGetHtmlResponsivo.getHTMLElementoForm(
							true,
							"",
							textoAyuda(tipoEval,PARAMETROS_PAGINAS.GENERAR_EVENTO), 
							"Generar evento autom&aacute;ticamente",
							PARAMETROS_PAGINAS.GENERAR_EVENTO,
							TagsHTML.inputCheckbox(
								PARAMETROS_PAGINAS.GENERAR_EVENTO,
								"",
								"verdadero",
								"",
								"","",
								"",
								eval.isGenerarEvento(),
								"", false, "Si."),
							true, false, ""
						);
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGEdicionCompartirYDescripcion");
		}
		return html;
	}

	

	/**
	 * Returns an empty string unless the current page is a course page.
	 */
	protected String getHTMLDGVerEditarDesdeComision(Evaluacion eval) throws Exception {
		String html = "";
		try {
			// Outside a course page nothing is rendered for this setting.
			if(esPaginaCurso(pagina)) {
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Editar desde comisión", eval.isEditarDesdeComision() ? "Si" : "No",false,"");
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGVerEditarDesdeComision");
		}
		return html;
	}

	protected String getHTMLDGVerFechasDePublicacion(Evaluacion eval) throws Exception {
		String html = "";
		try {
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Publicaci&oacute;n", eval.isPublicacionAutomatica() ? "Autom&aacute;tica" : "Manual",false,"");
			// The start date is shown only for automatic publication; the end date is always
			// shown.
			if (eval.isPublicacionAutomatica()) {
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Disponible desde",
						"D&iacute;a: " + Utils.getStrSqlDate(eval.getFechaHoraInicio()) + "&nbsp;&nbsp;Hora: "
								+ Utils.getHoraTimestamp(eval.getFechaHoraInicio()),false,"");
				
			}
			html +=
					UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Disponible hasta",
							"D&iacute;a: " + Utils.getStrSqlDate(eval.getFechaHoraFin()) + "&nbsp;&nbsp;Hora: "
									+ Utils.getHoraTimestamp(eval.getFechaHoraFin()),false,"");
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGVerFechasDePublicacion");
		}
		return html;
	}

	protected String getHTMLDGVerCierreAutomatico(Evaluacion eval) throws Exception {
		String html = "";
		try {
			html +=
					UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
							"Entrega automatica al caducar la disponibilidad",
							eval.isEntregaAutomaticaFecha() ? "Si" : "No",
							false, "");
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGVerCierreAutomatico");
		}
		return html;
	}

	
	protected String getHTMLDGVerVisualizacionPreguntas(Evaluacion eval) throws Exception {
		String html = "";
		try {
			
						
			html +=
					UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
						"Organizar preguntas en categorías",
						eval.isConPregCategorias() ? "Si" : "No",
						false,""
					);
						
			// This row is fixed text and does not depend on the evaluation's settings.
			html +=
					UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
							"Visualizaci&oacute;n",
							"Una pregunta por p&aacute;gina",
							false, "");

			html +=
					UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Orden de las preguntas",
						eval.isOrdenSecuencial() ? "Secuencialmente" : "Mezclar al azar", false, "");
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGVerVisualizacionPreguntas");
		}
		return html;
	}

	
	protected String getHTMLDGVerPreguntasAleatorias(Evaluacion eval) throws Exception {
		String html = "";
		try {
			html +=
					UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
						"Preguntas aleatorias", 
						eval.isPregsAleatorias() ? "Si" : "No", false, "");
			
			// The counts are listed only when random questions are on, matching the edit form
			// where they sit in the hidden div.
			if (eval.isPregsAleatorias()) {
				html +=
						UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
							"Cantidad de preguntas aleatorias",
							String.valueOf(eval.getCantidadPAleatorias()), 
							false, "");
	
				html += 
						UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
							"Cantidad de preguntas obligatorias",
							String.valueOf(eval.getCantidadPObligatorias()), 
							false, "");
			}

		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGVerPreguntasAleatorias");
		}
		return html;
	}

	protected String getHTMLDGVerCompartirYDescripcion(Evaluacion eval) throws Exception {
		String html = "";
		try {
			
			html +=
					UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
						"Compartir con los usuarios",
						getHTMLVerPersonasCompartir(eval.getCompartirCon(),"verPersCompartir"),
						false,""
					);
			
			// The stored description is passed on unchanged, with no empty-value substitute,
			// unlike the editor above.
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(
				"Descripci&oacute;n", 
				eval.getDetalles(), 
				false,
				""
			);
				
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLDGVerCompartirYDescripcion");
		}
		return html;
	}

	
	/**
	 * Delegates directly to controlEA, which this class never assigns, so it must be set before
	 * this is called.
	 */
	public void publicarOcultarEvaluacion(Long idEval, boolean publicado,String tipoEval) throws Exception {
		controlEA.mostrarOcultarEvaluacion(idEval,publicado,tipoEval);
	}

	/**
	 * Select for whether a question is random or mandatory; the current kind comes preselected.
	 */
	protected String getHTMLSelectTipoPreg(boolean isObligatoria, double punt) throws Exception {
		String html = "";
		try {
			html +=
				UtilsGetHtmlResponsivo.getHTMLElementoForm(
						false, "", "", "Tipo de Pregunta",
						PARAMETROS_PAGINAS.TIPO_PREG_ALEAT_OBLIG,
						
						TagsHTML.inputSelect(
							PARAMETROS_PAGINAS.TIPO_PREG_ALEAT_OBLIG,
							"",
							"",
							("cambiarPuntuacion("+punt+")"),
							"",
							"", false, "", false,
							UtilsGenerarHtml.genererarHtmlOpcionSelect("pregAleatoria", "Pregunta Aleatoria", !isObligatoria)
							+
							UtilsGenerarHtml.genererarHtmlOpcionSelect("pregObligatoria", "Pregunta Obligatoria", isObligatoria)),true,false,""
						);

		} catch (Exception ee) {
			Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java","getHTMLSelectTipoPreg");
		}

		return html;

	}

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

	public String getHTMLAdjuntarArchivo() throws Exception {
		String htmlArchivo = UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Adjuntar Archivos", "uploadfile",
				TagsHTML.inputFile("uploadfile", "", "", "", "", true, false, false), false, false, "");
		return htmlArchivo;
	}

	
	public String getHTMLVisualizarAdjuntosEdicionPregunta(Set archivosPreg, boolean editar, String tipoPreg, Long idPreg) throws Exception {
		String html="";
		String listaArchivos = ""; 
		try {
		if(archivosPreg.size()>0){						
				// Tengo un set con los ids de los archivos
				// Voy a cargar todos los archivos de la base para obtener su path
				String filtro = UtilsObjetosDominio.generarFiltroConIds(null, archivosPreg);
				Vector archivos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "id ascending", filtro);
				int posArch = 1;
				Iterator it = archivos.iterator();
				while(it.hasNext()){
					Archivo arch = (Archivo)it.next();					
					//Verifica si el archivo fue escaneado por antivirus
					String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(arch);
					// Cargo los archivos del depository
					listaArchivos += UtilsGetHtmlResponsivo.getRefArchivo("Archivo " + (posArch), 
							getPath(arch.getPath()) + "/" + arch.getNombre(), arch.getNombre());
					listaArchivos += htmlIconoEscaneoAlerta;					
					
					posArch++;
					if(arch.getCantidadArchivosVersionados()!=0){
						//si pregunto si a la hora do crear un pregunta el archivo tiene varias versiones posibles o NO
						String paginaVisualizarVersionesArchivos=pagina.getPathRaiz()+"siat/visualizar_versiones_archivo.jsp";						
						paginaVisualizarVersionesArchivos=UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos,"idArchivo", arch.getId());
						if (editar)//si puede eliminar solo tiene la ultima version se envia el parametro
							paginaVisualizarVersionesArchivos=UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos,PARAMETROS_PAGINAS.ELIMINAR_VERSION, "SI");	
						listaArchivos += "<a href=\"javascript:abrirPaginaParametros('"+paginaVisualizarVersionesArchivos+"',580,600)\" > V. "+(arch.getCantidadArchivosVersionados()+1)+"  </a>\n";						
					}else{
							if(editar)
								listaArchivos += UtilsGetHtmlResponsivo.getRefTextoBoton("",ICONO_FA.ELIMINAR
										,"", "eliminarAdjunto('" + tipoPreg + "'," + idPreg + "," + arch.getId() + ");");
					}
					listaArchivos+="<br/>";
				}
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", //proporcion,id,titulo,
						"Archivos", "", listaArchivos, false, false, "");//data,permitirRepetidos,requerido,helper
														
				return html; 
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVisualizarAdjuntosEdicionPregunta");
		}
		return html;
	}

	
	public String getHTMLVisualizarAdjuntosPregunta(Set archivosPreg) throws Exception{
		String html="";
		try{
			if(archivosPreg.size()>0){
				// Tengo un set con los ids de los archivos
				// Voy a cargar todos los archivos de la base para obtener su path
				String filtro = UtilsObjetosDominio.generarFiltroConIds(null, archivosPreg);
				Vector archivos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "id ascending", filtro);
				//este contador empieza desde 1
				int i = 1;
				Iterator it = archivos.iterator();
				while(it.hasNext()){
					Archivo arch = (Archivo)it.next();
					String nombreArch= arch.getNombre();
					int index = nombreArch.lastIndexOf(".");
					String ext = index < 0 ? "" : nombreArch.substring(index, nombreArch.length()).toLowerCase();

					if(ext.compareTo(".gif")==0 || ext.compareTo(".jpeg")==0 
							|| ext.compareTo(".jpg")==0 || ext.compareTo(".bmp")==0 || ext.compareTo(".png")==0){
						html += getHTMLVisualizarImagenAdjunto(arch);
					}else{
						html += getHTMLVisualizarAdjuntoDescargar(arch, i);
						i++;
					}
				}
				
				return html;
			}
			
		} catch(Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVisualizarArchivosAdjuntos");
		}
		return html;
	}

	
	public String getHTMLVisualizarImagenAdjunto(Archivo arch)throws Exception{
		String html="";
		try{
			
			if(arch!=null){
				html+="<div style=\"width:100%;\" >";	
				html+="<img src=\""+escaparHtml(getPath(arch.getPath())+arch.getNombre())+"\" style=\"max-width:100%\" alt=\""+escaparHtml(arch.getNombre())+"\" /> </div>\n";
			}
						
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVisualizarImagenAdjunto");
		}
		
		return html;
	}

	
	public String getHTMLVisualizarAdjuntoDescargar(Archivo arch, int i)throws Exception{
		String html ="";
		try{			
			//Verifica si el archivo fue escaneado por antivirus
			String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(arch);
			html += UtilsGetHtmlResponsivo.getRefArchivo("Archivo " + (i), 
					getPath(arch.getPath()) + "/" + arch.getNombre(), arch.getNombre());
			html += htmlIconoEscaneoAlerta + "<br/>";
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVisualizarAdjuntoDescargar");
		}
		return html;
	}

	
	public String getHTMLVisualizarAdjuntoDescargarOpcion(Archivo arch, String textoImagen, boolean eliminar, String onClick)throws Exception{
		String html ="";
		try{			
			
			//Verifica si el archivo fue escaneado por antivirus
			String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(arch);
			String datos = "";
			datos += UtilsGetHtmlResponsivo.getRefArchivo(textoImagen, 
									getPath(arch.getPath()) + arch.getNombre(), arch.getNombre());
			datos += htmlIconoEscaneoAlerta + "\n";
			if(eliminar){
				datos += TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.ELIMINAR, 1, onClick,
										"Haga clic para eliminar la imagen","");				
			}
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", //proporcion,id,titulo,
					"Imagen", "", datos, false, false, "");//data,permitirRepetidos,requerido,helper
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVisualizarAdjuntoDescargarOpcion");
		}
		
		return html;
		
	}

	
	public String getHTMLSelectPersonaCompartir()throws Exception{
		String html = "";
		try{
			html+="<span id=\"ajaxMultiplesPersonas\">";//para manejar un vector de string que se envia por ajax
			String htmlOptions="<option value=\"\" disabled=\"disabled\" class =\"opcionActiva\"  >PERSONAS</option> \n";
			//cargo el combo de personas
			html +=TagsHTML.inputSelectMultiple("multiplesPersonas", "", "", "", "","", false, "",false,htmlOptions);//nombre,dato,estilo,evento,script,requerido,tipo,conBD,htmlOptions
			html+="</span>";
			//guardo en session las opciones de personas para que ocupa las nuevas opciones
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR, htmlOptions);
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java" , "getHTMLSelectPersonaCompartir");
		}
		
		return html;
	}

	
	public String getHTMLSelectMultiplePersonas(Long idPersona, String nombre, String apellido)throws Exception{
		String html = "";
		try{
			String htmlOptionPersonasCompartidas="";
			htmlOptionPersonasCompartidas = (String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR);
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			nombre = persona.getNombre();//solo para imprimier en las directiva del script y no en las variables de ajax
			apellido = persona.getApellido();//solo para imprimier en las directiva del script y no en las variables de ajax
			htmlOptionPersonasCompartidas+="<option selected=\"selected\" value=\""+idPersona+"\">"+escaparHtml(nombre.replaceAll("_", " "))+", "+escaparHtml(apellido.replaceAll("_", " "))+"</option>\n";
			html +=TagsHTML.inputSelectMultiple("multiplesPersonas", "", "", "", "","", false, "",false,htmlOptionPersonasCompartidas);//nombre,dato,estilo,evento,script,requerido,tipo,conBD,htmlOptions
			
			//guardo en session las opciones de personas para que ocupa las nuevas opciones
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR, htmlOptionPersonasCompartidas);
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java" , "getHTMLSelectMultiplePersonas");
		}
		
		return html;	
	}

	//muestra las personas con las podra compartir la evaluacion
	public String getHTMLSelectMultiplePersonasCargar(Set personas)throws Exception{
		String html = "";
		try{
			String htmlcompartir = "";
			Vector idPersonas = new Vector();
			html+="<span id=\"ajaxMultiplesPersonas\">";
			htmlcompartir += "<option value=\"\" disabled=\"disabled\" class =\"opcionActiva\"  >PERSONAS</option> \n";
			Iterator itcc = personas.iterator();
			while(itcc.hasNext()){
				Persona persona = (Persona)itcc.next();
				Long idPersona = persona.getId();
				idPersonas.addElement(idPersona);
				String nombre = persona.getNombre();
				String apellido = persona.getApellido();
				htmlcompartir+="<option selected=\"selected\" value=\""+idPersona+"\">"+escaparHtml(nombre.replaceAll("_", " "))+", "+escaparHtml(apellido.replaceAll("_", " "))+"</option>\n";	
			}
			html +=TagsHTML.inputSelectMultiple("multiplesPersonas", "", "", "", "","", false, "",false,htmlcompartir);
			html+="</span>";
			//guardo en session las opciones de personas para que ocupa las nuevas opciones
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR, htmlcompartir);			
			return html;
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java" , "getHTMLSelectMultiplePersonasCargar");
		}
		
		return html;		
	}

	
	public String getHTMLVerPersonasCompartir(Set personas, String nombreDiv)throws Exception{
		String htmlcompartir = "";
		try {			
			Vector idPersonas = new Vector();
			if(!personas.isEmpty()) {
				htmlcompartir += personas.size()+" personas   ";
				htmlcompartir += UtilsGetHtmlResponsivo.getRefTextoBoton("",ICONO_FA.EXPANDIR
						, "","mostrarPersCompartir('ampliar_"+nombreDiv+"','"+nombreDiv+"')");	
				htmlcompartir +="<div id=\""+nombreDiv+"\" style=\"display:none\">\n";			
				Iterator itcc = personas.iterator();
				while(itcc.hasNext()){
					Persona persona = (Persona)itcc.next();
					Long idPersona = persona.getId();
					idPersonas.addElement(idPersona);
					String nombre = persona.getNombre();
					String apellido = persona.getApellido();
					htmlcompartir+="<p>"+escaparHtml(nombre.replaceAll("_", " "))+", "+escaparHtml(apellido.replaceAll("_", " "))+"</p>\n";	
				}
				htmlcompartir +="</div>\n";				
				return htmlcompartir;
			}else
				htmlcompartir +="Ninguna persona";
			
		} catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",  "getHTMLVerPersonasCompartir");
		}
		return htmlcompartir;
	}

	
	public String getHTMLVistaPreviaPregCF() throws Exception {
		String html = "";
		
		try {
			String listar = pagina.getParameter(PARAMETROS_PAGINAS.LISTAR); 	
			String textoRh = pagina.getParameter(PARAMETROS_PAGINAS.TEXTO_CF);					
			
			int orden = 0;
			String blanco  = new String(""); 
		    String textoFin = "";
			int pos = 0;
			int of = 1;
			
			Set conjPal = new HashSet();
		    
			while (textoRh!= null && pos < textoRh.length() ) {
				int a = textoRh.indexOf('[', pos);
				int b = textoRh.indexOf(']', a + 1);
				if (b == -1) {    
					textoFin += textoRh.substring(pos,textoRh.length());
					pos = textoRh.length() + 1;
				} else {
					blanco = textoRh.substring(a + 1, b);
					textoFin += textoRh.substring(pos,a)+"["+blanco.trim()+"]";
					Frase fr = new Frase(of, blanco.trim());
					conjPal.add(fr);
					of++;
					
					if ( textoRh.indexOf('[', b+1) == -1 ){
						pos = textoRh.length() + 1;
						textoFin += textoRh.substring(b+1, textoRh.length());
					}else
						pos = b + 1;
				}
			}
		
			boolean listaropc = false;
			if (listar==null) listaropc= false;
			else if (listar.compareTo("verdadero")==0) listaropc=true;
			
			
			int [] longPalabras = new int [conjPal.size()];
			if (!listaropc){
				for (int k=1; k<=conjPal.size();k++){
					Frase fraseorden = null;
					Iterator it = conjPal.iterator();
		       		while (it.hasNext()) {
		       			Frase fr = (Frase) it.next();
		       			if (fr.getOrden()==k) fraseorden=fr;
		       		}
		       		longPalabras[k-1] = fraseorden.getTexto().toString().length();
				}
			}
			
			Vector bco = new Vector();		
			int [] pos2 = controlEA.posicionesAleatorias(conjPal.size());
			for (int i=0; i<conjPal.size(); i++){
				Iterator it = conjPal.iterator();
	       		while (it.hasNext()) {
	       			Frase fr = (Frase) it.next();
	       			if (fr.getOrden() == pos2[i]){
	       				bco.add(fr);
	       			}
	       		}	       		
			}
			
			int posic = -1;
			Vector textoFijo = new Vector();
			int i=1;
			boolean seguir = true;
			while (posic < textoRh.length() && seguir){
				int a = textoRh.indexOf('[', posic);
				if (a != -1){
					int b = textoRh.indexOf(']', a + 1);
					if (b != -1) {
						textoFijo.addElement(textoRh.substring(posic+1, a));
						posic = b;
					}
					else{
						textoFijo.addElement(textoRh.substring(posic+1, textoRh.length()));
						seguir = false;
					}
					i++;
				}
				else{
					textoFijo.addElement(textoRh.substring(posic+1, textoRh.length()));
					seguir = false;
				}
			}	

			String idEval = pagina.getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
			String descripcion = pagina.getParameter("DescripcionPregunta");
			String esEx = pagina.getParameter("exAutoex");			
	
			String tipoEval = "Cuestionario";
			if (esEx!=null && esEx.compareTo("true")==0) tipoEval = "Examen";
			if (esEx!=null && esEx.compareTo("false")==0) tipoEval = "Autoexamen";
		
			Evaluacion eval = controlEA.levantarEvaluacion(new Long(idEval), tipoEval);
			html += "<h4>" + eval.getNombre() + "</h4>"; 
			html += "<h5>Vista previa pregunta Completar Frase</h5>"+ "<br/>";
			html += tarjetaPreguntaInicio("<b>Consigna:</b> "+ descripcion);
			
			for (int j = 0; j < textoFijo.size() - 1; j++) {
				html +=  textoFijo.elementAt(j); 
				
				if (listaropc){
					html += "      <select name=\"" + PARAMETROS_PAGINAS.RTA_CF + orden + (j+1) + "\">\n";
					html += "        <option value=\"\">Seleccionar</option>\n";
					
					for (int k=0; k<bco.size();k++){
						String cadena = (((Frase) bco.elementAt(k))).getTexto();
						html += "        <option value=\"" + cadena + "\">" + cadena  + "</option>\n";
					}
					html += "      </select>\n"; 
				}else{
					html += TagsHTML.inputText(PARAMETROS_PAGINAS.RTA_CF + orden + (j+1), 
							"",  "",  "",  "255",  "",  false, "", false, false);
				}				
			}	 						
			html+=textoFijo.elementAt(textoFijo.size()-1);
			
			html+=tarjetaFin();
			html += "<br/><br/><br/><br/>" + "\n";
			return html;		
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLVistaPreviaPregCF");	
		}

		return html;
	}

	
	public String getHTMLVistaPreviaPregAT() throws Exception{
		String html = "";
		
		try {
			String cant = pagina.getParameter("cant");
			
			String idPreg = pagina.getParameter("idPreguntaVP");
			
			PAsociacion preg = null;
			boolean existe = false;
			Vector imagenes = new Vector();
			if (idPreg!=null && idPreg.compareTo("")!=0 && idPreg.compareTo("null")!=0){		
				existe = true;
				preg = (PAsociacion) persistencia.getObjectoPorId("persistencia.dominio.PAsociacion", new Long(idPreg));
				for (int i=1; i<=preg.getCantOpciones(); i++){		
					Iterator it = preg.getParejaA().iterator();
					while (it.hasNext()) {
						Frase fr = (Frase) it.next();
						if (fr.getOrden()==i)
							imagenes.addElement(fr.getAdjunto());
					}	
				}
			}						
			
		
			
			int cantidad = Integer.parseInt(cant);
			Vector frasesA = new Vector();
			Vector frasesBAux = new Vector();
			
			for (int i=1; i<=cantidad; i++){
				String parejaA = pagina.getParameter(PARAMETROS_PAGINAS.PAREJAS_A+"_"+i);
				String parejaB = pagina.getParameter(PARAMETROS_PAGINAS.PAREJAS_B+"_"+i);
							
				
		    	Frase fr = new Frase(i, parejaA);
		    	if (existe){
		    		fr.setAdjunto((Archivo) imagenes.elementAt(i-1));
		    	}	    								    	
		    	frasesA.add(fr);
				
				Frase fr2 = new Frase(i, parejaB);
				frasesBAux.add(fr2);						
			}
			
			Vector frasesB = new Vector();			
			int [] pos = controlEA.posicionesAleatorias(frasesBAux.size());
			for (int i=0; i<frasesBAux.size(); i++){
				frasesB.add(frasesBAux.elementAt(pos[i]-1));
			}
			
			
			String idEval = pagina.getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
			String descripcion = pagina.getParameter("DescripcionPregunta");
			String esEx = pagina.getParameter("exAutoex");			
	
			String tipoEval = "Cuestionario";
			if (esEx!=null && esEx.compareTo("true")==0) tipoEval = "Examen";
			if (esEx!=null && esEx.compareTo("false")==0) tipoEval = "Autoexamen";
		
			Evaluacion eval = controlEA.levantarEvaluacion(new Long(idEval), tipoEval);
			html += "<h4>" + eval.getNombre() + "</h4>"; 
			html += "<h5>Vista previa pregunta Asociaci&oacute;n de T&eacute;rminos</h5><br/>";
			html += tarjetaPreguntaInicio("<b>Consigna:</b> "+ descripcion);
			
			int orden = 0;
			for (int i=0; i<frasesA.size(); i++){
				 Frase fraseA = (Frase) frasesA.elementAt(i);
				 
				    String opciones = "        <option value=\"\">Seleccionar</option>\n";
					for (int j=0; j<frasesB.size(); j++){
					  String cadena = ( (Frase) frasesB.elementAt(j)).getTexto();		
					  opciones += "        <option value=\"" + cadena + "\">" + cadena  + "</option>\n";
					}

					String col1 = fraseA.getTexto() + (fraseA.getAdjunto()!=null?getHTMLVisualizarImagenAdjunto(fraseA.getAdjunto()) :  "")  ;
					String flecha = UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion( ICONO_FA.FLECHA_DERECHA, "",  "", "Se asocia con");
					String col2 =  UtilsGetHtmlResponsivo.getHTMLAgruparAclCampo(flecha, TagsHTML.inputSelect(PARAMETROS_PAGINAS.RTA_AT + orden + (i+1), 
					 				"", "", "", "", "", false, "", false,  opciones));
					
					html += "<div style='background:"+(i % 2 == 0?"#d2d6d9": "#b9bfc3")+";padding:10px' >";
					html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col2);							
					html += "</div>";		
			}			
			
			html+=tarjetaFin();
			html += "<br/><br/><br/><br/>" + "\n";
		
			return html;	
			
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLVistaPreviaPregAT");	
		}
		
		return html;
	}

	
	
	public String getHTMLVistaPreviaPregFT() throws Exception{
		String html = "";
		
		try {
			String ordenOpc = pagina.getParameter(PARAMETROS_PAGINAS.ORDEN_ALFABETICO);
			
			boolean conOrden = true;
			boolean ordenAlfabetico = false;
			if (ordenOpc == null) conOrden = false;
			else if (ordenOpc.compareTo("verdadero") == 0) ordenAlfabetico = true;
			
			


			int p = 1;
			Vector conjPreguntas = new Vector(); 
			String preg_i = pagina.getParameter(PARAMETROS_PAGINAS.PREGUNTAS_FT + "_" + p);

			while ( preg_i != null ) {				
				conjPreguntas.add(preg_i);
				p++;
				preg_i = pagina.getParameter(PARAMETROS_PAGINAS.PREGUNTAS_FT + "_" + p);
			}

			int r = 1;
			Vector conjRtasAux = new Vector();
			String rta_i = pagina.getParameter(PARAMETROS_PAGINAS.RESPUESTAS_FT + "_" + r);
			
			while (rta_i!=null){			
				conjRtasAux.add(rta_i);
				r++;
				rta_i = pagina.getParameter(PARAMETROS_PAGINAS.RESPUESTAS_FT + "_" + r);		
			}
	
			
			
			int [] pos = controlEA.posicionesAleatorias(conjRtasAux.size());
			Vector conjRtas = new Vector();
			if (conOrden){
				for (int j=0; j<conjRtasAux.size(); j++){
					conjRtas.add(conjRtasAux.elementAt(pos[j]-1));
				}
				if (ordenAlfabetico) Collections.sort(conjRtas);
				
			} else conjRtas = conjRtasAux;
		
			
			String idEval = pagina.getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
			String descripcion = pagina.getParameter("DescripcionPregunta");
			String esEx = pagina.getParameter("exAutoex");			
	
			String tipoEval = "Cuestionario";
			if (esEx!=null && esEx.compareTo("true")==0) tipoEval = "Examen";
			if (esEx!=null && esEx.compareTo("false")==0) tipoEval = "Autoexamen";
		
			Evaluacion eval = controlEA.levantarEvaluacion(new Long(idEval), tipoEval);
			
			html += "<h4>" + eval.getNombre() + "</h4>"; 
			html += "<h5>Vista previa pregunta Formato Tabla</h5>"+ "<br/>";
			html += tarjetaPreguntaInicio("<b>Consigna:</b> "+ descripcion);
			
			
			html += "<div class='table-responsive'>";
			html += "<table  class='"+ ESTILOS_CSS.TABLA_SIMPLE +"'  >\n";

			 html+= " <thead> <tr>\n";
			 html+= "    <td width=\"35%\"></td>\n";
		
			 for (int i=0; i<conjRtas.size(); i++){
		    		String rtai = (String) conjRtas.elementAt(i);
		    		html+= "    <td><center>" + rtai + "</center></td>\n";
				}				
		 	 html+= "  </tr> </thead>  <tbody> \n";
	
			 for (int i=0; i<conjPreguntas.size(); i++){
		   		String pregi = (String) conjPreguntas.elementAt(i);
		   		html+= "  <tr>\n";
		   		html+= "    <td>"+ pregi + "</td>\n";
		   		for (int j=0; j<conjRtas.size(); j++){
		   			String rtai = (String) conjRtas.elementAt(j);
		   			int ord = 1;
		   			html += "<td><center>" +
		   					TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_FT + ord + "_Pr" + (i+1) , 
		   						"", rtai, "", "", "", "", j==0, false, "", false, "") +
		   					"</center></td>\n";		   			
		   		}
		   		html+= " </tr>\n";
	    	 }
			
			 html+= "  </tbody></table>\n";
			 html+= "</div>";
			 
			 html+=tarjetaFin();
			 html += "<br/><br/><br/><br/>" + "\n";
				
			 return html;
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLVistaPreviaPregFT");	
		}
		
		
	
		
		
		return html;
	}

	
	
	public String getHTMLVerExamen(Long idEval, boolean esExamen) throws Exception {
		String html = "";
		
		try {
			String tipoEval = "Autoexamen";
			if (esExamen) tipoEval = "Examen";
			
			Evaluacion eval = controlEA.levantarEvaluacion(idEval, tipoEval);
			
			boolean conCateg = eval.isConPregCategorias();
					
			Set preguntas = eval.getPreguntas();
			
			if (conCateg){
				Vector categorias = controlEA.obtenerCategoriasEvaluacion(idEval, tipoEval);				
				int pos = 1;
				for (int j = 0; j < categorias.size(); j++) {				
					CategoriaPregunta cp = (CategoriaPregunta) categorias.elementAt(j);
					String descrEditor = cp.getDescripcion().length()> 0 ? ": "+organizarTexto(cp.getDescripcion()) : "";
					html+= tarjetaCategoriaInicio("<b>"+cp.getTitulo()+"</b>"+descrEditor);

					
					Vector p1 = controlEA.obtenerPreguntasDeCategorias(cp.getId(), idEval, tipoEval);
																			
					if (p1.size() > 0){	
						for (int i = 0; i < p1.size(); i++) {
							PreguntaEx preg = (PreguntaEx) p1.elementAt(i);
							html+=getHTMLDatosPreguntaVistaDocente(preg, idEval, pos, false);	pos++;	
						}				
					}else{
						html+="No hay preguntas asignadas a esta categor&iacute;a"+ "\n";
					}
					
					html+= tarjetaFin()+"<br/>";
					
				}
				
				Vector p2 = controlEA.obtenerPreguntasSinCategorizar(idEval, tipoEval);
				
				if (p2.size() > 0){
					html+= tarjetaCategoriaInicio("<b>Preguntas Sin Categorizar</b>");
					
					for (int i = 0; i < p2.size(); i++) {												
						PreguntaEx preg = (PreguntaEx) p2.elementAt(i);
						html+=getHTMLDatosPreguntaVistaDocente(preg, idEval, pos, false);
						pos++;								
					}
					
					html+= tarjetaFin()+"<br/>";
				}
								
			}else{
			
				Vector preguntasEv = controlEA.ordenarPreguntasEvaluacion(preguntas, idEval);
				
				for (int pos = 1; pos <= preguntas.size(); pos++) {	
					PreguntaEx pregunta = (PreguntaEx) preguntasEv.elementAt(pos-1);
					html+=getHTMLDatosPreguntaVistaDocente(pregunta, idEval, pos, false)+"<br/>";
				}				
			}
			
			return html;
			
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLVerExamen");	
		}
		
		return html;		
	}

    public String getHTMLDatosPreguntaVistaDocente(PreguntaEx pregunta, Long idEval, int pos, boolean esCuest) throws Exception {
        String html = "";
        try {
            html = html + "<div id=\"tablaPreguntaEx\">\n";

            String tipoPregAO = "";
            Puntuacion puntuacion = pregunta.getPuntuacionPorId(idEval);
            double notaPregunta = puntuacion.getValor();
            // With random questions, mark whether this one is mandatory or random
            if (!esCuest) {
                if (persistencia.existeObjetoPorId(Examen.class.getName(), idEval)) {
                    Examen ex = (Examen) persistencia.getObjectoPorId(Examen.class.getName(), idEval);
                    if (ex.isPregsAleatorias()) {
                        tipoPregAO = "<b>" + (puntuacion.isObligatoria() ? " Pregunta Obligatoria " : " Pregunta Aleatoria ") + "</b> - ";
                    }
                } else {
                    Autoexamen autoex = (Autoexamen) persistencia.getObjectoPorId(Autoexamen.class.getName(), idEval);
                    if (autoex != null && autoex.isPregsAleatorias()) {
                        tipoPregAO = "<b>" + (puntuacion.isObligatoria() ? " Pregunta Obligatoria " : " Pregunta Aleatoria ") + "</b> - ";
                    }
                }
            }

            if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {
                PNumericaCalculada preg = (PNumericaCalculada) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getPregunta()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respuesta", preg.getRespuesta() + "", false, "");
            }
            if (!esCuest && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0)) {
                POpcionMultiple preg = (POpcionMultiple) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getPregunta()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                Vector frases = ordenarFrases(preg.getOpciones());
                html += "  <b>Respuestas Correctas</b><br/>";
                for (int j = 0; j < preg.getRespuestaCorrecta(); j++) {
                    Frase frasei = (Frase) frases.elementAt(j);
                    String colorT = j % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    html += frasei.getTexto() + (frasei.getAdjunto() != null ? getHTMLVisualizarImagenAdjunto(frasei.getAdjunto()) : "");
                    html += "</div>";
                }
                html += "  <br/><b>Otras Respuestas</b><br/>";
                for (int j = preg.getRespuestaCorrecta(); j < frases.size(); j++) {
                    Frase frasei = (Frase) frases.elementAt(j);
                    String colorT = j % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    html += frasei.getTexto() + (frasei.getAdjunto() != null ? getHTMLVisualizarImagenAdjunto(frasei.getAdjunto()) : "");
                    html += "</div>";
                }
            }
            if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
                PRespuestaAbierta preg = (PRespuestaAbierta) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getPregunta()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                html += " <b> Respuesta a desarrollar</b>\n";
            }
            if (!esCuest && pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
                PRespuestaCerrada preg = (PRespuestaCerrada) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getPregunta()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respuesta", preg.getRespuesta(), false, "");
            }
            if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {
                PVerdaderoFalso preg = (PVerdaderoFalso) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getPregunta()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respuesta", (preg.getRespuesta() ? "Verdadero" : "Falso"), false, "");
            }
            if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
                PCompletarFrase preg = (PCompletarFrase) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getDescripcion()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));
                String texto = preg.getTexto();
                texto = texto.replaceAll("\n", "<br/>");
                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Frase", texto, false, "");
            }
            if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
                PAsociacion preg = (PAsociacion) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getDescripcion()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                Vector frasesA = ordenarFrases(preg.getParejaA());
                Vector frasesB = ordenarFrases(preg.getParejaB());
                for (int i = 0; i < frasesA.size(); i++) {
                    Frase frasepos = (Frase) frasesA.elementAt(i);
                    Frase frasepos2 = (Frase) frasesB.elementAt(i);
                    String colorT = i % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    String col1 = frasepos.getTexto()
                            + (frasepos.getAdjunto() != null ? getHTMLVisualizarImagenAdjunto(frasepos.getAdjunto()) : "");
                    String flecha = UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.FLECHA_DERECHA, "", "", "Se asocia con");
                    String col2 = UtilsGetHtmlResponsivo.getHTMLAgruparAclCampo(flecha,
                            TagsHTML.inputText(PARAMETROS_PAGINAS.PAREJAS_B, "", frasepos2.getTexto(), "", "255", "", false, "", false, true));
                    html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col2);
                    html += "  </div>\n";
                }

            }
            if (!esCuest && pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
                PFormatoTabla preg = (PFormatoTabla) pregunta;
                html += tarjetaPreguntaInicio("(" + notaPregunta + " Puntos) - "
                        + tipoPregAO + " <b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getDescripcion()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                Vector preguntas2 = ordenarFrases(preg.getPreguntas());
                Vector rtasCorr = ordenarFrases(preg.getRespCorrectas());
                Vector respuestas = ordenarFrases(preg.getRespuestas());

                html += "  <b>Preguntas</b><br/>";
                for (int j = 1; j <= preguntas2.size(); j++) {

                    Frase frasei = (Frase) preguntas2.elementAt(j - 1);
                    String colorT = j % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Pregunta " + j + ":", frasei.getTexto(), false, "");
                    Frase fraserc = (Frase) rtasCorr.elementAt(j - 1);
                    html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respuesta Correcta:", fraserc.getTexto(), false, "");
                    html += "</div>";
                }
                html += "    <br/><b>Respuestas</b><br/>";
                for (int j = 1; j <= respuestas.size(); j++) {

                    Frase frasei = (Frase) respuestas.elementAt(j - 1);
                    String colorT = j % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respuesta " + j + ":", frasei.getTexto(), false, "");
                    html += "</div>";
                }
            }

            if (esCuest && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0)) {
                POpcionMultiple preg = (POpcionMultiple) pregunta;
                html += tarjetaPreguntaInicio("<b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getPregunta()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                Vector opciones = ordenarFrases(preg.getOpciones());
                for (int i = 1; i <= opciones.size(); i++) {
                    Frase fraseorden = (Frase) opciones.elementAt(i - 1);
                    String colorT = i % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Opción " + i + ":", fraseorden.getTexto(), false, "");
                    html += "</div>";
                }
            }

            if (esCuest && pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
                PRespuestaCerrada preg = (PRespuestaCerrada) pregunta;
                html += tarjetaPreguntaInicio("<b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getPregunta()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));
            }
            if (esCuest && pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
                PFormatoTabla preg = (PFormatoTabla) pregunta;
                html += tarjetaPreguntaInicio("<b>Tipo de Pregunta: </b>\n"
                        + obtenerTipoPregunta(pregunta)
                        + preg.getDescripcion()
                        + getHTMLVisualizarAdjuntosPregunta(preg.getAdjuntos()));

                Vector preguntas2 = ordenarFrases(preg.getPreguntas());
                Vector respuestas = ordenarFrases(preg.getRespuestas());
                html += "  <b>Preguntas</b><br/>\n";
                for (int j = 1; j <= preguntas2.size(); j++) {
                    Frase frasei = (Frase) preguntas2.elementAt(j - 1);
                    String colorT = j % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Pregunta " + j + ":", frasei.getTexto(), false, "");
                    html += "</div>";
                }
                html += "    <br/> <b>Respuestas</b><br/>\n";
                for (int j = 1; j <= respuestas.size(); j++) {
                    Frase frasei = (Frase) respuestas.elementAt(j - 1);
                    String colorT = j % 2 == 0 ? "#d2d6d9" : "#b9bfc3";
                    html += "<div style='background:" + colorT + ";padding:10px' >";
                    html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respuesta " + j + ":", frasei.getTexto(), false, "");
                    html += "</div>";
                }

                html += "</div>";
            }
            html += tarjetaFin();
            html += "</div>\n";
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLDatosPreguntaVistaDocente");
        }
        return html;
    }

    public String getHTMLRealizacionExamDocente(Long idExamen, boolean esExamen) throws Exception {
        String html = "";
        try {
            Vector datos = getHTMLResultadosRealizacionRapidaEval(idExamen, esExamen, true);
            html += (String) datos.elementAt(1);
            String msj = "";
            if (esExamen) {
                msj += "Caducada la fecha de realizaci&oacute;n se mostrar&aacute; la nota final s&oacute;lo si "
                        + "todas las preguntas son de calificaci&oacute;n autom&aacute;tica, y el cuadro comparativo de "
                        + "sus repuestas y las correctas si el docente configuró el examen "
                        + "para permitir Mostrar las Respuestas Correctas Al Alumno.</div><br/>\n";
            } else {
                msj += "Finalizado el autoexamen, se mostrar&aacute; el cuadro comparativo de "
                        + "sus repuestas y las correctas solo si agot&oacute; todos los intentos "
                        + "permitidos, y el docente configuró el autoexamen para permitir "
                        + "Mostrar las Respuestas Correctas Al Alumno, caso contrario "
                        + "s&oacute;lo ver&aacute; la nota final obtenida.</div><br/>\n";
            }
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("Atención!!", msj);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLRealizacionExamDocente");
        }
        return html;
    }

 	
	public String getHTMLVolverGestionDocente(String ancla) throws Exception {
		String html = "";
		try {
                       
			ContenidoGestionDocente contenidoGestionDoc = new ContenidoGestionDocente(pagina);
			// An empty anchor produces a link with no fragment. The anchor must be non-null.
			html += "<center><a href=\"" + contenidoGestionDoc.getPathNombrePagina()
					+ (ancla.length() > 0 ? "#" + ancla : "") + "\" >Volver a Evaluaciones</a></center>\n";
                        
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVolverGestionDocente");
		}

		return html;
	}


	public String getHTMLVolverNotasExamen(Long idExamen) throws Exception {
		String html = "";
		try {
			ContenidoEstadisticasExamen contenidoEstadisticasExamen = new ContenidoEstadisticasExamen(pagina);
			// Assumes the page path already has a query string, since the id is appended with '&'.
			String href = contenidoEstadisticasExamen.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + idExamen;
			html += "<center><a href=\"" + href + "\" >Volver a Notas del Examen</a></center>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVolverNotasExamen");
		}

		return html;
	}

	
	/**
	 * Devuelve el icono de condicion cumplida, o el de advertencia con su justificacion
	 */
	public String iconoCorrecto(boolean correcto, String just) {
		if (correcto) {
			return "&nbsp;&nbsp;" + TagsHTML.icon(ICONO_FA.CHECK, 2, "", "Correcto", "color:green") + "<br/>";
		} else {
			// Throws NullPointerException when just is null and correcto is false.
			if (just.length() > 0)
				just = "<small>&nbsp;&nbsp;&nbsp;" + just + "</small>";
			return "&nbsp;&nbsp;" + TagsHTML.icon(ICONO_FA.PRECAUCION, 2, "", "Incompleto", "color:#FFC300;") + just
					+ "<br/>";
		}
	}

	/**
	 * Muestra las condiciones de publicacion de la evaluacion, su estado y, si se cumplen,
	 * el boton para publicarla.
	 * 
	 * @param ancla
	 * @param idEval
	 * @return
	 * @throws Exception
	 */
	public String getHTMLBotonFinalizarEvaluacion(String ancla, Long idEval) throws Exception {
		String html = "";
		try {
			boolean todasCondiciones = true;
			ContenidoGestionDocente contenidoGestionDoc = new ContenidoGestionDocente(pagina);

			String tipoEval = "";
			boolean esExamen = false;
			// The anchor selects the evaluation type. Any anchor other than the three known ones
			// leaves tipoEval empty, so it is not treated as a questionnaire.
			if (ancla.compareTo("Examenes") == 0) {
				tipoEval = "Examen";
 				esExamen = true;
			}

			if (ancla.compareTo("Autoexamenes") == 0) {
				tipoEval = "Autoexamen";
 			}

			if (ancla.compareTo("Cuestionarios") == 0) {
				tipoEval = "Cuestionario";
			}

			Evaluacion eval = controlEA.levantarEvaluacion(idEval, tipoEval);

			Date hoy = new Date();
			html += "<fieldset>";
			html += "<legend>Condiciones de publicación</legend>";

			// fecha limite de disponibilidad mayor a la actual.
			boolean fechaCorrecta = hoy.before(eval.getFechaHoraFin());
			html += "<label><b>La fecha limite de disponibilidad es posterior a la actual.</b></label>"
					+ iconoCorrecto(fechaCorrecta,
							"Disponible hasta " + Utils.getStrSqlDate(eval.getFechaHoraFin()) + " &nbsp; "
									+ Utils.getHoraTimestamp(eval.getFechaHoraFin()) + "&nbsp;hs.");
			// todasCondiciones only ever goes from true to false. Each check ANDs into it, so one
			// failing condition blocks publishing.
			todasCondiciones = todasCondiciones && fechaCorrecta;

			// Questionnaires only need at least one question. Exams and self-exams also have their
			// score totals checked.
			if (tipoEval.compareTo("Cuestionario") == 0) // es para asegurarme si
																				// es un cuestionario.
			{
				// cumplio todas las condiciones si posee almenos una pregunta
				html += "<label><b>Posee alguna pregunta.</b></label>"
						+ iconoCorrecto(eval.cantidadPreguntas() > 0, "");
 
				todasCondiciones = todasCondiciones && (eval.cantidadPreguntas() > 0);
			} else // es examen o autoexamen
			{
  				// With no questions, the score checks are skipped and the evaluation is marked
  				// incomplete at once.
  				if (eval.cantidadPreguntas() == 0) {
					html += "<label><b>Posee alguna pregunta.</b></label>"
							+ iconoCorrecto(eval.cantidadPreguntas() > 0, "");
 					todasCondiciones = false;
				} else // si hay almenos una pregunta asignada
				{
					// si son preguntas aleatorias
					if (eval.isPregsAleatorias()) {

						// cantidad de preguntas aleatorias y obligatorias.
						Set preguntas = eval.getPreguntas();
						Iterator pregEx = preguntas.iterator();
						int cantActPO = 0;
						int cantActPA = 0;
						while (pregEx.hasNext()) {
							PreguntaEx preg = (PreguntaEx) pregEx.next();
							// A question's mandatory flag is read from its scoring for this
							// evaluation (idEval). The same question may be mandatory in one
							// evaluation and random in another.
							if (preg.getPuntuacionPorId(idEval).isObligatoria()) {
								cantActPO++;
							} else {
								cantActPA++;
							}
						}
					
						int cantPregsAleat = eval.getCantidadPAleatorias();
						// The random count is capped at the number of non-mandatory questions
						// actually present. Otherwise the total would count questions that don't
						// exist.
						if (eval.getCantidadPAleatorias() > cantActPA)
							cantPregsAleat = cantActPA;
						// obtengo el puntaje
						double puntPO = controlEA.cantPuntajeAsignadoPregsObligatorias(idEval, tipoEval);

						// calculo cuanto debe ser el total de las preguntas que no son
						// obligatorias.
						double califPA = controlEA.redondear((10 - puntPO) / eval.getCantidadPAleatorias(), 2);
						double puntTotalPA = califPA * cantPregsAleat;
						double puntajeTotal = puntPO + puntTotalPA;

						// The total is compared to 10 with exact double equality, so a rounded
						// per-question value can leave the total just off 10. Example: 10/3 rounds
						// to 3.33, and 3.33 * 3 = 9.99 fails the check.
						html += "<label><b>Se asigno a una puntuación total de 10 puntos.</b></label>\n"
								+ iconoCorrecto(puntajeTotal == 10, "Puntaje asignado: " + puntajeTotal);
 						todasCondiciones = todasCondiciones && (puntajeTotal == 10);

						// cantidad de preguntas obligatorias.
						if (eval.getCantidadPObligatorias() == 0) {
							html += "<label><b>No posee preguntas obligatorias.</b></label>\n";
						} else {
							if (eval.getCantidadPObligatorias() == 1) {
								html += "<label><b>Posee solo 1 pregunta obligatoria.</b></label>\n";
							} else {
								if (eval.getCantidadPObligatorias() > 1) {
									html += "<label><b>Posee solo " + eval.getCantidadPObligatorias()
											+ " preguntas obligatorias.</b></label>\n";
								}
							}
						}
						html += iconoCorrecto(cantActPO == eval.getCantidadPObligatorias(),
								"Cantidad preguntas obligatorias: " + cantActPO);
						todasCondiciones = todasCondiciones && (cantActPO == eval.getCantidadPObligatorias());

						// cantidad de preguntas aleatorias maximas.
						html += "<label><b>Posee más de " + eval.getCantidadPAleatorias() + " preguntas aleatorias.</b></label>\n"
								+ iconoCorrecto(cantActPA > eval.getCantidadPAleatorias(),
										"Cantidad preguntas aleatorias: " + cantActPA);
 						// The check needs strictly more non-mandatory questions than the
 						// configured random count. Having exactly as many does not meet the
 						// condition.
 						todasCondiciones = todasCondiciones && (cantActPA > eval.getCantidadPAleatorias());

					} else {
						// cumplio todas las condiciones si posee almenos una pregunta y todas las
						// notas asignadas dan 10.
						double notamaxima = controlEA.cantPuntajeAsignado(idEval, esExamen);

						boolean condicionNota = notamaxima == 10;
						todasCondiciones = todasCondiciones && condicionNota;
						html += "<label><b>Se asigno a una puntuación total de 10 puntos.</b></label>\n"
								+ iconoCorrecto(condicionNota, "Puntaje asignado: " + notamaxima);
					}
				}
			}

			String estado = null;
			String htmlAvisos = "";
			// Only when every condition holds does the page offer the publish flow, and even then
			// only if the critical-data check allows it.
			if (todasCondiciones) {
				estado = TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.CHECK, "black", "green")
						+ " Listo Para Publicar ";
 				String tipoPublicacion = "";
				if (eval.isPublicacionAutomatica()) {
					tipoPublicacion = "Si Ud. muestra esta evaluación a los alumnos, recién se podrá efectuar cuando se cumplan las fechas de disponibilidad.(Publicación Automática)";
				} else {
					tipoPublicacion = "Si Ud. muestra esta evaluación a los alumnos, a partir de dicho instante podrá ser efectuada.(Publicación Manual)";
				}

				// --- Control datos críticos ---
				htmlAvisos += "<br>";
				htmlAvisos += verDatosCriticos(eval, UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "El " + tipoEval
						+ " cumple todas las condiciones para su publicación, de todos modos, ver el control de tu evaluación y controlarlo con las recomendaciones." + tipoPublicacion),true);

				// The publish button starts hidden. The "Continuar" button reveals it and its help
				// text, so the teacher has to acknowledge the recommendations first.
				if ( isSePuedeCrearEvaluacionSegunDatosCriticos()){
					htmlAvisos += "<input name=\"btnContinuar\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AZUL+"\" id=\"btnContinuar\" value=\"Ya controle las condiciones de publicación, Continuar\" onClick=\"$('#btn_FinalizarEval').show();$('#evaluacionHelp').show();\" />\n";
					htmlAvisos += "<center >\n";
					// The target URL appends the anchor directly after "finalizar" and carries the
					// evaluation id as idEvalPubl.
					htmlAvisos += "<input type=\"button\"  style=\"display:none;\"  id=\"btn_FinalizarEval\" name=\"btn_FinalizarEval\"  class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" value=\"Publicar y Reservar Evaluación\" style=\"text-align:center;\" onClick=\"mensajeMostrarEval('"
							+ contenidoGestionDoc.getPathNombrePagina() + "&EfectuarPublicacion=true&finalizar=finalizar" + ancla + "&idEvalPubl=" + idEval + "','" + tipoEval
							+ "','" + ancla + "')\">\n";
					htmlAvisos += "<small id=\"evaluacionHelp\" style=\"display:none;\" class=\"form-text text-muted\">Los estudiantes recién podrán acceder <b>cuando se cumpla la fecha y hora de inicio de disponibilidad de la evaluación</b><br><i>(automáticamente se habilita un botón que dice \"Acceder\" que podrán observar desde la herramienta Evaluaciones)</i>.</small>";
					htmlAvisos += "</center>\n";
				}

	 			

			} else {
				// muestra el estado "En Construcción" y el control de datos críticos.
				estado = TagsHTML.iconoDoble(ICONO_FA.ARCHIVO, ICONO_FA.EDITAR, "black", "blue")
						+ "&nbsp;&nbsp;&nbsp;En Construcción";
 
				// --- Control datos críticos ---
				htmlAvisos += verDatosCriticos(eval,"",false);

			}

			html += "<br/><label><b>Estado</b></label>" + estado + "\n" + "<br/>";
			
 			// Ventana modal con las restricciones para publicar
			String TEXTO_MOTIVO_CONTROLES = "Las Evaluaciones en EVELIA son una de las herramientas que requieren sincronicidad,"
					+ " y para garantizar una buena experiencia en ella es que realizamos ciertos controles.";  
 				// data-target must match the id given to the modal below, "basic-modal-content",
 				// or the button opens nothing.
 				html += "<button type='button' id=\"botonDudasInscripcionOnline\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AMARILLO+"\" "
						+ "style=\"padding:5px 15px;margin-right:15px;font-size:1em;\" data-toggle=\"modal\" data-target=\"#basic-modal-content\" >Ver las restricciones para publicar</button><br>\n";
				TEXTO_MOTIVO_CONTROLES += "<br>Por razones de recursos disponibles para su normal funcionamiento, tener en cuenta que un número elevado de estudiantes que"
					+ " realizan la evaluación produce una gran demanda sincrónica sobre el sistema, que sumado a los usuarios que habitualmente utilizan EVELIA,"
					+ " puede experimentar inconvenientes. Para evitar dicha situación, considere las siguientes recomendaciones:\r\n"
					+ "<ul class=\"lead\"><li>Que cada instancia de evaluación no supere los "+ CANTIDAD_ESTUDIANTES_POR_HORA_ACCEDIENDO_TAREAS_CRITICAS +" estudiantes aproximadamente (si son mas, extender el tiempo de disponibilidad del exámen, esto bajará el promedio de estudiantes riendiendo por hora; sino dividir la evaluación en 2 o mas instancias en distintos horarios).</li> \r\n"
					+ "<li>Si hay alguna evaluación publicada en el mismo horario, por favor modificar la fecha u horario hacia un espacio donde el sistema no tenga evaluaciones programadas.</li>"
					+ "<li>Además, recomendamos para una mejor experiencia, evitar las franjas de horarios donde el sistema tiene mayor demanda (donde más usuarios acceden), ellas son: 10,30hs a 12,30hs y 16hs a 19,30hs aproximadamente.</li></ul>"; 
 				
			html+=
					UtilsGetHtmlResponsivo.getHTMLVentanaModal("basic-modal-content",70,"Controles en la creación de Evaluaciones",
							 UtilsGetHtmlResponsivo.getHTMLAlertaMensajeSinIcono("alert-secondary", "<h3 class=\"display-4\">Atención, sobre crear la evaluación</h3>", "<p class=\"lead\">"+TEXTO_MOTIVO_CONTROLES+"<br></p>", false));
  			html += "<br>" + htmlAvisos;
			html += "</fieldset>";

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",
					"getHTMLBotonFinalizarEvaluacion");
		}

		return html;
	}

	

	public void eliminarPreguntas() throws Exception {

		try {
			Vector idsPreguntas = new Vector();
			String[] idsPregEliminar = pagina.getParameterValues(PARAMETROS_PAGINAS.ID_PREGUNTA_EV);
			// Throws NullPointerException when the parameter is absent, and that error goes to
			// generarExcepcion. A non-numeric id fails the same way, and nothing is deleted.
			for (int i = 0; i < idsPregEliminar.length; i++) {
				String item = idsPregEliminar[i];
				idsPreguntas.add(new Long(item));
			}
			// The removal call is made only for a non-empty id list.
			if (idsPreguntas.size() > 0) {
				controlEA.eliminarPreguntas(idsPreguntas, new Vector());
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "eliminarPreguntas");
		}
	}

	public String getHTMLLinkBaseDatos(String permGestCuest) throws Exception {
		String html = "";
		try {

			ContenidoGestionBD contenidoBD = new ContenidoGestionBD(pagina);
			String href = contenidoBD.getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.ACCESO_BD + "=BDG&accesoInicial=Si";
			html += TagsHTML.botonSubmenu("", "", "Base de datos de preguntas", ICONO_FA.BASE_DATOS,
					"Base de datos de preguntas", "MM_goToURL('parent','" + href + "')", false,
					"Base de datos de preguntas");

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLLinkBaseDatos");
		}

		return html;
	}

	// opciones numericas de un select, de inicio a fin con el incremento dado
	public String getHTMLselect(int inicio, int fin, int seleccionado, int incr) throws Exception {
		String html = new String("");
		try {
			// The loop includes fin. An incr of 0 or less never ends when inicio <= fin.
			for (int i = inicio; i <= fin; i = i + incr) {
				String nro = new Integer(i).toString();
				// Single-digit values are zero-padded to two characters, so 5 becomes "05".
				// Negative single digits such as -1 are already two characters and are left
				// unpadded.
				if (nro.length() == 1)
					nro = "0" + nro; // para que aparezca 01, 02, etc
				// The selected value is matched on the number, not the padded text.
				if (i == seleccionado)
					html += "\t\t<option value=\"" + nro + "\" selected>" + nro + "</option>\n";
				else
					html += "\t\t<option value=\"" + nro + "\" >" + nro + "</option>\n";
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLselect");
		}
		return html;
	}

	public String quitarEstiloHTML(String string) {
		String stringRetorno = "";
		string = string.replaceAll("&aacute;", "á");
		string = string.replaceAll("&eacute;", "é");
		string = string.replaceAll("&iacute;", "í");
		string = string.replaceAll("&oacute;", "ó");
		string = string.replaceAll("&uacute;", "ú");
		string = string.replaceAll("&ntilde;", "ñ");
		string = string.replaceAll("&Aacute;", "Á");
		string = string.replaceAll("&Eacute;", "É");
		string = string.replaceAll("&Iacute;", "Í");
		string = string.replaceAll("&Oacute;", "Ó");
		string = string.replaceAll("&Uacute;", "Ú");
		string = string.replaceAll("&Ntilde;", "Ñ");
		string = string.replaceAll("&nbsp;", " ");
		// Entity decoding must run before this step: each entity ends in ';', so replacing
		// semicolons first would leave the entities undecoded.
		string = string.replaceAll(";", ",");
		// Closing tags are removed before opening ones. The reluctant '.*?' stops at the first
		// '>', so text between tags survives. Example: "<b>hola</b>" becomes "hola".
		string = string.replaceAll("\\</.*?>", "");
		string = string.replaceAll("\\<.*?>", "");
 		stringRetorno = string;
 		return stringRetorno;
	}

	
	
	public String quitarEstiloHTML2(String string){
		String stringRetorno="";
		// replaceAll treats its first argument as a regex, but these entity patterns hold no
		// special characters, so they match literally. Only the Spanish accented vowels and ñ are
		// decoded.
		string=string.replaceAll("&aacute;", "á");
		string=string.replaceAll("&eacute;", "é");
		string=string.replaceAll("&iacute;", "í");
		string=string.replaceAll("&oacute;", "ó");
		string=string.replaceAll("&uacute;", "ú");
		string=string.replaceAll("&ntilde;", "ñ");
		
		string=string.replaceAll("&Aacute;", "Á");
		string=string.replaceAll("&Eacute;", "É");
		string=string.replaceAll("&Iacute;", "Í");
		string=string.replaceAll("&Oacute;", "Ó");
		string=string.replaceAll("&Uacute;", "Ú");
		string=string.replaceAll("&Ntilde;", "Ñ");

		stringRetorno=string;
		return stringRetorno;
	}

	/**
	 * Escapes only <, >, double and single quotes; an ampersand is left as is, so existing
	 * entities in the text stay intact.
	 */
	private String escaparTexto(String texto){
		if (texto==null)
			return texto;
		return texto.replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}


	

	public String getPath(String path){
		return ControlCalendario.getPath(path);
	}

	
	public void agregarModificarPreguntasAEvaluacion(Long idEval, String tipoEval,Long idPreg, String tipoPreg)throws Exception{
		try{
			Evaluacion eval=controlEA.levantarEvaluacion(idEval, tipoEval);
			Set preg=eval.getPreguntas();
			Iterator iter=preg.iterator();
			boolean existe=false;
			while(iter.hasNext()){
				PreguntaEx pregunta=(PreguntaEx)iter.next();		
				// Keeps looping after a match, so the whole question set is always walked.
				if(pregunta.getId().equals(idPreg))
						existe=true;
			}
			if (!existe)
				controlEA.agregarPreguntaAEvaluacion(idPreg,tipoPreg,idEval,tipoEval);
			else{	
				// Points are recalculated only when the question is already in the evaluation, the
				// type is not "Cuestionario" and random questions are enabled; a new question is
				// added with no recalculation.
				if ((tipoEval.compareTo("Cuestionario")!=0)&&(eval.isPregsAleatorias())){
					int cantPA=eval.getCantidadPAleatorias();
					double puntPregsOblig=controlEA.cantPuntajeAsignadoPregsObligatorias(idEval, tipoEval);
					// Spreads what is left of the 10 points after the mandatory questions evenly
					// over the random ones, e.g. (10 - 4) / 3 = 2.0 each. If
					// getCantidadPAleatorias() is 0 the division gives infinity or NaN instead of
					// throwing.
					double puntPA=((double)10-puntPregsOblig)/cantPA;
					puntPA=Utils.redondear(puntPA, 2);
					controlEA.recalcularPuntajePregsAleatorias(puntPA, idEval, tipoEval);	
				}
			}
		}catch(Exception ee){Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "agregarModificarPreguntasAEvaluacion");}
	}

	

	public String getHTMLVerComparacionRespuestasAlumno(final Long idExFin, final String usuario,final boolean mostrarComparacion) throws Exception{
		String html="";
		try{
		ExamenFinalizado exFin=(ExamenFinalizado)persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado",idExFin);							
		Evaluacion eval=exFin.getEvaluacion();
		html+="<h4><strong>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "+escaparTexto(eval.getNombre())+"</strong></h4><br/>\n";
		// Only the exact text "Docente" counts as a teacher view, which also shows the student's
		// name.
		boolean esDocente= (usuario.compareTo("Docente")==0)?true:false;
		if (esDocente){
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno:", escaparTexto(exFin.getAlumno().getNombreYApellido()), false, "");			
		}
		Vector respuestas=controlEA.ordenarRespuestasMostrarExamen(exFin.getRespuestas());
		if(eval.isConPregCategorias()){
			Vector categorias=controlEA.obtenerCategoriasEvaluacion(eval.getId(), "Examen");
			// pos keeps counting across categories and on into the uncategorized answers, so
			// question numbers run on through the whole exam.
			int pos=1;
			for (int j=0;j<categorias.size();j++){
				CategoriaPregunta cp=(CategoriaPregunta)categorias.elementAt(j);	
				Vector r=obtenerRespuestasDeCategorias(respuestas, cp.getId(), eval.getId());
				if(r.size()>0){
					// The category description goes through organizarTexto rather than
					// escaparTexto, so it keeps its markup, while the title is escaped.
					String descrEditor=(cp.getDescripcion().length()>0)?": "+organizarTexto(cp.getDescripcion()):"";
					html+=tarjetaCategoriaInicio("<b>"+escaparTexto(cp.getTitulo())+"</b>"+descrEditor);
					for (int i=0;i<r.size();i++){
						RespuestaEx respEx=(RespuestaEx)r.elementAt(i);
						html+=getHTMLMostrarComparacion(respEx.getTipoPreg(),respEx.getPreg(),respEx, eval.getId(), pos, true, true,esDocente,"","",mostrarComparacion);
						pos++;						
					}
					html+=tarjetaFin()+"<br/>";;
				}
			}
			Vector r=obtenerRespuestasSinCategorizar(respuestas,eval.getId());
			if(r.size()>0){
				for (int i=0;i<r.size();i++){
					RespuestaEx respEx=(RespuestaEx)r.elementAt(i);
					html+=getHTMLMostrarComparacion(respEx.getTipoPreg(),respEx.getPreg(),respEx, eval.getId(), pos, true, true,esDocente,"","",mostrarComparacion);
					pos++;
					html+="<br/>";
				}
			}
		}else{//Muestro las respuestas ordenadas por sus preguntas			
			// pos starts at 1 for display, hence the pos-1 index.
			for (int pos=1;pos<=respuestas.size();pos++){
				RespuestaEx respEx=(RespuestaEx)respuestas.elementAt(pos-1);
				html+=getHTMLMostrarComparacion(respEx.getTipoPreg(),respEx.getPreg(),respEx, eval.getId(), pos, true, true,esDocente,"","",mostrarComparacion);
				html+="<br/>\n";
			}	
		}//end else
	}catch(Exception ee){Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLVerComparacionRespuestasAlumno");}
	return html;		
	}

	

	
	//RECUPERAR RTA A PREGUNTA
	protected Vector obtenerRespuestasDePreguntas(Vector preguntasEv, Vector rtasEvOrden) throws Exception{
		Vector respuestasEv=new Vector();
		try{
			PreguntaEx pregOrden;
			RespuestaEx rta;
			for(int j=0;j<preguntasEv.size();j++){
				pregOrden=(PreguntaEx)preguntasEv.elementAt(j);
				// Collects every answer for each question in the order of preguntasEv, so a
				// question with several answers adds them all, and answers to questions not in the
				// list are dropped.
				for (int k=0;k<rtasEvOrden.size();k++){
					rta=(RespuestaEx)rtasEvOrden.elementAt(k);
					if (Objects.equals(rta.getPreg().getId(), pregOrden.getId())){
						respuestasEv.add(rta);
					}
				}
			}
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "obtenerRespuestasDePreguntas");}
		return respuestasEv;
	}

	
	public String getHTMLPreguntaAlumno(Long idEx,PreguntaEx preg, int orden, RespuestaEx resp, boolean conCateg,ExamenFinalizado exFin, Long idPersona) throws Exception {
		String html = "";
		
		
		try {
			String valor = "";
			Vector valoresRta = null;
			
			if (resp != null) {
				valor = resp.getRespuesta();
				valoresRta = ordenarFrases(resp.getConjRespuesta());
				html += TagsHTML.inputHidden("actual_IdRespuesta", "", resp.getId().toString()); 
				html += TagsHTML.inputHidden("actual_IdPregunta", "", preg.getId().toString()); 
				html += TagsHTML.inputHidden("actual_TipoPregunta", "", preg.getTipoPreg()); 
			}
			
			String tarjetaFin = ""; //cierre de la tarjeta de categoria
			if (conCateg) {
				//Categoria
				CategoriaPregunta categPreg = preg.getCategoriaPorId(idEx);
				if (categPreg != null) {
					String descrEditor = categPreg.getDescripcion().length() > 0 ? ": " + organizarTexto(categPreg.getDescripcion()) : ""; //este llega sin formatear
					html += tarjetaCategoriaInicio("<b>" + categPreg.getTitulo() + "</b>" + descrEditor);
					tarjetaFin = tarjetaFin();
				}
			}		
			//le agrego par la responsividad
			html+="<div id=\"tablaPreguntaEx\">\n ";
		
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
				PAsociacion pregAT = (PAsociacion)preg;	
				html += tarjetaPreguntaInicio("<b>Consigna:</b> " + pregAT.getDescripcion() + getHTMLVisualizarAdjuntosPregunta(pregAT.getAdjuntos()));							
				Vector frasesA = ordenarFrases(pregAT.getParejaA());	
				Vector frasesAux = ordenarFrases(pregAT.getParejaB());	
				Vector frasesB = new Vector();
				Iterator iter;
				String filtroFrases = "";
				//HAGO frasesB mas restringido							
				iter = frasesAux.iterator();
				while (iter.hasNext()) {
					Frase fr = (Frase) iter.next();							
					filtroFrases = filtroFrases + " id == " + fr.getId() + " |";
				}
				if (filtroFrases.length()>2)
					filtroFrases = filtroFrases.substring(0, filtroFrases.length()-2);
				frasesB = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase","texto",filtroFrases);
									
				for (int i=0; i < frasesA.size(); i++) {
					Frase frasepos = (Frase)frasesA.elementAt(i);
					if (valoresRta != null) {
						valor = ((Frase)valoresRta.elementAt(i)).getTexto();
						html +=TagsHTML.inputHidden("oculto_IdFrase_"+i, "", ((Frase)valoresRta.elementAt(i)).getId().toString()); 
					}
				
				    String col1 = frasepos.getTexto() + (frasepos.getAdjunto() != null ? getHTMLVisualizarImagenAdjunto(frasepos.getAdjunto()) : "");
				    String opciones="";
				    opciones ="        <option value=\"\">Seleccionar</option>\n";
										
					for (int j=0; j < frasesB.size(); j++) {
						String cadena = ((Frase) frasesB.elementAt(j)).getTexto();;
						String select = "";
						if (valor.compareTo(cadena) == 0) {
							select = "selected";
						}
						opciones+="        <option value=\""+cadena+"\" "+select+">"+cadena+"</option>\n";
					}
					
					String flecha=UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.FLECHA_DERECHA, "","", "Se asocia con");							
					String col2 = UtilsGetHtmlResponsivo.getHTMLAgruparAclCampo(flecha,TagsHTML.inputSelect(PARAMETROS_PAGINAS.RTA_AT + orden + (i+1), "", "", "", "", "", false,"", false,opciones) )	;
										
					html+="<div style='background:"+(i % 2==0 ? "#d2d6d9" : "#b9bfc3") +";padding:10px' >";
					html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col2);
					
					html+="</div>";						
				}
			}			

		
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {		
				PCompletarFrase pregCF = (PCompletarFrase) preg;	
				html += tarjetaPreguntaInicio("<b>Consigna:</b> " + pregCF.getDescripcion() + getHTMLVisualizarAdjuntosPregunta(pregCF.getAdjuntos()));							
				
				
									
				String texto = pregCF.getTexto(); //por si tiene cambios de linea
				texto = texto.replaceAll("\n", "<br/>");
									
				html+="<div style=\"padding: 0 0 0 10px\">";
											
				boolean listaropc = pregCF.getMostrarOpciones();
				Vector blancos = ordenarFrases(pregCF.getBlancos());
										
				int[] longPalabras = new int[blancos.size()];
				
				//se almacena la longitud de cada palabra que debe completar el usuario. Si es lista de opciones no hace falta
				if (!listaropc) {
					for (int i=1; i <= blancos.size(); i++) {
						Frase fraseorden = (Frase)blancos.elementAt(i-1);
						longPalabras[i-1] = fraseorden.getTexto().toString().length();
					}
				}
										
												
				Vector bco = new Vector();
				Iterator iter;
				String filtroFrases = "";
				//HAGO bco mas restringido							
				iter = blancos.iterator();
				while (iter.hasNext()) {
					Frase fr = (Frase) iter.next();							
					filtroFrases = filtroFrases + " id == " + fr.getId() + " |";
				}
				if (filtroFrases.length()>2)
					filtroFrases = filtroFrases.substring(0, filtroFrases.length()-2);
				
				bco = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase","texto",filtroFrases);
					
				
				int i=1; //contador de cantidad de cuadrados
				int posic = -1;
				Vector textoFijo = new Vector();
				boolean seguir = true;
				while (posic<texto.length() && seguir){ //recorre todo el texto
					int a = texto.indexOf('[',posic);
					if (a != -1){ //encontro un cuadrado
						int b = texto.indexOf(']',a+1);		
						if (b != -1){ //encontro el cierre del cuadrado
							textoFijo.addElement(texto.substring(posic+1,a));  //+1 para no tomar el ] anterior
							posic = b;
						}else{
							textoFijo.addElement(texto.substring(posic+1,texto.length()));
							seguir = false;
						}
						i++;
					}else{
						textoFijo.addElement(texto.substring(posic+1,texto.length()));
						seguir = false;
					}
				}
												
										
				for (int j=0; j < textoFijo.size()-1; j++) {
					html+=textoFijo.elementAt(j);
					if (valoresRta != null) {
						valor = ((Frase)valoresRta.elementAt(j)).getTexto();
						html+=TagsHTML.inputHidden("oculto_IdFrase_"+j, "", ((Frase)valoresRta.elementAt(j)).getId().toString());
					}
				
					if (listaropc) {
						html+="      <select name=\""+PARAMETROS_PAGINAS.RTA_CF+orden+(j+1)+"\" id=\""+PARAMETROS_PAGINAS.RTA_CF+orden+(j+1)+"\">\n";
						html+="        <option value=\"\">Seleccionar</option>\n";		
						for (int k=0; k < bco.size(); k++) {
							String cadena = ((Frase) bco.elementAt(k)).getTexto();	
							String select="";
							if (valor.compareTo(cadena) == 0) {
								select="selected";
							}							
							html+="        <option value=\""+cadena+"\" "+select+" >"+cadena+"</option>\n";
						}
					html+="      </select>\n";	
					}
					else{
						html+="<input type=\"text\" id=\""+PARAMETROS_PAGINAS.RTA_CF+orden+(j+1)+"\" name=\""+PARAMETROS_PAGINAS.RTA_CF+orden+(j+1)+"\" value=\""+escaparAtributo(valor)+"\" maxLength='255' />\n";
					}
				}
				html+=textoFijo.elementAt(textoFijo.size()-1);
				html+="    </div>\n";	
			}
			
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {				
				PNumericaCalculada pregNC = (PNumericaCalculada) preg;	
				html += tarjetaPreguntaInicio("<b>Pregunta:</b> " + pregNC.getPregunta() + getHTMLVisualizarAdjuntosPregunta( pregNC.getAdjuntos()));							
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Respuesta Num&eacute;rica", PARAMETROS_PAGINAS.RTA_NC+orden, TagsHTML.inputText(PARAMETROS_PAGINAS.RTA_NC+orden, "", valor, "",  "255","", false, "",false,false) ,false, false, "");

			}
			
			
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {														
				POpcionMultiple pregOM = (POpcionMultiple)preg;									
				html += tarjetaPreguntaInicio("<b>Pregunta:</b> " +pregOM.getPregunta() + getHTMLVisualizarAdjuntosPregunta( pregOM.getAdjuntos()));							
									
				Vector frase = new Vector();
				if (resp != null) {
					Vector ordenFr =  persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion","orden","respuestaEx.id=="+resp.getId());
									
					for (int i=0; i < ordenFr.size(); i++) {
						RespuestaExOrdenOpcion respOrd = (RespuestaExOrdenOpcion) ordenFr.elementAt(i);
						frase.addElement(respOrd.getFrase());
					}									
				}else {
					Vector frasesAux = ordenarFrases(pregOM.getOpciones());		
					int pos[] = controlEA.posicionesAleatorias(pregOM.getCantOpciones());  //devuelve un vector de numeros random no repetidos de 1 a cantOpciones
					for (int i=0; i<pregOM.getCantOpciones();i++){
						frase.addElement(frasesAux.elementAt(pos[i]-1));
					}
					if (pregOM.isOrdenAlfabetico()){ //filtrar y ordenar alfabeticamente los objetos						
					   String filtroFrases = "";
					   Iterator iter = frase.iterator();
				        while (iter.hasNext()) {
				             Frase fr = (Frase) iter.next();							
				             filtroFrases = filtroFrases + " id == " + fr.getId() + " |";
				        }
				     if (filtroFrases.length()>2)
						 filtroFrases = filtroFrases.substring(0, filtroFrases.length()-2);
					   frase = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase","texto",filtroFrases);
					}										
				}
									
				if (!pregOM.isUnaRespuesta() && valoresRta != null) {
					for (int i=0; i < valoresRta.size(); i++) {
						Frase frRespAnt = (Frase)valoresRta.elementAt(i);
						html +=TagsHTML.inputHidden("oculto_IdFrase_"+i, "", frRespAnt.getId().toString()); 
					}
				}							
				for (int i=0; i < pregOM.getCantOpciones(); i++) {
					Frase fraseorden = (Frase) frase.elementAt(i);
					
					if (fraseorden.getTexto() != null &&  fraseorden.getTexto().compareTo("") != 0) {						
						html+="<div style='background:"+(i % 2==0 ? "#d2d6d9" : "#b9bfc3") +";padding:10px' >";
										
						boolean marcar = false;
						String check="";
						if (pregOM.isUnaRespuesta()) {
							if (valor.compareTo("") != 0 && valor.compareTo(fraseorden.getId().toString()) ==0)
								marcar = true;
							
							check = TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_OM+orden,"",fraseorden.getId().toString(),"","","","",marcar,false,"",false,"");
				                    
							}else {
									
									if (valoresRta != null) {
										for (int k=0; k < valoresRta.size(); k++) {
											Frase fr = (Frase)valoresRta.elementAt(k);
											if (fr.getTexto().equals(fraseorden.getId().toString())) {
												marcar = true;
											}
										}
									}										
									
									check = TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.RTA_OM+orden+"_"+(i+1),"",fraseorden.getId().toString(),"","","","",marcar,  "",false, "");
							
							}
						
						html+= UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(1,check,  fraseorden.getTexto()+ ( fraseorden.getAdjunto() != null ? getHTMLVisualizarImagenAdjunto(fraseorden.getAdjunto()) :""));						
						html+="</div>";								
					}					
				
				}
									
			
			}
			
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {	
				PRespuestaAbierta pregRA = (PRespuestaAbierta) preg;	
				html += tarjetaPreguntaInicio("<b>Pregunta:</b> " +pregRA.getPregunta()  + getHTMLVisualizarAdjuntosPregunta( pregRA.getAdjuntos()));							
				html+=" <b> Respuesta</b><br/>\n";	
				html+=" <textarea name=\""+PARAMETROS_PAGINAS.RTA_RA+orden+"\" id=\""+PARAMETROS_PAGINAS.RTA_RA+orden+"\" cols=\"50\" rows=\"6\" ></textarea>\n";	
				
				
				//Con examen finalizado registrado se activa el editor con la respuesta cargada
				if (exFin != null){
					html+="<script language=\"javascript\" type=\"text/javascript\">createEditor('"+PARAMETROS_PAGINAS.RTA_RA+orden+"','"+organizarPreguntaTextArea(valor)+"');</script>\n";
				}
			}
			
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
				PRespuestaCerrada pregRC = (PRespuestaCerrada) preg;	
				html += tarjetaPreguntaInicio("<b>Pregunta:</b> " +pregRC.getPregunta()  + getHTMLVisualizarAdjuntosPregunta( pregRC.getAdjuntos()));							
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Respuesta", PARAMETROS_PAGINAS.RTA_RC+orden, TagsHTML.inputText(PARAMETROS_PAGINAS.RTA_RC+orden, "", valor, "",  "255","", false, "",false,false) ,false, false, "");
							
			}
								
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {				
				PVerdaderoFalso pregVF = (PVerdaderoFalso)preg;	
				html += tarjetaPreguntaInicio("<b>Pregunta:</b> " +pregVF.getPregunta()  + getHTMLVisualizarAdjuntosPregunta( pregVF.getAdjuntos()));							
									
				String col1 = TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_VF+orden,"","verdadero","","","","",(valor.compareTo("") != 0 && valor.compareTo("verdadero") == 0),false,"",false,"Verdadero");
				String col2 = TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_VF+orden,"","falso","","","","",(valor.compareTo("") != 0 && valor.compareTo("falso") == 0),false,"",false,"Falso");
					
				html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col2);
			}
								
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {	
				PFormatoTabla pregFT = (PFormatoTabla) preg;	
				html += tarjetaPreguntaInicio("<b>Consigna:</b> " +pregFT.getDescripcion()  + getHTMLVisualizarAdjuntosPregunta(pregFT.getAdjuntos()));							
									
				Vector frasePreg =  ordenarFrases(pregFT.getPreguntas());	
								
				Vector frasesRta = new Vector();
				if (resp != null) {
					Vector ordenFr =  persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion","orden","respuestaEx.id=="+resp.getId());
					for (int i=0; i < ordenFr.size(); i++) {
						RespuestaExOrdenOpcion respOrd = (RespuestaExOrdenOpcion) ordenFr.elementAt(i);
						frasesRta.addElement(respOrd.getFrase());
						}
				}else {
					Vector fraseRtaAux = ordenarFrases(pregFT.getRespuestas());	
					int pos[] = controlEA.posicionesAleatorias(pregFT.getCantRespuestas());  //devuelve un vector de numeros random no repetidos de 1 a cantRespuestas
					for (int i=0; i<pregFT.getCantRespuestas();i++){
						frasesRta.addElement(fraseRtaAux.elementAt(pos[i]-1));
					}
					if (pregFT.isOrdenAlfabetico()){ //filtrar y ordenar alfabeticamente los objetos						
						   String filtroFrases = "";
						   Iterator iter = fraseRtaAux.iterator();
					        while (iter.hasNext()) {
					             Frase fr = (Frase) iter.next();							
					             filtroFrases = filtroFrases + " id == " + fr.getId() + " |";
					        }
					     if (filtroFrases.length()>2)
							 filtroFrases = filtroFrases.substring(0, filtroFrases.length()-2);
					     frasesRta = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase","texto",filtroFrases);
						}	
				}
									
									
				html+="<div class='table-responsive'>";
				html+="<table  class='"+ESTILOS_CSS.TABLA_SIMPLE+"'  >\n";
				html+=" <thead> <tr>\n";
				html+="    <td width=\"35%\"></td>\n";
									
				for (int i=0; i < frasesRta.size(); i++) {
					Frase rtai =  (Frase)frasesRta.elementAt(i);
					html+="    <td><center>"+rtai.getTexto()+"</center></td>\n";
				}

				html+="  </tr></thead><tbody>\n";
							
				for (int i=0; i < frasePreg.size(); i++) {
					Frase pregi =  (Frase)frasePreg.elementAt(i);								
					html+="  <tr>\n";
					html+="    <td>"+pregi.getTexto()+"</td>\n";									
					valor = "";
					if (valoresRta != null) {
						valor = ((Frase)valoresRta.elementAt(i)).getTexto();
						html+=TagsHTML.inputHidden("oculto_IdFrase_"+i, "", ((Frase)valoresRta.elementAt(i)).getId().toString()); 
					}
									
					for (int j=0; j < frasesRta.size(); j++) {										
						Frase rtai =  (Frase)frasesRta.elementAt(j);										
						html+="    <td><center>"; 
						html+=TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_FT+orden+"_Pr"+(i+1), "", rtai.getTexto(),  "", "", "", "",valor.compareTo("") != 0 && valor.compareTo(rtai.getTexto()) == 0,false, "",false, "");
						html+="   </center></td>\n";													
					}
					html+=" </tr>\n";							
				}						
				html+=" </tbody></table></div>\n";
				}
			
			
			html+=tarjetaFin();	
			
			//CIERRE DIVISOR DE RESPONSIVIDAD	
			html+=" </div>\n";	
			
			//CIERRE TARJETA CATEGORIA				
			html+= tarjetaFin;
		
					
			if (exFin != null) {
				controlEA.registrarSeguimientoExamen(idPersona, false, exFin.getId(), exFin,Utils.hoySqlDate(), "Visualiza la pregunta de " + obtenerTipoPregunta(preg) + "  nro: " + orden);				
			}		
	
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+ ".java", "getHTMLPreguntaAlumno");
		}
			return html;
	}

	private static String escaparAtributo(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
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

	
	
	public String tarjetaCategoriaInicio(String titulo) {
		return (new StringBuffer()).append("  <div class='card bg-warning'><div class='card-header' style='background-color: #ffe085 !important;' >")
				.append(titulo).append("</div>\n")
				.append("  <div class='card-body' style='background-color: #fef2cf !important;padding:0.5em'>\n").toString();
	}

	
	public String tarjetaPreguntaInicio(String titulo) {
		return (new StringBuffer("<div class='card bg-light'>  \t\t<div class='card-header'>")).append(titulo).append("</div>   \t\t<div class='card-body' style='padding:0.5em'>").toString();
	}

	
	public String tarjetaFin() {
		return "</div> </div>";
	}

	
	
	/**
	 * Writes the hidden "oculto_" inputs that carry a question's answer, named by its position
	 * pos. For a multi-part answer each part gets its own input, numbered from 1. With no resp
	 * every input gets an empty value.
	 */
	protected String crearParametroOculto(PreguntaEx preg, int pos, boolean isCuest, RespuestaEx resp) throws Exception{
		String html = "" ;
		try {
			String tipoPreg = preg.getTipoPreg();
			String valor = "";
			Vector frasesRta = null;
			
			if (resp != null) {
				valor = resp.getRespuesta();
				frasesRta = ordenarFrases(resp.getConjRespuesta());
			}		
			
			if (tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0){
				
				PAsociacion pA = (PAsociacion)preg;
				html += TagsHTML.inputHidden("cantOpcAT" + pos, "",String.valueOf(pA.getCantOpciones()));
				
				for(int i = 1; i <= pA.getCantOpciones(); i++){
					
					
					// The i-th part takes the text of the (i-1)-th ordered phrase. Fewer phrases
					// than getCantOpciones() throws, which the catch below hands to
					// generarExcepcion.
					if(frasesRta != null) {//debo modificar el valor de la respuesta
						valor = ((Frase) frasesRta.elementAt(i-1)).getTexto();
					}
					
					// The name is a plain concatenation with no separator, so pos 1 with option 12
					// and pos 11 with option 2 both end in "112".
					html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_AT + pos + i, "", valor);
				}
			}
			
			if (tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0){
				PCompletarFrase pCF = (PCompletarFrase)preg;
				html += TagsHTML.inputHidden("cantOpcCF" + pos,"", String.valueOf(pCF.getBlancos().size()));
				for(int i = 1; i <= pCF.getBlancos().size(); i++){
					if(frasesRta != null) {//debo modificar el valor de la respuesta
						valor = ((Frase) frasesRta.elementAt(i-1)).getTexto();
					}
					html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_CF + pos + i, "",valor );
				}
			}
			
			if (tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0){
				
				html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_NC + pos, "", valor);
			}

			if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0){
				POpcionMultiple pOM = (POpcionMultiple)preg;
								
				if(pOM.isUnaRespuesta() == false) {

					html += TagsHTML.inputHidden("cantOpcOM" + pos, "", String.valueOf(pOM.getCantOpciones()));

					int opc = 1;
					Iterator itOp = pOM.getOpciones().iterator();
					while(itOp.hasNext()) {
						
					
						Frase frOp = (Frase)itOp.next();
						String value =  frOp.getId().toString();
						// In questionnaire mode every checkbox carries "checked" instead of the
						// phrase id.
						if(isCuest) value = "checked";
						
						// Each checkbox is suffixed "_" + opc, so the order of getOpciones()
						// decides which option gets which number.
						html += TagsHTML.inputCheckbox("oculto_" + PARAMETROS_PAGINAS.RTA_OM + pos + "_" + opc,  "", value,  "",  "",  "",  "", false,  "display:none;",  false, "");

						opc++;
					} 
					
				} else {
					// A single-answer multiple choice question always gets the fixed value "1",
					// whatever resp holds.
					html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_OM + pos, "", "1");
				}
			}
			
			
			
			// -------------------------------------- Respuesta abierta ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0){
				html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_RA + pos, "",valor);
			}
			
			//-------------------------------------- Respuesta cerrada ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0){
				html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_RC + pos, "",valor);
			}
			
			
			//-------------------------------------- Verdadero - falso ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0){
				// Anything other than exactly "verdadero" or "falso" is blanked, so case or
				// spacing differences are also cleared.
				if( (valor.compareTo("verdadero") != 0) && (valor.compareTo("falso") != 0)) {
					valor = "";
				}
				html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_VF + pos, "", valor);
			}
			
			

			//-------------------------------------- Formato tabla ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0){
				PFormatoTabla pFT = (PFormatoTabla)preg;
				html += TagsHTML.inputHidden("cantPregFT" + pos, "", String.valueOf(pFT.getCantPreguntas()));
				for(int i = 1; i <= pFT.getCantPreguntas(); i++){
					
					if(frasesRta != null) {//debo modificar el valor de la respuesta
						valor = ((Frase) frasesRta.elementAt(i-1)).getTexto();
					}
					html += TagsHTML.inputHidden("oculto_" + PARAMETROS_PAGINAS.RTA_FT + pos + "_Pr" + i, "", valor);
				}
				// This early return gives the same result as falling through, since nothing
				// further is appended.
				return html;			
			}

		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "crearParametroOculto");
		}
		return html;
	}

	
	/**
	 * Builds a RespuestaEx from the request parameters of question index i. Parameter names use i
	 * + 1, so index 0 reads question 1. Returns null only after generarExcepcion handles a
	 * failure.
	 */
	public RespuestaEx obtenerRespuesta(String tipoPreg, PreguntaEx preg, int i) throws Exception{
		
		try {
			String respuesta = "";
			Set conjResp = null;
			// -------------------------------------- Asociacion de terminos ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0){
				conjResp = new HashSet();
				// The first two association parameters are always read and stored, even when null.
				String rtaAT1 = pagina.getParameter(PARAMETROS_PAGINAS.RTA_AT + (i + 1) + "1");
				String rtaAT2 = pagina.getParameter(PARAMETROS_PAGINAS.RTA_AT + (i + 1) + "2");
				Frase fr1 =  new Frase(1, rtaAT1);
				Frase fr2 =  new Frase(2, rtaAT2);

				conjResp.add(fr1);
				conjResp.add(fr2);

				// Se pueden agregar mas pares de la izquierda
				String rtaAT_j = pagina.getParameter(PARAMETROS_PAGINAS.RTA_AT + (i + 1) + "3");
				int k = 4;
				while(rtaAT_j != null) {
					// k runs one ahead of the suffix just read, so the id is k-1. For example,
					// suffix "3" is read with k = 4 and stored with id 3.
					Frase frJ =  new Frase(k-1,rtaAT_j);
					conjResp.add(frJ);
					rtaAT_j = pagina.getParameter(PARAMETROS_PAGINAS.RTA_AT + (i+1) + k);
					k++;
				}
			}
			
			// -------------------------------------- Completar frase ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0){
				conjResp = new HashSet();
				String rtaCF = pagina.getParameter(PARAMETROS_PAGINAS.RTA_CF + (i + 1) + "1");
				if(rtaCF != null) {
					rtaCF = rtaCF.trim();
				}
				
				// The first blank is stored even when missing, with null text. Blanks from suffix
				// 2 onward are added only while present and are trimmed.
				Frase fr1 = new Frase(1,rtaCF);
				conjResp.add(fr1);
				String rtaCF_j = pagina.getParameter(PARAMETROS_PAGINAS.RTA_CF + (i + 1) + "2");
				int k = 3;
				while(rtaCF_j != null) {
					Frase frJ =  new Frase(k-1,rtaCF_j.trim());
					conjResp.add(frJ);
					rtaCF_j = pagina.getParameter(PARAMETROS_PAGINAS.RTA_CF + (i + 1) + k);
					k++;
				}
			}
			
			// -------------------------------------- Numerica calculada ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0){
				respuesta =  pagina.getParameter(PARAMETROS_PAGINAS.RTA_NC + (i + 1));
			}

			//-------------------------------------- Opcion multiple ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0){
				POpcionMultiple  pregOM = (POpcionMultiple)preg;

				if(pregOM.isUnaRespuesta() == false) {
					conjResp = new HashSet();
					int nro = 1;
					// Only checked boxes send a parameter, so ids are renumbered 1, 2, 3 over the
					// checked ones and do not keep the option number. For example, options 2 and 4
					// checked become ids 1 and 2.
					for(int opc = 1; opc <= pregOM.getCantOpciones(); opc++) {
						String opcion = pagina.getParameter(PARAMETROS_PAGINAS.RTA_OM + (i + 1) + "_" + opc);
						
						if(opcion != null){
							Frase fr1 = new Frase(nro, opcion);
							conjResp.add(fr1);
							nro++;
						}
					}
				} else {//es de una respuesta
					respuesta = pagina.getParameter(PARAMETROS_PAGINAS.RTA_OM + (i + 1));
				}
			}

			
			// -------------------------------------- Respuesta abierta ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0){
				respuesta = pagina.getParameter(PARAMETROS_PAGINAS.RTA_RA + (i + 1));
			}

			//-------------------------------------- Respuesta cerrada ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0){
				respuesta =  pagina.getParameter(PARAMETROS_PAGINAS.RTA_RC + (i + 1));
				if(respuesta != null) {
					respuesta = respuesta.trim();
				}
			}
			
			
			//-------------------------------------- Verdadero - falso ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0){
				respuesta =  pagina.getParameter(PARAMETROS_PAGINAS.RTA_VF + (i + 1));
			}


			//-------------------------------------- Formato tabla ---------- //
			if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0){
				PFormatoTabla  pregFT = (PFormatoTabla)preg;
				int cantOpc = pregFT.getPreguntas().size();

				conjResp = new HashSet();
				
				for(int cp = 0; cp < cantOpc; cp++) {
					String rtaFT1 = pagina.getParameter(PARAMETROS_PAGINAS.RTA_FT + (i + 1) + "_Pr" + (cp+1));
					String rtaPregFT = "";
					// A missing table answer is stored as "" so every row keeps a phrase with id
					// cp+1.
					if(rtaFT1 != null) {
						rtaPregFT = rtaFT1;
					} 
					Frase fr1 = new Frase(cp+1,rtaPregFT);
					conjResp.add(fr1);
				}
			 
			}
										
			RespuestaEx resp = new RespuestaEx();
			resp.setTipoPreg(tipoPreg);
			resp.setConjRespuesta(conjResp);		
			
			// A null single answer is normalised to "". conjResp stays null for question types
			// that have no parts.
			if(respuesta != null){
				resp.setRespuesta(respuesta);
			} else {
				resp.setRespuesta("");
			}
			return resp;
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "obtenerRespuesta");
		}
		return null; 
	}

	
	/**
	 * Collects the "oculto_IdFrase_" parameters, indexed from 0, with no question position in the
	 * name, so it assumes the request holds one question's ids.
	 */
	public Vector obtenerIdsFrasesRespuesta(PreguntaEx preg) throws Exception{
		
		try {
			Vector idsFrases = new Vector();

			if(preg.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
				PAsociacion pregAT = (PAsociacion)preg;
				for(int i = 0; i < pregAT.getCantOpciones(); i++) {
					String idFrase = pagina.getParameter("oculto_" + "IdFrase_"  + i);
					// Here a missing id is added as null, which keeps each entry's index equal to
					// i.
					idsFrases.add(idFrase);
				}
			}

			if(preg.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
				PCompletarFrase pregCF = (PCompletarFrase)preg;
				for(int i = 0; i < pregCF.getBlancos().size(); i++) {
					String idFrase = pagina.getParameter("oculto_" + "IdFrase_"  + i);
					idsFrases.add(idFrase);
				}
			}
			
			if(preg.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
				PFormatoTabla pregFT = (PFormatoTabla)preg;
				for(int i = 0; i < pregFT.getCantPreguntas(); i++) {
					String idFrase = pagina.getParameter("oculto_" + "IdFrase_"  + i);
					idsFrases.add(idFrase);
				}
			}
			
			if(preg.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
				POpcionMultiple pregOM = (POpcionMultiple)preg;
				if(pregOM.isUnaRespuesta() == false) {//puede tener multiples respuestas
					for(int i = 0; i < pregOM.getOpciones().size(); i++) {
						String idFrase = pagina.getParameter("oculto_" + "IdFrase_"  + i);
						// For multiple choice, missing ids are skipped, so index positions no
						// longer match option numbers.
						if(idFrase != null){
							idsFrases.add(idFrase);
						}
					}
				}
			}			
			
			return idsFrases;
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "obtenerIdsFrasesRespuesta");
		}
		return null; 
	}

    /**
     * Rebuilds the answer to question i (0-based) from the hidden "oculto_" fields of the page.
     * Field names use i + 1, so question 0 reads "oculto_" + prefix + "1" + suffix. Types that
     * take several parts fill the set, and the rest fill the single string. If anything throws,
     * the error is reported and null is returned.
     */
    public RespuestaEx obtenerRespuestaOculta(String tipoPreg, PreguntaEx preg, int i) throws Exception {
        try {
            String respuesta = "";
            RespuestaEx resp = new RespuestaEx();
            Set conjResp = null;
            if (tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
                conjResp = new HashSet();
                // Term pairs 1 and 2 are always added, even when their parameter is missing, so
                // the set always holds at least two phrases.
                String rtaAT1 = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_AT).append(i + 1).append("1").toString());
                String rtaAT2 = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_AT).append(i + 1).append("2").toString());
                Frase fr1 = new Frase(1, rtaAT1);
                Frase fr2 = new Frase(2, rtaAT2);
                conjResp.add(fr1);
                conjResp.add(fr2);
                // Later parts are read in sequence from suffix 3 and stop at the first missing
                // parameter. Each phrase's order matches its suffix: the field ending in 3 becomes
                // Frase(3, ...).
                String rtaAT_j = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_AT).append(i + 1).append("3").toString());
                int k = 4;
                while (rtaAT_j != null) {
                    Frase frJ = new Frase(k - 1, rtaAT_j);
                    conjResp.add(frJ);
                    rtaAT_j = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_AT).append(i + 1).append(k).toString());
                    k++;
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
                conjResp = new HashSet();
                // Blanks are trimmed so surrounding spaces don't affect the comparison when
                // grading.
                String rtaCF = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_CF).append(i + 1).append("1").toString());
                if (rtaCF != null) {
                    rtaCF = rtaCF.trim();
                }
                Frase fr1 = new Frase(1, rtaCF);
                conjResp.add(fr1);
                String rtaCF_j = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_CF).append(i + 1).append("2").toString());
                // Same scan as for term association, starting at blank 2 and stopping at the first
                // gap.
                int k = 3;
                while (rtaCF_j != null) {
                    Frase frJ = new Frase(k - 1, rtaCF_j.trim());
                    conjResp.add(frJ);
                    rtaCF_j = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_CF).append(i + 1).append(k).toString());
                    k++;
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {
                respuesta = pagina.getParameter("oculto_" + PARAMETROS_PAGINAS.RTA_NC + (i + 1));
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
                POpcionMultiple pregOM = (POpcionMultiple) preg;
                if (pregOM.isUnaRespuesta() == false) {
                    conjResp = new HashSet();
                    // Only checked options are stored, numbered consecutively. If options 1 and 3
                    // of 4 are checked, the set gets Frase(1, opt1) and Frase(2, opt3); the text
                    // is what the page submitted for that option.
                    int nro = 1;
                    for (int opc = 1; opc <= pregOM.getCantOpciones(); opc++) {
                        String opcion = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_OM).append(i + 1).append("_").append(opc).toString());
                        if (opcion != null) {
                            Frase fr1 = new Frase(nro, opcion);
                            conjResp.add(fr1);
                            nro++;
                        }
                    }
                } else {
                    // With a single answer, one field (with no "_opc" suffix) holds the chosen
                    // value.
                    respuesta = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_OM).append(i + 1).toString());
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
                respuesta = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_RA).append(i + 1).toString());
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
                respuesta = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_RC).append(i + 1).toString());
                if (respuesta != null) {
                    respuesta = respuesta.trim();
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {
                respuesta = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_VF).append(i + 1).toString());
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
                conjResp = new HashSet();
                // Table rows use the suffix "_Pr" + row number; rows are read from 1 until the
                // first missing one.
                String rtaFT1 = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_FT).append(i + 1).append("_Pr1").toString());
                Frase fr1 = new Frase(1, rtaFT1);
                conjResp.add(fr1);
                String rtaFT_j = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_FT).append(i + 1).append("_Pr2").toString());
                int k = 3;
                while (rtaFT_j != null) {
                    Frase frJ = new Frase(k - 1, rtaFT_j);
                    conjResp.add(frJ);
                    rtaFT_j = pagina.getParameter(new StringBuffer("oculto_").append(PARAMETROS_PAGINAS.RTA_FT).append(i + 1).append("_Pr").append(k).toString());
                    k++;
                }
            }
            resp.setTipoPreg(tipoPreg);
            resp.setConjRespuesta(conjResp);
            // A missing single answer is stored as "", so grading can compare strings without null
            // checks. Multi-part types also end with "".
            if (respuesta != null) {
                resp.setRespuesta(respuesta);
            } else {
                resp.setRespuesta("");
            }
            return resp;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "obtenerRespuestaOculta");
            return null;
        }
    }

    /**
     * Returns the score earned by one answer. Partial credit is rounded to 2 decimals. Unknown
     * types, wrong answers and any exception give 0, because the error is reported and the method
     * falls through to return notaPreg.
     */
    public double obtenerCalifRespuesta(Long idExamen, RespuestaEx resp, PreguntaEx preg) throws Exception {
        double notaPreg = 0;
        try {
            String tipoPreg = resp.getTipoPreg();
            if (tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
                PAsociacion preg2 = (PAsociacion) (preg);
                // Both sides are put in order so that the i-th correct term is compared with the
                // i-th submitted term. Missing or null submissions count as "".
                Vector frasesB = ordenarFrases(preg2.getParejaB());
                Vector frasesRta = ordenarFrases(resp.getConjRespuesta());
                int cantOpcCorr = 0;
                for (int i = 0; i < frasesB.size(); i++) {
                    String rtaCorr_i = ((Frase) frasesB.elementAt(i)).getTexto();
                    String rta_i = "";
                    if (frasesRta.size() > i) {
                        rta_i = ((Frase) frasesRta.elementAt(i)).getTexto();
                    }
                    if (rta_i == null) {
                        rta_i = "";
                    }
                    if (rta_i.compareTo(rtaCorr_i) == 0) {
                        cantOpcCorr++;
                    }
                }
                // Score is proportional to matched terms: worth 10, with 3 of 4 matched, 10 * 3 /
                // 4 = 7.5.
                double nota = ((preg2.getPuntuacionPorId(idExamen).getValor() * cantOpcCorr) / preg2.getCantOpciones());
                notaPreg = Utils.redondear(nota, 2);
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
                PCompletarFrase preg2 = (PCompletarFrase) (preg);
                Vector bco = ordenarFrases(preg2.getBlancos());
                Vector frasesRta = ordenarFrases(resp.getConjRespuesta());
                int cantOpcCorr = 0;
                for (int i = 0; i < bco.size(); i++) {
                    String rtaCorr_i = ((Frase) bco.elementAt(i)).getTexto();
                    String rta_i = "";
                    if (frasesRta.size() > i) {
                        rta_i = ((Frase) frasesRta.elementAt(i)).getTexto();
                    }
                    if (rta_i == null) {
                        rta_i = "";
                    }
                    // The match ignores accents and letter case, so "Árbol" equals "arbol".
                    if (eliminarAcentos(rta_i).compareToIgnoreCase(eliminarAcentos(rtaCorr_i)) == 0) {
                        cantOpcCorr++;
                    }
                }
                // The divisor is the number of submitted phrases, not the number of blanks. With 2
                // submitted and 1 right, 10 * 1 / 2 = 5.
                double nota = ((preg2.getPuntuacionPorId(idExamen).getValor() * cantOpcCorr) / frasesRta.size());
                notaPreg = Utils.redondear(nota, 2);
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {
                PNumericaCalculada preg2 = (PNumericaCalculada) (preg);
                double rta = 0;
                // An empty or non-numeric answer leaves rta at 0. When the expected result is
                // itself 0, rta is set to -1 so that such an answer cannot match.
                if (resp.getRespuesta().compareTo("") != 0) {
                    try {
                        rta = Double.parseDouble(resp.getRespuesta());
                    } catch (Exception ex) {
                        if (preg2.getRespuesta() == 0) {
                            rta = -1;
                        }
                    }
                } else {
                    if (preg2.getRespuesta() == 0) {
                        rta = -1;
                    }
                }
                // Exact double equality: only an answer that parses to exactly the stored value
                // earns the points.
                if (rta == preg2.getRespuesta()) {
                    notaPreg = preg2.getPuntuacionPorId(idExamen).getValor();
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
                POpcionMultiple preg2 = (POpcionMultiple) (preg);
                Vector opciones = ordenarFrases(preg2.getOpciones());
                if (preg2.isUnaRespuesta()) {
                    Frase frCorr = null;
                    // The correct option is the one with order 1. The submitted answer must be
                    // that option's id written as a string.
                    Iterator it = preg2.getOpciones().iterator();
                    while (it.hasNext()) {
                        Frase fr = (Frase) it.next();
                        if (fr.getOrden() == 1) {
                            frCorr = fr;
                        }
                    }
                    if (resp.getRespuesta().compareTo(String.valueOf(frCorr.getId())) == 0) {
                        notaPreg = preg2.getPuntuacionPorId(idExamen).getValor();
                    }
                } else {
                    Vector frasesRta = ordenarFrases(resp.getConjRespuesta());
                    // Checking as many boxes as there are options always scores 0, so selecting
                    // everything cannot earn points.
                    if (frasesRta.size() != opciones.size()) {
                        int cantOpcIncorr = 0;
                        int cantOpcCorr = 0;
                        Set idsSeleccionados = new HashSet();
                        for (int i = 0; i < frasesRta.size(); i++) {
                            String id_frase_sel = ((Frase) frasesRta.elementAt(i)).getTexto();
                            // A repeated id is counted only once, so it cannot add extra credit.
                            if (!idsSeleccionados.add(id_frase_sel)) {
                                continue;
                            }
                            boolean correcta = false;
                            for (int j = 0; j < opciones.size() && correcta == false; j++) {
                                Frase fr = (Frase) opciones.elementAt(j);
                                // An option counts as correct when its order is at most
                                // getRespuestaCorrecta(), so the correct options are the first
                                // ones in order.
                                if (id_frase_sel.compareTo(fr.getId().toString()) == 0 && fr.getOrden() <= preg2.getRespuestaCorrecta()) {
                                    correcta = true;
                                }
                            }
                            if (correcta) {
                                cantOpcCorr++;
                            } else {
                                cantOpcIncorr++;
                            }
                        }
                        double valorPreg = preg2.getPuntuacionPorId(idExamen).getValor();
                        // Credit is shared among the correct options: worth 10 with 2 correct,
                        // picking 1 of them gives 5. Wrong picks do not subtract here.
                        double nota = (valorPreg * cantOpcCorr) / (double) preg2.getRespuestaCorrecta();
                        notaPreg = Utils.redondear(nota, 2);
                        // all correct options chosen but also some wrong ones: half the score
                        if (nota == valorPreg && cantOpcIncorr > 0) {
                            notaPreg = Utils.redondear(nota / (double) 2, 2);
                        }
                    } else {
                        notaPreg = 0;
                    }
                    frasesRta.size();
                    preg2.getRespuestaCorrecta();
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
                String rta = resp.getRespuesta();
                PRespuestaCerrada preg2 = (PRespuestaCerrada) (preg);
                // Compared ignoring accents and case, the same way as for completing a phrase.
                if (eliminarAcentos(rta).compareToIgnoreCase(eliminarAcentos(preg2.getRespuesta())) == 0) {
                    notaPreg = preg2.getPuntuacionPorId(idExamen).getValor();
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {
                PVerdaderoFalso preg2 = (PVerdaderoFalso) (preg);
                boolean rtacorr = preg2.getRespuesta();
                if (rtacorr) {
                    // Only the exact strings "verdadero" and "falso" are recognised.
                    if (resp.getRespuesta().compareTo("verdadero") == 0) {
                        notaPreg = preg2.getPuntuacionPorId(idExamen).getValor();
                    }
                } else {
                    if (resp.getRespuesta().compareTo("falso") == 0) {
                        notaPreg = preg2.getPuntuacionPorId(idExamen).getValor();
                    }
                }
            }
            if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
                PFormatoTabla preg2 = (PFormatoTabla) (preg);
                Vector respuestasAl = ordenarFrases(resp.getConjRespuesta());
                Vector respCorr = ordenarFrases(preg2.getRespCorrectas());
                Vector respuestas = ordenarFrases(preg2.getRespuestas());
                int cantPregCorr = 0;
                // The loop runs over the submitted rows, and each row is compared with the correct
                // entry at the same position.
                for (int j = 0; j < respuestasAl.size(); j++) {
                    Frase frRtaCorr = (Frase) respCorr.elementAt(j);
                    String rta = frRtaCorr.getTexto();
                    // the number of the correct answer follows a 10-character prefix
                    rta = rta.substring(10, rta.length());
                    // Converted to a 1-based index into the ordered answer list, which is why 1 is
                    // subtracted.
                    int nroRC = Integer.parseInt(rta);
                    String frRtaAl = "";
                    if (j < respuestasAl.size() && ((Frase) respuestasAl.elementAt(j)).getTexto() != null) {
                        frRtaAl = ((Frase) respuestasAl.elementAt(j)).getTexto();
                    }
                    String respt = ((Frase) respuestas.elementAt(nroRC - 1)).getTexto();
                    if (frRtaAl.compareTo(respt) == 0) {
                        cantPregCorr++;
                    }
                }
                // Divided by the total number of rows: worth 9, 3 rows, 2 right, 9 * 2 / 3 = 6.
                double nota = ((preg2.getPuntuacionPorId(idExamen).getValor() * cantPregCorr) / preg2.getCantPreguntas());
                notaPreg = Utils.redondear(nota, 2);
                return notaPreg;
            }
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "obtenerCalifRespuesta");
        }
        return notaPreg;
    }

    /**
     * Grades a whole evaluation in one pass. It returns a Vector with the total score as a string
     * at index 0 and the result HTML at index 1. On an exception the error is reported and
     * whatever was added so far is returned, possibly an empty Vector.
     */
    public Vector getHTMLResultadosRealizacionRapidaEval(Long idEval, boolean esExamen, boolean mostrarDatos) throws Exception {
        Vector datos = new Vector();
        try {
            String html = "";
            double notaTotal = 0;
            // The two session Vectors run in parallel: index i of each describes the same
            // question, in the order it was shown.
            Vector idsPreguntas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS);
            Vector tiposPreguntas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS);
            Vector respuestas = new Vector();
            String tipoEval = "";
            Evaluacion eval;
            if (esExamen) {
                // The evaluation name passed to the control is also reused as tipoEval when its
                // categories are loaded.
                eval = controlEA.levantarEvaluacion(idEval, "Examen");
                tipoEval = "Examen";
            } else {
                eval = controlEA.levantarEvaluacion(idEval, "Autoexamen");
                tipoEval = "Autoexamen";
            }
            String nroPregActual = pagina.getParameter("nroPregActual");
            for (int i = 0; i < idsPreguntas.size(); i++) {
                String tipoPreg = tiposPreguntas.elementAt(i).toString();
                String idPreg = idsPreguntas.elementAt(i).toString();
                PreguntaEx preg = controlEA.levantarPreguntaEval(new Long(idPreg), tipoPreg);
                // nroPregActual is 1-based and must be numeric. It is parsed on each pass of the
                // loop.
                int nroPregAct = Integer.parseInt(nroPregActual);
                RespuestaEx resp;
                // the current question is read from the visible fields, the rest from hidden ones
                if ((i + 1) == nroPregAct) {
                    resp = obtenerRespuesta(tipoPreg, preg, i);
                } else {
                    resp = obtenerRespuestaOculta(tipoPreg, preg, i);
                }
                double notaPreg = obtenerCalifRespuesta(idEval, resp, preg);
                resp.setNota(notaPreg);
                resp.setPreg(preg);
                notaTotal += notaPreg;
                // The total is rounded after each addition, so the shown final score is a sum of
                // 2-decimal values.
                notaTotal = Utils.redondear(notaTotal, 2);
                respuestas.add(resp);
            }
            if (mostrarDatos) {
                html += "<h1> Comparando respuestas </h1>\n";
                html += new StringBuffer("<h4><strong>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; ").append(eval.getNombre()).append("</strong></h4><br/>\n").toString();
                if (eval.isConPregCategorias()) {
                    Vector categorias = controlEA.obtenerCategoriasEvaluacion(idEval, tipoEval);
                    // pos continues across categories and into the uncategorized answers, so
                    // questions are numbered 1..n through the whole page.
                    int pos = 1;
                    for (int j = 0; j < categorias.size(); j++) {
                        CategoriaPregunta cp = (CategoriaPregunta) categorias.elementAt(j);
                        Vector r1 = obtenerRespuestasDeCategorias(respuestas, cp.getId(), idEval);
                        // Categories with no answers produce no card.
                        if (r1.size() > 0) {
                            String descrEditor = cp.getDescripcion().length() > 0 ? new StringBuffer(": ").append(organizarTexto(cp.getDescripcion())).toString() : "";
                            html += tarjetaCategoriaInicio(new StringBuffer("<b>").append(cp.getTitulo()).append("</b>").append(descrEditor).toString());
                            for (int i = 0; i < r1.size(); i++) {
                                RespuestaEx respEx = (RespuestaEx) r1.elementAt(i);
                                PreguntaEx preg = respEx.getPreg();
                                html += getHTMLMostrarComparacion(preg.getTipoPreg(), preg, respEx, idEval, pos, false, false, false, "", "", true);
                                pos++;
                            }
                            html += new StringBuffer(tarjetaFin()).append("<br/>").toString();
                        }
                    }
                    // Answers without a category are listed after all the category cards.
                    Vector r2 = obtenerRespuestasSinCategorizar(respuestas, idEval);
                    if (r2.size() > 0) {
                        for (int i = 0; i < r2.size(); i++) {
                            RespuestaEx respEx = (RespuestaEx) r2.elementAt(i);
                            PreguntaEx preg = respEx.getPreg();
                            html += getHTMLMostrarComparacion(preg.getTipoPreg(), preg, respEx, idEval, pos, false, false, false, "", "", true);
                            pos++;
                            html += "<br/>";
                        }
                    }
                } else {
                    for (int pos = 1; pos <= respuestas.size(); pos++) {
                        RespuestaEx rta = (RespuestaEx) respuestas.elementAt(pos - 1);
                        PreguntaEx preg = rta.getPreg();
                        html += getHTMLMostrarComparacion(preg.getTipoPreg(), preg, rta, idEval, pos, false, false, false, "", "", true);
                        html += "<br/>";
                    }
                }
            }
            // The final score is appended even when mostrarDatos is false, so the HTML never comes
            // back empty.
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto(new StringBuffer("Puntaje Final: ").append(notaTotal).toString(), "");
            datos.add(String.valueOf(notaTotal));
            datos.add(html);
            return datos;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(getClass().getSimpleName()).append(".java").toString(), "getHTMLResultadosRealizacionRapidaEval");
        }
        return datos;
    }

	// ===============================================================================================
	public String getHTMLMostrarComparacion(String tipoPreg, PreguntaEx preg, RespuestaEx respuesta, Long idAutoex,
			int pospreg, boolean mostrarJustificacion, boolean esExamen, boolean docente,
			String calificarRespuesta, String orden, boolean mostrarComparacion)
			throws Exception {

		String html = "";
		try {
			double notaobt = respuesta.getNota();
			double notaAutomatica = respuesta.getNotaAutomatica();
			Puntuacion puntuacion = preg.getPuntuacionPorId(idAutoex);
			double notaPregunta = puntuacion.getValor();
			String tipoPregAO = "";
			boolean conCateg = false;
			if(esExamen){
				Examen ex = (Examen) persistencia.getObjectoPorId(Examen.class.getName(), idAutoex);
				conCateg = ex.isConPregCategorias();
				if(docente){
					if(ex.isPregsAleatorias())
						tipoPregAO = "<b>" + (puntuacion.isObligatoria() ? " Pregunta Obligatoria " : " Pregunta Aleatoria ") + "</b> - ";
					tipoPregAO += "<b>Tipo de pregunta: </b>" + obtenerTipoPregunta(preg) + "<br/>";
				}
			}
			//tarjetas
			html += "<div id=\"pregunta_"+pospreg+"\">\n";
			if (tipoPreg.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
				PAsociacion pregunta = (PAsociacion) preg;
				html +=tarjetaPreguntaInicio(orden +  tipoPregAO + "<b>Consigna:</b> " + pregunta.getDescripcion() + getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				html+= "<div class='table-responsive'>";
				html += "<table  class='" + ESTILOS_CSS.TABLA_SIMPLE + "'  >\n";
				html += " <thead> <tr>\n";
				html += "    <td width=\"32%\" ><div align=\"center\"><b>Opciones</b></div> </td>\n";
				html += "    <td width=\"4%\" > <div align=\"center\"></div> </td>\n";
				html += "    <td width=\"32%\" ><div align=\"center\"><b>Su respuesta</b></div> </td>\n";
				if(mostrarComparacion)
					html += "    <td width=\"32%\" ><div align=\"center\"><b>Respuesta Esperada</b></div> </td>\n";
				html += "  </tr>  </thead><tbody>\n";

				Vector frasesA = ordenarFrases(pregunta.getParejaA());
				Vector frasesB = ordenarFrases(pregunta.getParejaB());
				Vector frasesResp = ordenarFrases(respuesta.getConjRespuesta());

				// se muestran todas las frasesA
				for (int i = 1; i <= frasesA.size(); i++) {
					String listaA = ((Frase)frasesA.elementAt(i - 1)).getTexto();
					Archivo imgA = ((Frase)frasesA.elementAt(i - 1)).getAdjunto();
					String listaB = ((Frase)frasesB.elementAt(i - 1)).getTexto();
					String resp = "";
					if (frasesResp.size() >= i)
						resp = ((Frase)frasesResp.elementAt(i - 1)).getTexto();
					if (resp == null)
						resp = "";
					if (resp != null && resp.compareTo("null") == 0)
						resp = "";
					html += "  <tr>\n";
					if(imgA != null)
						html += "    <td><div align=\"center\"><fieldset>"+listaA+this.getHTMLVisualizarImagenAdjunto(imgA)+"</fieldset></div> </td>\n";
					else
						html += "    <td><div align=\"center\">"+listaA+"</div> </td>\n";
					html += "    <td><div align=\"center\">"
							+ TagsHTML.icon(ICONO_FA.FLECHA_DERECHA, 1, "", "Se asocia con", "")
							+ "</div></td>\n";
					html += "    <td><div align=\"center\">" + resp
							+ "</div> </td>\n";
					if(mostrarComparacion)
						html += "    <td><div align=\"center\">" + listaB
							+ "</div>  </td>\n";

					html += "  </tr>\n";
				}
				// fin del listado de respuestas
				html += "  </tbody></table></div>\n";
			}
			// -----------------------------------------------------------------------------------------------
			if (tipoPreg.compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0){
                PCompletarFrase pregunta = (PCompletarFrase) preg;
                String texto = pregunta.getTexto();
                texto = texto.replaceAll("\n", "<br/>");
                html += tarjetaPreguntaInicio(orden +  tipoPregAO + "<b>Consigna:</b> " + pregunta.getDescripcion() + getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				html += "    <div style=\"padding: 0 0 0 10px\"><b> Su respuesta</b><br/>\n";

                // separa el texto fijo de los blancos marcados entre corchetes
                int posic = -1;
                Vector textoFijo = new Vector();
                int i = 1;
                boolean seguir = true;
                while(posic< texto.length() && seguir){
                    int posicionCorchete = texto.indexOf('[', posic);
                    if(posicionCorchete!=-1){
                        textoFijo.addElement(texto.substring(posic + 1,posicionCorchete));
                        posic = texto.indexOf(']', posicionCorchete+1);
                        i++;
                    }else{
                        textoFijo.addElement(texto.substring(posic + 1,texto.length()));
                        seguir=false;
                    }
                }

                Vector bco = ordenarFrases(pregunta.getBlancos());
                Vector conjResp = ordenarFrases(respuesta.getConjRespuesta());
                String textoCorr = "";
                for(int j=0;j<textoFijo.size()-1;j++){
                    html+=textoFijo.elementAt(j);
					String rtaCorr = ((Frase)bco.elementAt(j)).getTexto();
                    String suRta = "";
                    if(conjResp.size()>j)
                        suRta = ((Frase)conjResp.elementAt(j)).getTexto();
                    if((suRta) != null && suRta.compareTo("") != 0)
                        if (HelperEvaluacion.eliminarAcentos(suRta).compareToIgnoreCase(HelperEvaluacion.eliminarAcentos(rtaCorr)) == 0)
                            html += "<FONT COLOR=\"#088A08\"> " + escaparHtml(suRta)  + "</font> ";
                        else html += "<FONT COLOR=\"#FF0000\"> " + escaparHtml(suRta)  + "</font> ";
                    else
                        html+="<FONT COLOR=\"#0000FF\"> _______ </font> ";
                    textoCorr += textoFijo.elementAt(j)+rtaCorr;
                }
                html+=textoFijo.elementAt(textoFijo.size() - 1);
                textoCorr += textoFijo.elementAt(textoFijo.size() - 1);
				html += "  <br/><br/>\n";
				if(mostrarComparacion)
                html+="    <b> Respuesta Correcta</b><br/>\n"+ textoCorr +"<br/></div>\n";
				html+="    <center><br/><FONT COLOR=\"#088A08\"> opci&oacute;n correcta </font> <FONT COLOR=\"#FF0000\"> opci&oacute;n incorrecta </font> <FONT COLOR=\"#0000FF\"> ninguna opci&oacute;n </font>  </center><br/>\n";
            }
			// -----------------------------------------------------------------------------------------------
			if (tipoPreg.compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0){
				String resp = "";
				if (respuesta.getRespuesta() != null
						&& respuesta.getRespuesta().compareTo("null") != 0)
					resp = escaparHtml(respuesta.getRespuesta());
				PNumericaCalculada pregunta = (PNumericaCalculada) preg;
                html +=tarjetaPreguntaInicio(orden + tipoPregAO + "<b>Pregunta:</b> " + pregunta.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				if(mostrarComparacion)
					html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales("<center><b>Su respuesta</b><br/>" + resp + "</center>",
						("<center><b>Respuesta Esperada</b><br/>" + pregunta.getRespuesta() + "</center>"));
				else 
					html += "<center><b>Su respuesta</b><br/>" + resp + "</center>";
			}
			// -----------------------------------------------------------------------------------------------
			if (tipoPreg.compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
				POpcionMultiple pregunta = (POpcionMultiple) preg;
                html +=tarjetaPreguntaInicio(orden +  tipoPregAO + "<b>Pregunta:</b> " + pregunta.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				html+= "<div class='table-responsive'>";
				html += "<table  class='" + ESTILOS_CSS.TABLA_SIMPLE + "'  >\n";
				html += " <thead> <tr>\n";
				html += "    <td width=\"70%\" ><div align=\"center\"><b>Opciones</b></div> </td>\n";
				html += "    <td width=\"15%\" ><div align=\"center\"><b>Su respuesta</b></div> </td>\n";
				if(mostrarComparacion)
					html += "    <td width=\"15%\" ><div align=\"center\"><b>Respuesta Esperada</b></div> </td>\n";
				html += "  </tr>  </thead><tbody>\n";

                Vector opciones = ordenarFrases(pregunta.getOpciones());

                for (int i = 1; i <= opciones.size(); i++) {
                    html += "  <tr>\n";
                    Frase fr = (Frase) opciones.elementAt(i - 1);
                    if(fr.getAdjunto() != null){
                        html += "    <td ><div align=\"center\"><fieldset>"+fr.getTexto()+getHTMLVisualizarImagenAdjunto(fr.getAdjunto())
                            +"</fieldset></div> </td>\n";
                    } else {
                        html += "    <td ><div align=\"center\">"+fr.getTexto()+"</div> </td>\n";
                    }
                    if(!pregunta.isUnaRespuesta()){
                        boolean marcar = false;
                        Iterator it = respuesta.getConjRespuesta().iterator();
                        while (it.hasNext()) {
                            Frase frRta_i = (Frase)it.next();
                            if(frRta_i.getTexto().compareTo(String.valueOf(fr.getId()))==0)
                                marcar = true;
                        }
                        html += "    <td><div align=\"center\">"
								+ TagsHTML.inputCheckbox("suRta" + pospreg, "", "checked", "", "", "", "", marcar, "", true, "")
								+ "</div></td>\n";
						if(mostrarComparacion)
							html += "    <td><div align=\"center\">"
								+ TagsHTML.inputCheckbox("rtaCorr"+pospreg, "", "checked", "", "", "", "", i <= pregunta.getRespuestaCorrecta(), "", true, "")
								+ "</div></td>\n";
                    } else {
                        html += "    <td><div align=\"center\">"
								+ TagsHTML.inputRadio("suRta" + pospreg, "", "checked", "", "", "", "", respuesta.getRespuesta().compareTo(String.valueOf(fr.getId())) == 0, false, "", respuesta.getRespuesta().compareTo(String.valueOf(fr.getId())) != 0, "")
                                + "</div></td>\n";
						if(mostrarComparacion)
							html += "    <td><div align=\"center\">"
								+ TagsHTML.inputRadio("rtaCorr"+pospreg, "", "checked", "", "", "", "", i== 1, false, "", i!= 1, "")
								+ "</div></td>\n";
                    }
                    html += "  </tr>\n";
                }

				html += " </tbody> </table></div>\n";
			}
			// -----------------------------------------------------------------------------------------------
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
				String resp = escaparHtml(respuesta.getRespuesta());
				PRespuestaCerrada pregunta = (PRespuestaCerrada) preg;
                html += tarjetaPreguntaInicio(orden +  tipoPregAO + "<b>Pregunta:</b> " + pregunta.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				if(mostrarComparacion)
					html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales("<center><b>Su respuesta</b><br/>"
							+ resp + "</center>",
						("<center><b>Respuesta Esperada</b><br/>" + pregunta.getRespuesta() + "</center>"));
				else 
					html += "<center><b>Su respuesta</b><br/>" + resp + "</center>";
			}
			// -----------------------------------------------------------------------------------------------
			if (tipoPreg.compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {
				String resp = respuesta.getRespuesta();
				PVerdaderoFalso pregunta = (PVerdaderoFalso) preg;
				boolean respCorrecta = pregunta.getRespuesta();
                html += tarjetaPreguntaInicio(orden +  tipoPregAO + "<b>Pregunta:</b> " + pregunta.getPregunta()+ getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				html+= "<div class='table-responsive'>";
				html += "<table  class='" + ESTILOS_CSS.TABLA_SIMPLE + "'  >\n";
				html += " <thead> <tr>\n";
				html += "    <td width=\"40%\"><div align=\"center\"><b>Opciones</b></div> </td>\n";
				html += "    <td width=\"30%\"><div align=\"center\"><b>Su respuesta</b></div> </td>\n";
				if(mostrarComparacion)
					html += "    <td width=\"30%\"><div align=\"center\"><b>Respuesta Esperada</b></div> </td>\n";
				html += "  </tr> </thead><tbody>\n";
				html += "  <tr>\n";
				html += "    <td><div align=\"center\">Verdadero </div> </td>\n";
				html += "    <td><div align=\"center\">"
						+ TagsHTML.inputRadio("suRta" + pospreg, "", "checked", "", "", "", "", resp.compareTo("verdadero") == 0, false, "", resp.compareTo("verdadero") != 0, "")
						+ "</div></td>\n";
				if(mostrarComparacion)
					html += "    <td><div align=\"center\">"
						+ TagsHTML.inputRadio("rtaCorrecta" + pospreg, "", "checked", "", "", "", "", respCorrecta, false, "", !respCorrecta, "")
						+ "</div></td>\n";
				html += "  </tr>\n";
				html += "  <tr>\n";
				html += "    <td><div align=\"center\"> Falso </div></td>\n";
				html += "    <td><div align=\"center\">"
						+ TagsHTML.inputRadio("suRta" + pospreg, "", "checked", "", "", "", "", resp.compareTo("falso") == 0, false, "", resp.compareTo("falso") != 0, "")
						+ "</div></td>\n";
				if(mostrarComparacion)
					html += "    <td><div align=\"center\">"
						+ TagsHTML.inputRadio("rtaCorrecta" + pospreg, "", "checked", "", "", "", "", !respCorrecta, false, "", respCorrecta, "")
						+ "</div></td>\n";
				html += "  </tr>\n";
				html += " </tbody> </table></div>\n";
			}
			// -----------------------------------------------------------------------------------------------
			if (tipoPreg.compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
				PRespuestaAbierta pregunta = (PRespuestaAbierta) preg;
                html += tarjetaPreguntaInicio(orden +  tipoPregAO + "<b>Pregunta:</b> " + pregunta.getPregunta()+ getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				html+="  <b> Su respuesta</b><br/>\n" + respuesta.getRespuesta()	+ "\n";
			}
				// -----------------------------------------------------------------------------------------------
			if (tipoPreg.compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
				PFormatoTabla pregunta = (PFormatoTabla) preg;
				html += tarjetaPreguntaInicio(orden +  tipoPregAO + "<b>Consigna:</b> " + pregunta.getDescripcion()+ getHTMLVisualizarAdjuntosPregunta(pregunta.getAdjuntos()));
				html+= "<div class='table-responsive'>";
				html += "<table  class='" + ESTILOS_CSS.TABLA_SIMPLE + "'  >\n";
				html += " <thead> <tr>\n";
				html += "    <td width=\"30%\" ><div align=\"center\"><b>Pregunta</b></div> </td>\n";
				html += "    <td width=\"30%\" ><div align=\"center\"><b>Su respuesta</b></div> </td>\n";
				if(mostrarComparacion)
					html += "    <td width=\"30%\" ><div align=\"center\"><b>Respuesta Esperada</b></div> </td>\n";
				html += "  </tr> </thead><tbody>\n";

                // respuesta correcta de cada pregunta, según el número indicado a partir del carácter 10
                Vector respuestas = ordenarFrases(pregunta.getRespuestas());
                Vector preguntas = ordenarFrases(pregunta.getPreguntas());
                Vector rtasCorrectas = new Vector();
                for (int i = 1; i <= pregunta.getCantPreguntas(); i++) {
                    Iterator it= pregunta.getRespCorrectas().iterator();
                    while(it.hasNext()){
                        Frase fr = (Frase)it.next();
                        if(fr.getOrden()==i){
                            String rta = fr.getTexto();
                            rta = rta.substring(10, rta.length());
                            int nroRC = Integer.parseInt(rta);
                            Frase respt = (Frase) respuestas.elementAt(nroRC - 1);
                            rtasCorrectas.addElement(respt);
                        }
                    }
                }
                Vector respAlumno = ordenarFrases(respuesta.getConjRespuesta());

                for(int i=0;i<pregunta.getCantPreguntas();i++){
                    String pregp = ((Frase)preguntas.elementAt(i)).getTexto();
                    String rtaC = ((Frase)rtasCorrectas.elementAt(i)).getTexto();
                    String suRta = "";
                    if(i <respAlumno.size()&&((Frase)respAlumno.elementAt(i)).getTexto()!=null)
                        suRta = ((Frase)respAlumno.elementAt(i)).getTexto();
                    html += "  <tr>\n";
                    html += "    <td><div align=\"center\">"+pregp+"</div></td>\n";
                    html += "    <td><div align=\"center\">"+suRta+"</div></td>\n";
					if(mostrarComparacion)
						html += "    <td><div align=\"center\">"+rtaC+"</div></td>\n";
					html += "  </tr>\n";

                }
                html+= "  </tbody></table></div>\n";
			}
			html += "</div>\n";

			// footer de la tarjeta con los puntajes
			String notaAutom = "";
			if(notaAutomatica > 0){
				//seteada una nota automática
				notaAutom = "<b>Puntaje automático: </b>"+ notaAutomatica;
			}
			String infoRespuesta = "";
			if(esExamen){
				if(respuesta.getFecha()!= null){
					String soloVisualizoRta = this.esRespuestaVacia(preg,respuesta)?" - Respuesta vacia ":"";
					infoRespuesta = UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Respuesta guardada:", Utils.getStrSqlDate(respuesta.getFecha()) + " "+ Utils.getHoraTimestamp(respuesta.getFecha()) + soloVisualizoRta, false, "");
				} else {
					infoRespuesta = "<b>Pregunta no visualizada</b><br/>";
				}

			}
			html += "   <div class='card-footer'>" + infoRespuesta + UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales("<b> Puntaje Obtenido: </b>" + notaobt,
					notaAutom,
					("<b>Puntaje de pregunta: </b>" + notaPregunta))
			+ "";
			if(mostrarJustificacion){
				if(respuesta.getJustificacion()!=null && respuesta.getJustificacion().compareTo("")!=0)
                    html+="  <b>Justificaci&oacute;n</b><br/>\n"+respuesta.getJustificacion()+"<br/>\n";
				else
                    html+="  No posee justificaci&oacute;n<br/>\n";
			}
			html += calificarRespuesta;
			html += tarjetaFin();
			html+="</div><br/>";

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"getHTMLMostrarComparacion");
		}
		return html;
	}

/*
 * Builds the evaluation alerts (exams, self-exams, questionnaires) shown to a student or teacher
 * for the current page's classroom or commission. The field controlEA is only read here, so it
 * must be assigned before any method that uses it runs.
 */
	/**
	 * Returns the published exams the current person still has to take, never null unless
	 * generarExcepcion returns normally after a failure partway through.
	 */
	public Vector hayExamenesPendientesAlumno(String permisoExamen, Long idAula) throws Exception {
		Vector exPublic = new Vector();
		try {
			if (permisoExamen.compareTo(TIPO_PERMISOS.LECTURA) == 0 || permisoExamen.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
				ControlExamen controlExamen = new ControlExamen(persistencia);
				// Only LECTURA or ESCRITURA permission queries anything; any other value returns
				// an empty Vector. A null permission throws, and the exception goes to
				// Utils.generarExcepcion.
				exPublic = controlExamen.getExamenesPublicadosHacer(idAula, pagina.getIdPersona());
				if (pagina instanceof PaginaComision) {
					Long idCom = pagina.getIdComision();
					Vector exPublic2 = controlExamen.getExamenesPublicadosHacer(idCom, pagina.getIdPersona());
					// When the user also holds REALIZAR_EXAMEN at commission level, classroom and
					// commission exams are merged. Otherwise only the commission list is kept and
					// the classroom results are discarded.
					if (controlEA.verificarTipoUsuarioYPermiso(idCom, pagina.getIdPersona(), idAula, RECURSOS.REALIZAR_EXAMEN))
						exPublic.addAll(exPublic2);
					else
						exPublic = exPublic2;
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "hayExamenesPendientesAlumno");
		}

		return exPublic;
	}

	/**
	 * Returns exams corrected since ultAccesoRec, merging classroom and commission results by the
	 * same rule as pending exams. Returns null if an exception is handled without rethrowing, so
	 * callers that call isEmpty on the result would fail then.
	 */
	public Vector hayExamenesCorregidos(Long idAula, Timestamp ultAccesoRec) throws Exception {
		try {
			Long idPers = pagina.getIdPersona();
			ControlExamen controlExamen = new ControlExamen(persistencia);
			Vector exFinAula = controlExamen.getExamenesCorregidos(idAula, idPers, ultAccesoRec);
			if (pagina instanceof PaginaComision) {
				Long idCom = pagina.getIdComision();
				Vector exFinCom = controlExamen.getExamenesCorregidos(idCom, idPers, ultAccesoRec);
				if (controlEA.verificarTipoUsuarioYPermiso(idCom, idPers, idAula, RECURSOS.REALIZAR_EXAMEN))
					exFinAula.addAll(exFinCom);
				else
					exFinAula = exFinCom;
			}
			return exFinAula;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "hayExamenesCorregidos");
		}
		return null;
	}

	/**
	 * Same classroom and commission merge as pending exams, then keeps only self-exams the person
	 * may currently take according to obtenerPermisoRendirAutoexamenAlerta.
	 */
	public Vector hayAutoexamenesPendientesAlumno(String permisoAutoexamen, Long idAula) throws Exception {
		Vector autoexamenes = new Vector();
		try {
			if (permisoAutoexamen.compareTo(TIPO_PERMISOS.LECTURA) == 0 || permisoAutoexamen.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
				ControlAutoexamen controlAutoex = new ControlAutoexamen(persistencia);
				Vector autoex = controlAutoex.getAutoexamenesPublicadosHacer(idAula, pagina.getIdPersona());
				if (pagina instanceof PaginaComision) {
					Long idCom = pagina.getIdComision();
					Vector autoexPublic2 = controlAutoex.getAutoexamenesPublicadosHacer(idCom, pagina.getIdPersona());
					if (controlEA.verificarTipoUsuarioYPermiso(idCom, pagina.getIdPersona(), idAula, RECURSOS.REALIZAR_AUTOEXAMEN))
						autoex.addAll(autoexPublic2);
					else
						autoex = autoexPublic2;
				}

				// The filter runs after merging, so commission items are checked as well. The
				// merged Vector itself is not returned.
				for (int i = 0; i < autoex.size(); i++) {
					Autoexamen autoexamen = (Autoexamen) autoex.elementAt(i);
					if (controlAutoex.obtenerPermisoRendirAutoexamenAlerta(autoexamen.getId(), pagina.getIdPersona()))
						autoexamenes.add(autoexamen);
				}
				return autoexamenes;
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "hayAutoexamenesPendientesAlumno");
		}
		return autoexamenes;
	}

	/**
	 * Same as the self-exam variant, filtering questionnaires through
	 * obtenerPermisoRealizarCuestionarioAlerta.
	 */
	public Vector hayCuestionariosPendientesAlumno(String permisoCuestionario, Long idAula) throws Exception {
		Vector cuestionarios = new Vector();
		try {
			if (permisoCuestionario.compareTo(TIPO_PERMISOS.LECTURA) == 0 || permisoCuestionario.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
				ControlCuestionario controlCuest = new ControlCuestionario(persistencia);
				Vector cuest = controlCuest.getCuestionariosPublicadosHacer(idAula, pagina.getIdPersona());
				if (pagina instanceof PaginaComision) {
					Long idCom = pagina.getIdComision();
					Vector cuestPublic2 = controlCuest.getCuestionariosPublicadosHacer(idCom, pagina.getIdPersona());
					if (controlEA.verificarTipoUsuarioYPermiso(idCom, pagina.getIdPersona(), idAula, RECURSOS.REALIZAR_CUESTIONARIO))
						cuest.addAll(cuestPublic2);
					else
						cuest = cuestPublic2;
				}

				for (int i = 0; i < cuest.size(); i++) {
					Cuestionario cuestionario = (Cuestionario) cuest.elementAt(i);
					if (controlCuest.obtenerPermisoRealizarCuestionarioAlerta(cuestionario.getId(), pagina.getIdPersona()))
						cuestionarios.add(cuestionario);
				}
				return cuestionarios;
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "hayCuestionariosPendientesAlumno");
		}
		return cuestionarios;
	}

	/**
	 * Returns an HTML link to the calendar for the next event of type tipoEval, or "" when there
	 * is none or the permission is not LECTURA or ESCRITURA.
	 */
	protected String alertaEvaluacionFechaEvento(String permisoExamen, Long idAula, String tipoEval) throws Exception {
		String html = "";
		try {
			if (permisoExamen.compareTo(TIPO_PERMISOS.LECTURA) == 0 || permisoExamen.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
				ControlEvaluacion controlEvaluacion = new ControlEvaluacion(persistencia);
				// nivel stays "-" for pages that are neither PaginaCurso nor PaginaComision.
				// PaginaComision is checked second, so it wins if a page is both.
				String nivel = "-";
				if (pagina instanceof PaginaCurso)
					nivel = "Aula";
				if (pagina instanceof PaginaComision)
					nivel = "Comision";
				int diasFaltantesPrimerEvento = controlEvaluacion.getProximaEvaluacion(idAula, pagina.getIdPersona(), nivel, pagina.getIdComision(), tipoEval);
				// -1 from getProximaEvaluacion means no upcoming event. Any other negative value
				// produces no text either, since only 0, 1 and greater than 1 are handled.
				if (diasFaltantesPrimerEvento != -1) {
					ContenidoGestionAlumno contenidoEA = new ContenidoGestionAlumno(pagina);
					// Read right after getProximaEvaluacion on the same ControlEvaluacion, so it
					// refers to the event found by that call.
					String eventoMasCercano = controlEvaluacion.getEventoMasCercano();

					if (diasFaltantesPrimerEvento == 0) {

						html = "<a href=\"" + contenidoEA.getPathNombrePagina(true, RECURSOS.CALENDARIO) + "\">" + "Hoy es el evento: \"" + eventoMasCercano + "\"</a>\n";
					}
					if (diasFaltantesPrimerEvento == 1) {

						html = "<a href=\"" + contenidoEA.getPathNombrePagina(true, RECURSOS.CALENDARIO) + "\">" + "Falta " + diasFaltantesPrimerEvento + " d\u00eda para el pr\u00f3ximo " + tipoEval
								+ ": \"" + eventoMasCercano + "\"</a>\n";

					}
					if (diasFaltantesPrimerEvento > 1) {

						html = "<a href=\"" + contenidoEA.getPathNombrePagina(true, RECURSOS.CALENDARIO) + "\">" + "Faltan " + diasFaltantesPrimerEvento + " d\u00edas para el pr\u00f3ximo "
								+ tipoEval + ": \"" + eventoMasCercano + "\"</a>\n";
					}
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "alertaEvaluacionFechaEvento");
		}
		return html;
	}

	/**
	 * Builds the alert HTML for idAulaCom. listado wraps each alert in <li>; otherwise each alert
	 * is followed by <br/>. idAulaAoptionally adds the days-until-event alerts.
	 */
	public String alertaEvaluacion(Long idAulaCom, boolean listado, Long idAulaA) throws Exception {
		String html = "";
		try {
			String inicioItem = "";
			String finItem = "<br/>";
			if (listado) {
				inicioItem = "<li>";
				finItem = "</li>";
			}
			// The filter is built by concatenation, so the ids go straight into the query text.
			String filtro = " aula.id == " + idAulaCom + " & persona.id == " + pagina.getIdPersona();
			Vector participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro);
			Participante participante = null;
			ParticipanteComision participanteComision = null;
			// The person is looked up first as a classroom participant, then as a commission
			// participant. If neither exists, elementAt(0) throws and the whole method returns "".
			if (participantes.size() != 0)
				participante = (Participante) participantes.elementAt(0);
			else {
				String filtroComision = " comision.id == " + idAulaCom + " & participante.persona.id == " + pagina.getIdPersona();
				Vector participantesComision = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", filtroComision);
				participanteComision = (ParticipanteComision) participantesComision.elementAt(0);
			}

			ControlGeneral controlGeneral = new ControlGeneral(persistencia, getConexionSQL());
			Timestamp ultimoAccesoRecurso = controlGeneral.ultimoAccesoARecursoOAula(idAulaCom, pagina.getIdPersona(), RECURSOS.EVALUACIONES, participante, participanteComision);
			Timestamp ultimoAccesoRecursoCalif = controlGeneral.ultimoAccesoARecursoOAula(idAulaCom, pagina.getIdPersona(), RECURSOS.CALIFICACIONES_VISTA_ALUMNO, participante, participanteComision);
			boolean hayEvalRendir = false;
			boolean permDoc = false;
			String mensaje = " ";
			String permisoGE = pagina.obtenerPermisoRecurso(RECURSOS.GESTION_EXAMEN, idAulaCom);
			String permisoGA = pagina.obtenerPermisoRecurso(RECURSOS.GESTION_AUTOEXAMEN, idAulaCom);
			String permisoGC = pagina.obtenerPermisoRecurso(RECURSOS.GESTION_CUESTIONARIO, idAulaCom);

			// Any management permission other than NINGUNO (null means none) makes the user a
			// teacher for alerts. Student alerts are then skipped entirely.
			if (permisoGE != null && permisoGE.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
				permDoc = true;
			if (permisoGA != null && permisoGA.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
				permDoc = true;
			if (permisoGC != null && permisoGC.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
				permDoc = true;

			if (!permDoc) {
				String permisoAlumnoEx = pagina.obtenerPermisoRecurso(RECURSOS.REALIZAR_EXAMEN, idAulaCom);
				String permisoAlumnoAutoex = pagina.obtenerPermisoRecurso(RECURSOS.REALIZAR_AUTOEXAMEN, idAulaCom);
				String permisoAlumnoCuest = pagina.obtenerPermisoRecurso(RECURSOS.REALIZAR_CUESTIONARIO, idAulaCom);
				// The pending lists use pagina.getIdAula, not idAulaCom. The commission part comes
				// from the page itself.
				Long idA = pagina.getIdAula();
				boolean hayExRendir = !hayExamenesPendientesAlumno(permisoAlumnoEx, idA).isEmpty();
				boolean hayAutoexRendir = !hayAutoexamenesPendientesAlumno(permisoAlumnoAutoex, idA).isEmpty();
				boolean hayCuestRendir = !hayCuestionariosPendientesAlumno(permisoAlumnoCuest, idA).isEmpty();

				hayEvalRendir = hayExRendir || hayAutoexRendir || hayCuestRendir;
				if (hayEvalRendir) {
					// Exactly one of these seven combinations matches, because hayEvalRendir
					// guarantees at least one flag is true.
					if (hayExRendir && hayAutoexRendir && hayCuestRendir)
						mensaje = "Tiene ex&aacute;menes, autoex&aacute;menes y cuestionarios pendientes.";
					if (hayExRendir && hayAutoexRendir && !hayCuestRendir)
						mensaje = "Tiene ex&aacute;menes y autoex&aacute;menes pendientes.";
					if (hayExRendir && !hayAutoexRendir && hayCuestRendir)
						mensaje = "Tiene ex&aacute;menes y cuestionarios pendientes.";
					if (!hayExRendir && hayAutoexRendir && hayCuestRendir)
						mensaje = "Tiene autoex&aacute;menes y cuestionarios pendientes.";
					if (hayExRendir && !hayAutoexRendir && !hayCuestRendir)
						mensaje = "Tiene ex&aacute;menes pendientes.";
					if (!hayExRendir && hayAutoexRendir && !hayCuestRendir)
						mensaje = "Tiene autoex&aacute;menes pendientes.";
					if (!hayExRendir && !hayAutoexRendir && hayCuestRendir)
						mensaje = "Tiene cuestionarios pendientes.";

					ContenidoGestionAlumno contenidoEA = new ContenidoGestionAlumno(pagina);
					String pathAlum = contenidoEA.getPathNombrePagina();

					// Outside a list, the link points to a fixed JSP path. The REFRESH timestamp
					// makes each URL unique, for example REFRESH=1700000000000. idAulaCom is
					// passed as both idOrganizacion and idAula.
					if (!listado)
						pathAlum = "carrera/carrera_examenautoexamen.jsp" + "?REFRESH=" + new Long(new Date().getTime()) + "&" + "idOrganizacion" + "=" + idAulaCom + "&" + "idAula" + "=" + idAulaCom;
					html += inicioItem + "<a href=\"" + pathAlum + "\">" + mensaje + "</a>\n" + finItem;

				}
				if (pagina instanceof PaginaComision) {
					// Corrected exams are reported only on commission pages. They are compared
					// against the last access to the grades view, not to evaluations.
					if (!hayExamenesCorregidos(idA, ultimoAccesoRecursoCalif).isEmpty()) {
						ContenidoCalificacionesVistaAlumno contenidoCalif = new ContenidoCalificacionesVistaAlumno(pagina);
						String pathCalif = contenidoCalif.getPathNombrePagina();
						if (!listado)
							pathCalif = "carrera/carrera_calificaciones_vista_alumno.jsp" + "?REFRESH=" + new Long(new Date().getTime()) + "&" + "idOrganizacion" + "=" + idAulaCom + "&" + "idAula" + "="
									+ idAulaCom;
						// registrarAcceso makes opening the link update the grades last-access
						// time, so the alert clears after a visit.
						html += inicioItem + "<a href=\"" + pathCalif + "&" + "registrarAcceso" + "=" + RECURSOS.CALIFICACIONES_VISTA_ALUMNO + "\">" + "Tiene ex\u00e1menes corregidos" + "</a>\n"
								+ finItem;

					}
				}
				if (idAulaA != null) {
					String alertaDiasEx = alertaEvaluacionFechaEvento(permisoAlumnoEx, idAulaA, "Examen");
					if (alertaDiasEx.compareTo("") != 0)
						html += inicioItem + alertaDiasEx + finItem;
					String alertaDiasAutoex = alertaEvaluacionFechaEvento(permisoAlumnoAutoex, idAulaA, "Autoexamen");
					if (alertaDiasAutoex.compareTo("") != 0)
						html += inicioItem + alertaDiasAutoex + finItem;

					String alertaDiasCuest = alertaEvaluacionFechaEvento(permisoAlumnoCuest, idAulaA, "Cuestionario");
					if (alertaDiasCuest.compareTo("") != 0)
						html += inicioItem + alertaDiasCuest + finItem;
				}

			} else {
				boolean hayE = false;
				boolean hayA = false;
				boolean hayC = false;
				boolean hayEC = false;

				// Here the permissions are known non-null, because reaching the else branch
				// requires that at least one is not NINGUNO. A null one among the others would
				// still throw on compareTo.
				if (permisoGE.compareTo(TIPO_PERMISOS.LECTURA) == 0 || permisoGE.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
					hayE = !controlEA.hayExamenesFinalizados(idAulaCom, ultimoAccesoRecurso).isEmpty();
					String permisoCorr = pagina.obtenerPermisoRecurso(RECURSOS.CORRECCION_EXAMEN);
					// Only ESCRITURA on CORRECCION_EXAMEN reports exams awaiting correction. That
					// check is not limited to activity after the last access.
					if (permisoCorr.compareTo(TIPO_PERMISOS.ESCRITURA) == 0)
						hayEC = !controlEA.hayExamenesFinalizadosCorregir(idAulaCom).isEmpty();
				}

				if (permisoGA.compareTo(TIPO_PERMISOS.LECTURA) == 0 || permisoGA.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
					hayA = !controlEA.hayAutoexamenesFinalizados(idAulaCom, ultimoAccesoRecurso).isEmpty();
				}

				if (permisoGC.compareTo(TIPO_PERMISOS.LECTURA) == 0 || permisoGC.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
					hayC = !controlEA.hayCuestionariosFinalizados(idAulaCom, ultimoAccesoRecurso).isEmpty();
				}

				boolean hayAlerta = hayE || hayA || hayC || hayEC;

				if (hayAlerta) {
					if (hayE && hayA && hayC)
						mensaje = "Hay ex&aacute;menes, autoex&aacute;menes y cuestionarios realizados.";
					if (hayE && hayA && !hayC)
						mensaje = "Hay ex&aacute;menes y autoex&aacute;menes realizados.";
					if (hayE && !hayA && hayC)
						mensaje = "Hay ex&aacute;menes y cuestionarios realizados.";
					if (!hayE && hayA && hayC)
						mensaje = "Hay autoex&aacute;menes y cuestionarios realizados.";
					if (hayE && !hayA && !hayC)
						mensaje = "Hay ex&aacute;menes realizados.";
					if (!hayE && hayA && !hayC)
						mensaje = "Hay autoex&aacute;menes realizados.";
					if (!hayE && !hayA && hayC)
						mensaje = "Hay cuestionarios realizados.";

					ContenidoGestionDocente contenidoGD = new ContenidoGestionDocente(pagina);
					String pathDoc = contenidoGD.getPathNombrePagina(true, RECURSOS.EVALUACIONES);
					if (!listado)
						pathDoc = "carrera/carrera_examenautoexamen.jsp" + "?REFRESH=" + new Long(new Date().getTime()) + "&" + "idOrganizacion" + "=" + idAulaCom + "&" + "idAula" + "=" + idAulaCom
								+ "&" + "registrarAcceso" + "=" + RECURSOS.EVALUACIONES;
					// hayEC alone leaves mensaje as " ". That is why the summary link needs at
					// least one of E, A or C, and the correction alert is added separately.
					if (hayE || hayA || hayC)
						html += inicioItem + "<a href=\"" + pathDoc + "\">" + mensaje + "</a>\n" + finItem;
					if (hayEC)
						html += inicioItem + "<a href=\"" + pathDoc + "\">" + "Hay ex&aacute;menes para corregir." + "</a>\n" + finItem;
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "alertaEvaluacion");
		}
		return html;
	}

	/**
	 * Encodes in UTF-8 so that the dashes in the order list and the evaluation type travel as
	 * plain query-string values.
	 */
	private static String codificarParametro(String valor) throws Exception{
		return URLEncoder.encode(valor, "UTF-8");
	}

	
	/**
	 * Returns null for users with any permission other than NINGUNO on exam, self-exam or
	 * questionnaire management, so staff are never asked to take a questionnaire. Otherwise it
	 * returns [id, details without HTML style] of the first pending questionnaire, or an empty
	 * vector when none is pending. Errors are passed to Utils.generarExcepcion and the partial
	 * vector is returned.
	 */
	public Vector tieneQueRealizarCuestionario(Long idAula) throws Exception{
		Vector resultados=new Vector();
		try{
			
			boolean permDoc=false;
			String permisoGE=pagina.obtenerPermisoRecurso(RECURSOS.GESTION_EXAMEN);
			String permisoGA=pagina.obtenerPermisoRecurso(RECURSOS.GESTION_AUTOEXAMEN);
			String permisoGC=pagina.obtenerPermisoRecurso(RECURSOS.GESTION_CUESTIONARIO);

			if (permisoGE!=null && (permisoGE.compareTo(TIPO_PERMISOS.NINGUNO)!=0) )
				permDoc=true;

			if (permisoGA!=null && (permisoGA.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
				permDoc=true;
			
			if (permisoGC!=null && (permisoGC.compareTo(TIPO_PERMISOS.NINGUNO)!=0))
				permDoc=true;

			if (permDoc==true)
				return null;
			
			
			//busco si hay cuestionarios pendientes
			String permisoC=pagina.obtenerPermisoRecurso(RECURSOS.REALIZAR_CUESTIONARIO);
			Long idA=pagina.getIdAula();
			Vector cuestRendir=this.hayCuestionariosPendientesAlumno(permisoC,idA);

			if (cuestRendir.size()>0){
				Cuestionario cuestionario=(Cuestionario)cuestRendir.elementAt(0);
				
				resultados.add(cuestionario.getId());

				resultados.add(this.quitarEstiloHTML(cuestionario.getDetalles()));
			}

		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "tieneQueRealizarCuestionario");
		}

		return resultados;
	}	

	
	public double obtenerCalificacionParcialEvaluacion(Long idEx,boolean esExamen) throws Exception{
		return controlEA.cantPuntajeAsignado(idEx,esExamen);
	}

	
	
	public String getHTMLVolverGestionAlumno() throws Exception{
		String html="";
		
		try{
			ContenidoGestionAlumno contenidoGestionAlum=new ContenidoGestionAlumno(pagina);
			
			html+="<center><a href=\""+contenidoGestionAlum.getPathNombrePagina()+"\" ><strong> Volver a Evaluaciones</strong></a></center>\n";
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLVolverGestionAlumno");
		}
		return html;
	}

	
	
	/**
	 * Builds the step view of one question: the question index, the question itself, the client
	 * script calls and the previous/next buttons. exFin is null when no finished-exam record
	 * exists, and then no stored answer is looked up. On error the HTML built so far is returned.
	 */
	public String getHTMLUnaPreguntaAlumno(Evaluacion ev,String tipoEval,ExamenFinalizado exFin, int ordenPreg, String nrosPreg,int paso,boolean realizCuest,boolean esAlumno) throws Exception{
		String html=" ";
		
		try{
			boolean esCuest=false;
			if (tipoEval.compareTo("Cuestionario")==0){
				esCuest=true;
			}
			//obtengo a pregunta en el orden
			PreguntaEx pregOrden=controlEA.obtenerPreguntaEvaluacionOrden(ev.getPreguntas(),ev.getId(),ordenPreg);

			RespuestaEx respOrden=null;
			String idExamenFin="";
			String esAlumRindiendo="";
			//si no estoy en el caso en que sea un autoexamen entonces obtengo la respuesta
			if (exFin!=null){
				//obtengo la respuesta de la pregunta del orden en el examen finalizado
				respOrden=controlEA.obtenerRespuestaExamenOrden(exFin,pregOrden,paso);
				idExamenFin="&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+exFin.getId();
			}

			String paginaComun=pagina.getPathPaginas()+
					"mostrar_pregunta.jsp?"+
						"RealizandoCuestionario"+"="+realizCuest+
						"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+ev.getId()+
									"&"+PARAMETROS_PAGINAS.NROS_PREGUNTAS+"="+codificarParametro(nrosPreg)+
										"&"+PARAMETROS_PAGINAS.TIPO_EVALUACION+"="+codificarParametro(tipoEval)+
											idExamenFin;

			
			String pagina_ajax_guardar = pagina.getPathPaginas()+
					"ajax_metodo_generico.jsp?"+
						"ajaxInvocadoPor"+"="+"Evaluaciones"+
						"&"+
						"ajaxAccion"+"="+"GuardandoEvaluacion"+
						"&"+
						"idGuardandoEvaluacion="+ev.getId();
			
			
			html+="<div id=\"pregunta\" style=\"width:100%\">\n";
			//muestro la pregunta
			
			//existe pregunta que es examen pero solo tiene una rta: conversion cuest->examen
			boolean pregCuest=false;
			
			if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0){
				POpcionMultiple pOM=(POpcionMultiple)pregOrden;
				pregCuest=pOM.isUnaRespuesta();
			}
			

			
			// In an exam, any type other than closed answer or multiple choice is treated as
			// single-answer, the same as a multiple-choice question that allows only one answer.
			if (!esCuest){
				if ((pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)!=0)&&(pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)!=0))
					pregCuest=true;
			}
			
			if (esCuest==true){
				
				//existe pregunta que es cuesttionario pero el alumno puede responder mas de una rta: conversion cuest -> examen
				if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0){
					PRespuestaCerrada prc=(PRespuestaCerrada)pregOrden;
					if (prc.getRespuesta().compareTo("unParrafo")==0){
						pregCuest=true;
					}
				}
				
				//indice de preguntas en ex cuest
				html+=this.getHTMLIndicePreguntas(ev.getPreguntas(),ev.getId(),exFin,
						nrosPreg,paso,pregOrden.getTipoPreg(),ev.isConPregCategorias(),paginaComun,pregCuest,tipoEval,esAlumno);
	
				//pregunta cuest
				html+=this.getHTMLPreguntaAlumnoCuest(ev.getId(),pregOrden,paso,ev.isConPregCategorias())+"<br/>";
				
				// With a single question there is nothing to step between, so the client is told
				// not to manage the step buttons.
				boolean controlBotones=true;
				if (ev.getPreguntas().size()==1)
					controlBotones=false;
				
				//obtengo la respuesta al hacer click
				boolean cuestObligatorio=false;
				// Only evaluations of type "Cuestionario" reach this branch, so the cast assumes
				// such evaluations are Cuestionario instances.
				Cuestionario c=(Cuestionario)ev;
				cuestObligatorio=c.isObligatorio();
				
				html+="<script language=\"javascript\" type=\"text/javascript\">obtenerRespuesta('"+pregOrden.getTipoPreg()+"',"+paso+","+pregCuest+","+controlBotones+","+ev.getPreguntas().size()+","+cuestObligatorio+");</script>\n";
			}else{

				if (tipoEval.compareTo("Examen")==0 && esAlumno){
					//entrega parcial
					esAlumRindiendo="&ES_ALUMNO_RINDIENDO=SI";
					//detengo el timer de this.pagina para poder "controlar" mejor el tiempo en la gestion de las preguntas
					//en esta pagina
					html+="<script type=\"text/javascript\" > clearInterval( tiempoGuardar3min); </script>\n";

					String pagina_jsp_archivo_visto_ajax = pagina.getPathPaginas()+
							"ajax_metodo_generico.jsp?"+
								"ajaxInvocadoPor"+"="+"Evaluaciones"+
								"&"+
								"ajaxAccion"+"="+"GuardandoEvaluacion"+
								"&"+
								"idGuardandoEvaluacion="+ev.getId()+
								"&"+
								"ExamenEntregadoPor="+"AUTOMATICO-GUARDADO";
					
					// A new auto-save timer replaces the one cleared above, so only one
					// three-minute (180000 ms) partial delivery runs per page. The shared name
					// tiempoGuardar3min is what lets the next render clear this one.
					html+="<script type=\"text/javascript\" > var tiempoGuardar3min = setInterval(\"entregaParcialExamen('"+pagina_jsp_archivo_visto_ajax+"')\",180000); </script>\n";
				}
				//indice de preguntas en ex normales
				html+=this.getHTMLIndicePreguntas(ev.getPreguntas(),ev.getId(),exFin,nrosPreg,paso,pregOrden.getTipoPreg(),ev.isConPregCategorias(),paginaComun,pregCuest,tipoEval,esAlumno);

				//pregunta examen
				html+=this.getHTMLPreguntaAlumno(ev.getId(),pregOrden,paso,respOrden,
						ev.isConPregCategorias(),exFin,pagina.getIdPersona())+"<br/>";
				
				//obtengo la respuesta al hacer click
				if (respOrden==null)
					html+="<script language=\"javascript\" type=\"text/javascript\">obtenerRespuesta('"+pregOrden.getTipoPreg()+"',"+paso+","+pregCuest+",false,0,false);</script>\n";
				
			
			}
			// With random questions the student sees only the mandatory ones plus
			// getCantidadPAleatorias random ones, e.g. 20 questions, 5 mandatory, 8 random gives
			// 13 steps. If the random count is not below the remaining 15, all 20 stay.
			int cantPregs=ev.cantidadPreguntas();
			
			if (ev.isPregsAleatorias()){
				
				//cantidad de pregs obligatorias
				int cantPO=this.cantidadPreguntasObligatorias(ev);
				
				//resto las pregs obligatorias a la cant de pregs de este examen
				int cantPA=cantPregs-cantPO;
								
				//compruebo que la cantidad de preguntas aleatorias sea menor a cantPA
				if (ev.getCantidadPAleatorias()<cantPA)
					cantPregs=cantPO+ev.getCantidadPAleatorias();
			}
			
			
			
			
			//obtengo los ordenes de las preguntas anterior y siguiente
			String sigPreg="";
			String antPreg="";
			// nrosPreg is the dash-joined list of question orders for this attempt, indexed by
			// step: step n shows nros[n-1], so the next is nros[paso] and the previous
			// nros[paso-2]. Step must be 1-based and no larger than the number of entries, or
			// these lookups throw.
			String[] nros=nrosPreg.split("-");
			if (paso!=cantPregs)
				sigPreg=nros[paso];
			if (paso!=1)
				antPreg=nros[paso-2];
			
			//armo las url de control de paso
			String jspResultadoAJAXSig=paginaComun+
							"&"+PARAMETROS_PAGINAS.ORDEN_PREGUNTA+"="+codificarParametro(sigPreg)+
							"&"+PARAMETROS_PAGINAS.PASO+"="+(paso+1)+
							esAlumRindiendo;
			
			String jspResultadoAJAXAnt=paginaComun+
					"&"+PARAMETROS_PAGINAS.ORDEN_PREGUNTA+"="+codificarParametro(antPreg)+
					"&"+PARAMETROS_PAGINAS.PASO+"="+(paso-1)+
					esAlumRindiendo;

			
			String eventoAJAXconjQuerySig=" controlPasoPregunta("+
							(paso+1) +
							",'"+pregOrden.getTipoPreg()+
							"',"+paso+
							","+pregCuest+
							",'"+jspResultadoAJAXSig+
							"'); ";
											
			String eventoAJAXconjQueryAnt=" controlPasoPregunta("+
							(paso-1) +
							",'"+pregOrden.getTipoPreg()+
							"',"+paso+
							","+pregCuest+
							",'"+jspResultadoAJAXAnt+
							"'); ";
			
			// With a finished-exam record, the step events go through controlPasoPreguntaExamen,
			// which also gets the save URL so the current answer can be stored before moving.
			if (exFin!=null){
				eventoAJAXconjQuerySig=" controlPasoPreguntaExamen("+
								(paso+1) +
								",'"+pregOrden.getTipoPreg()+
								"',"+paso+
								","+pregCuest+
								",'"+jspResultadoAJAXSig+
								"','"+pagina_ajax_guardar+
								"'); ";
												
				eventoAJAXconjQueryAnt=" controlPasoPreguntaExamen("+
								(paso-1) +
								",'"+pregOrden.getTipoPreg()+
								"',"+paso+
								","+pregCuest+
								",'"+jspResultadoAJAXAnt+
								"','"+pagina_ajax_guardar+
								"'); ";
			}
			
			//botones anterior - siguiente
			html+="";
			html+="<center><b>"+" Pregunta: "+paso+"/"+cantPregs+"</b></center>\n";
			String btnAnt="&nbsp;";
			String btnSte="&nbsp;";
			
			// The first step has no previous button and the last step has no next button. The
			// empty cell keeps the two-column layout aligned.
			if (paso!=1)
				btnAnt="<center>"+TagsHTML.botonSubmenu("", "", "", "fas fa-angle-left", "Anterior",eventoAJAXconjQueryAnt,false,"Anterior")+"</center>";
			if (paso!=cantPregs)
				btnSte="<center>"+TagsHTML.botonSubmenu("", "", "", "fas fa-angle-right", "Siguiente",eventoAJAXconjQuerySig,false,"Siguiente")+"</center>";
			
			html+=UtilsGetHtmlResponsivo.getHTMLDosColumnasAnchoEnLinea(6, btnAnt, btnSte);
			html+="<br/>";
			html+="</div>\n";
			
		}catch(Exception ee){
			ee.printStackTrace();
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLUnaPreguntaAlumno");

		}
		return html;
	}

	
	
	
	/**
	 * Draws one numbered button per entry in nrosPreg plus a button to view the whole exam. With a
	 * finished-exam record, each button is marked as answered, empty or unseen.
	 */
	private String getHTMLIndicePreguntas(Set preguntasEx,Long idEval,ExamenFinalizado exFin, String nrosPreg, int paso,String tipoPregActual,boolean conPregCategorias, String paginaComun,boolean pregCuest,String tipoEval,boolean esAlumRindiendo) throws Exception{
		String html="";
		
		try{
			String[] nros=nrosPreg.split("-");			
			String tipo="";
			if (tipoEval.compareTo("Examen")==0)
				tipo="&exAutoex=true";
			
			if (tipoEval.compareTo("Autoexamen")==0)
				tipo="&exAutoex=false";

			String idExamenRealizado="";
			if (exFin!=null)
				idExamenRealizado="&"+PARAMETROS_PAGINAS.ID_EXFIN+"="+exFin.getId();

			html+="<div class=\"row2\" style='padding: 10px;' >\n";
					
			ContenidoVerExamen contenidoVerEx=new ContenidoVerExamen(this.pagina);
			String pagina_ajax_guardarVP="";
			if (exFin!=null){
				pagina_ajax_guardarVP=this.pagina.getPathPaginas()+
						"ajax_metodo_generico.jsp?"+
							"ajaxInvocadoPor"+"="+"Evaluaciones"+
							"&"+
							"ajaxAccion"+"="+"GuardandoEvaluacion"+
							"&"+
							"idGuardandoEvaluacion="+idEval;
			}
		
			int cantRespVacia=0;
			String pagina=contenidoVerEx.getPathNombrePagina()+
			"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+idEval+
				"&"+PARAMETROS_PAGINAS.TIPO_EVALUACION+"="+codificarParametro(tipoEval)+tipo+
							idExamenRealizado+
				"&preguntasOrdenVer="+codificarParametro(nrosPreg)+
				"&vistaEvaluacion="+"EvaluacionCompletaAlumno";
		
		
			html+="<div id=\"todasPregs\" class=\"btn btn-regular t2 col-xs-1\" onClick=\"guardarYVisualizar('"+pagina_ajax_guardarVP+"','"+pagina+"');\""+
					"  title=\"Visualizaci\u00f3n del examen completo\">"+TagsHTML.icon(ICONO_FA.VER_DATOS, 1, "", "", "")+"</div>\n";



			for (int i=0;i<nros.length;i++){
				String title="";
				String icono="";
				
				String clase="btn btn-regular t2 col-xs-1";
				int pregOrd=i+1;
							
				// The current step is always shown as in progress and is never counted as empty,
				// even if it has no answer yet.
				if (pregOrd==paso){
					clase="btn t2 col-xs-1";
					icono=TagsHTML.icon("far fa-edit iconotres",1,"","","");					
					title="Respuesta en proceso";
				}else{
					
					if (exFin!=null){
						//obtengo a pregunta y rta en el orden
						PreguntaEx pregOrden=controlEA.obtenerPreguntaEvaluacionOrden(preguntasEx,idEval,Integer.parseInt(nros[i]));
						RespuestaEx resp=controlEA.obtenerRespuestaExamenOrden(exFin,pregOrden,i+1);

						// An answer with no date was never opened. One that has a date but counts
						// as empty is shown as unanswered. Both cases add to cantRespVacia, which
						// is read on the client before the exam is delivered.
						if (resp.getFecha()!=null){
							title="Respuesta realizada";
							icono=TagsHTML.icon("far fa-file-alt icono",1,"","","");
							boolean soloVisualizoRta=this.esRespuestaVacia(pregOrden, resp);

							//respondió sin responder(ej: vio una de foto y selecciono una foto -> luego metio una re cerrada y no escribió nada
							//o el tipo de pregunta no concuerda con las respuestas asociadas a esta
							//entonces la dejo en modo como si no la viera
							if (soloVisualizoRta){
								title="Sin responder";
								icono=TagsHTML.icon("far fa-file-alt iconodos",1,"","","");
								cantRespVacia++;
							}
						}else{
							cantRespVacia++;
							title="Pregunta sin visualizar";
						}
					}
					
				}
				String jspResultadoAJAX=paginaComun+
					"&"+PARAMETROS_PAGINAS.ORDEN_PREGUNTA+"="+codificarParametro(nros[i])+
					"&"+PARAMETROS_PAGINAS.PASO+"="+pregOrd+
					((esAlumRindiendo)?"&ES_ALUMNO_RINDIENDO=SI":"");
				
				String eventoAJAXconjQuery=" onClick=\"controlPasoPregunta("+
						pregOrd +
						",'"+tipoPregActual+
						"',"+paso+
						","+pregCuest+
						",'"+jspResultadoAJAX+
						"');\" ";
				
				if (exFin!=null){
					String pagina_ajax_guardar = this.pagina.getPathPaginas()+
					"ajax_metodo_generico.jsp?"+
						"ajaxInvocadoPor"+"="+"Evaluaciones"+
						"&"+
						"ajaxAccion"+"="+"GuardandoEvaluacion"+
						"&"+
						"idGuardandoEvaluacion="+idEval;
					eventoAJAXconjQuery=" onClick=\"controlPasoPreguntaExamen("+
							pregOrd +
							",'"+tipoPregActual+
							"',"+paso+
							","+pregCuest+
							",'"+jspResultadoAJAX+
							"','"+pagina_ajax_guardar+
							"');\" ";
					
				}			
				
				// Numbers from 10 upward get wider buttons to fit two digits.
				html+="<div id=\"preg_"+pregOrd+"\" class=\""+clase+"\" "+eventoAJAXconjQuery+" title=\""+title+"\" style='width:"+((pregOrd<10)?"60px;":"80px;")+"'>"+pregOrd+icono+"</div>\n";
								
			}
			html+="</div>";
			
			// The hidden fields are written only while a finished-exam record exists, because they
			// carry the state the client checks when saving or delivering.
			if (exFin!=null){

				//cantidad de respuesta vacia(para comprobar entrega de examen)
				html+=TagsHTML.inputHidden("cantRespVacias","",String.valueOf(cantRespVacia));

				//tipo de la pregunta
				html+=TagsHTML.inputHidden("tipoPregActual","",tipoPregActual);

				//paso de la pregunta actual
				html+=TagsHTML.inputHidden("pasoPregActual","",String.valueOf(paso));

				html+=TagsHTML.inputHidden("unaResp","",String.valueOf(pregCuest));

			}
					
			return html;
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLIndicePreguntas");
		}
		
		return html;
	}

	
	private boolean esRespuestaVacia(PreguntaEx pregOrden, RespuestaEx resp) throws Exception {
		boolean soloVisualizoRta=false;		
		try {
			
			if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS)==0
					||  pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE)==0
					||  pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA)==0
					) {
				soloVisualizoRta=resp.getConjRespuesta().isEmpty();
				if (!resp.getConjRespuesta().isEmpty()) {
					boolean sinRtaOpc=true;
					Iterator itR=resp.getConjRespuesta().iterator();
					while (itR.hasNext() && sinRtaOpc) {
						Frase fr=(Frase)itR.next();
						sinRtaOpc = sinRtaOpc && (fr.getTexto()==null || fr.getTexto().trim().compareTo("")==0);
					}
					soloVisualizoRta = sinRtaOpc;
				}
			}
			if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE)==0) {
				POpcionMultiple preg = (POpcionMultiple) pregOrden;
				if (preg.isUnaRespuesta()) {
					soloVisualizoRta=(resp.getRespuesta()==null || resp.getRespuesta().trim().compareTo("")==0);
				}
				else {
					soloVisualizoRta=resp.getConjRespuesta().isEmpty();
					if (!resp.getConjRespuesta().isEmpty()) {
						boolean sinRtaOpc=true;
						Iterator itR=resp.getConjRespuesta().iterator();						
						while (itR.hasNext() && sinRtaOpc) {
							Frase fr=(Frase)itR.next();
							sinRtaOpc = sinRtaOpc && (fr.getTexto()==null || fr.getTexto().trim().compareTo("")==0);
						}
						soloVisualizoRta = sinRtaOpc;
					}
				}
			}
			if (pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA)==0
					||  pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA)==0
					||  pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)==0
					||  pregOrden.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO)==0
					) {
				soloVisualizoRta=(resp.getRespuesta()==null || resp.getRespuesta().trim().compareTo("")==0);
			}
			
		} catch (Exception ee) {
			ee.printStackTrace();
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "esRespuestaVacia");
		}
		return soloVisualizoRta;
	}

	
	
 protected String organizarPreguntaTextArea(String pregunta){
	 byte[] bytesPregunta = pregunta.getBytes();
	
	for (int j=0; j<pregunta.length();j++){
		if (bytesPregunta[j]==13){
			bytesPregunta[j]=32;
		}
		
		if (bytesPregunta[j]==10){
			bytesPregunta[j]=32;
		}	
		}
	
	

	return new String(bytesPregunta);
   }

 
 public void importarPreguntasExamen(Long idEval, boolean esExamen) throws Exception {
		try {
		
		Vector idsPregImportar = new Vector ();
		Vector tipoPregImportar = new Vector ();
		Vector idsPreguntas = new Vector ();
		Vector tiposPreguntas = new Vector ();
		Vector calif=new Vector();
		Vector ordenPregs = new Vector(); 

		
		idsPreguntas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS);
		tiposPreguntas = (Vector) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS);
		String [] notas=pagina.getParameterValues(PARAMETROS_PAGINAS.PUNTUACION+"_Imp");
		if (notas!=null){
			for (int n=0; n<notas.length; n++){
				if (notas[n].compareTo("") != 0){
					calif.add(notas[n]);
				}
			}
		}
		
		String tipoEval="Autoexamen";
		
		if (esExamen) {
			tipoEval="Examen";
		}
		
		Evaluacion eval=controlEA.levantarEvaluacion(idEval, tipoEval);
		int cantPreg=eval.cantidadPreguntas();
		
		for (int k=0; k<idsPreguntas.size(); k++){
			Object item = idsPreguntas.elementAt(k);
			String importar = pagina.getParameter(ACCIONES_A_REALIZAR.IMPORTAR_PREGUNTA_EV+item+"_Imp");
			if (importar!=null && importar.equalsIgnoreCase("checked")){
				idsPregImportar.add(item);
				tipoPregImportar.add(tiposPreguntas.elementAt(k));

				cantPreg++;
				String s=String.valueOf(cantPreg);
				ordenPregs.add(s);
			}
		}
		
		if (idsPregImportar.size()>0) {
			controlEA.importarPreguntasAlExamenAutoexamen(idEval, tipoEval, idsPregImportar, tipoPregImportar, calif, ordenPregs); 
		}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "importarPreguntasExamen");
		}

	}

 
 protected String organizarPreguntaExportar(String pregunta){
	 byte[] bytesPregunta = pregunta.getBytes();
	
	for (int j=0; j<pregunta.length();j++){
		if (bytesPregunta[j]==13){ // \r
			bytesPregunta[j]=32; // espacio
		}
		
		if (bytesPregunta[j]==10){ // \n
			bytesPregunta[j]=32; // espacio
		}
		if (bytesPregunta[j]==9){ // \t
			bytesPregunta[j]=32; // espacio
		}
		}
	
	String textoPregunta = new String(bytesPregunta);
	
	
	textoPregunta=textoPregunta.trim();
	int pos=textoPregunta.indexOf("<p>");
	if (pos!=-1 && pos==0) {
		textoPregunta=textoPregunta.substring(3, textoPregunta.length());
	}
	
	int pos2=textoPregunta.indexOf("</p>");
	if (pos2!=-1 && pos2==textoPregunta.length()-4) {
		textoPregunta=textoPregunta.substring(0, textoPregunta.length()-4);
	}
	
	textoPregunta=textoPregunta.trim();
	return textoPregunta;
	
	
   }

 
	public String getHTMLPreguntaAlumnoCuest(Long idEx,PreguntaEx preg, int orden, boolean conCateg) throws Exception {
		String html = "";
		try {
			String tarjetaFin = "";

			if (conCateg) {
				CategoriaPregunta categPreg = preg.getCategoriaPorId(idEx);
				if (categPreg!=null) {
					String descrEditor = categPreg.getDescripcion().length() > 0
							? ": " + organizarTexto(categPreg.getDescripcion()) : "";
					html += tarjetaCategoriaInicio("<b>" + categPreg.getTitulo() + "</b>" + descrEditor);
					tarjetaFin = tarjetaFin();
				}
			}

			html += "<div id=\"tablaPreguntaEx\">\n ";
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
				POpcionMultiple pregOM = (POpcionMultiple) preg;
				String opcionesM = pregOM.isUnaRespuesta() ? "Marc&aacute; solo una opci&oacute;n."
						: "Marc&aacute; todas las opciones que correspondan.";
				
				html += tarjetaPreguntaInicio("<b>Pregunta<i><small>&nbsp;&nbsp;(" + opcionesM + ")</small></i>:</b>"
						+ pregOM.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregOM.getAdjuntos()));
				
				Vector opciones = ordenarFrases(pregOM.getOpciones());
				for (int i = 1; i <= opciones.size(); i++) {
					Frase fraseorden = (Frase) opciones.elementAt(i - 1);
					if (fraseorden.getTexto() != null && fraseorden.getTexto().compareTo("") != 0) {
						if (pregOM.isUnaRespuesta())
							html += TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_OM + orden, "", String.valueOf(i), "", "", "", "", false, false, "", false, fraseorden.getTexto());
						else
							html += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.RTA_OM + orden + "_" + i, "", "checked", "", "", "", "", false, "", false, fraseorden.getTexto());
					}
				}
			}

			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
				PRespuestaCerrada pregRC = (PRespuestaCerrada) preg;
				html += tarjetaPreguntaInicio("<b>Pregunta:</b> " + pregRC.getPregunta()
						+ getHTMLVisualizarAdjuntosPregunta(pregRC.getAdjuntos()));
				
				if (pregRC.getRespuesta().compareTo("unaPalabra") == 0) {
					html += UtilsGetHtmlResponsivo.getHTMLElementoForm(
							false,
							"",
							"", 
							"Respuesta",
							PARAMETROS_PAGINAS.RTA_RC + orden,
							TagsHTML.inputText(PARAMETROS_PAGINAS.RTA_RC + orden,
									"", "", "", "255", "", false, "", false, false),
							false, false, "");
				}
				if (pregRC.getRespuesta().compareTo("unaOracion") == 0 ) {
					html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
							"Respuesta", 
							PARAMETROS_PAGINAS.RTA_RC + orden,
							TagsHTML.inputText(PARAMETROS_PAGINAS.RTA_RC	+ orden,
									"", "", "", "255", "", false, "", false, false),
							false, false, "");
				}
				if (pregRC.getRespuesta().compareTo("unParrafo") == 0 ) {
					html += "<b>Respuesta</b> <br>";
					html += " <textarea name=\"" + PARAMETROS_PAGINAS.RTA_RC + orden + "\" id=\""
						+ PARAMETROS_PAGINAS.RTA_RC + orden + "\" cols=\"50\" rows=\"6\" ></textarea>\n";
				}
			}

			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
				PFormatoTabla pregFT = (PFormatoTabla) preg;
				html += tarjetaPreguntaInicio("<b>Consigna:</b> " + pregFT.getDescripcion() +
						getHTMLVisualizarAdjuntosPregunta(pregFT.getAdjuntos()));
				html += "<div class='table-responsive'>";
				html += "<table  class='" + ESTILOS_CSS.TABLA_SIMPLE +"'  >\n";
				html += " <thead> <tr>\n";
				Vector frasePreg = ordenarFrases(pregFT.getPreguntas());
				Vector fraseRta = ordenarFrases(pregFT.getRespuestas());
				
				html += "    <td width=\"35%\"></td>\n";
				
				for (int i = 0; i < fraseRta.size(); i++) {
					Frase rtai = (Frase) fraseRta.elementAt(i);
					html += "    <td><center>" + rtai.getTexto() + "</center></td>\n";
				}
				html += "  </tr></thead><tbody>\n";
				for (int i = 0; i < frasePreg.size(); i++) {
					Frase pregi = (Frase) frasePreg.elementAt(i);
					html += "  <tr>\n";
					html += "    <td>" + pregi.getTexto() + "</td>\n";
					
					for (int j = 0; j < fraseRta.size(); j++) {
						Frase rtai = (Frase) fraseRta.elementAt(j);
						html += "    <td><center>";
						html += TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_FT + orden + "_Pr" + (i + 1), "", rtai.getTexto(), "", "", "", "", j == 0, false, "", false, "");
						html += "    </center></td>\n";
					}
					html += " </tr>\n";
					
				}
				html += " </tbody></table></div>\n";
			}

			html += tarjetaFin();

			html += "</div>\n";
			html += tarjetaFin;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLPreguntaAlumnoCuest");
		}
		return html;
	}

	public String getTituloEvaluacion (String titulo, Long idEval) throws Exception {
		
			Evaluacion eval=controlEA.levantarEvaluacion(idEval, titulo);
		
		return eval.getNombre();
	}

	
	protected String alertaFuncionamientoNavegadores(){
		if (pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ALERTA_NAVEGADORES)==null) {
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.ALERTA_NAVEGADORES, "ENVIANDO ALERTA");
			return "<script>setTimeout('alertaInternetExplorerAdjuntos()', 1000);</script>";
		}
		return "";
	}

	
	 public static String eliminarAcentos(String string) {
		    if (string == null) {
		        return null;
		    }
		    String stringRetorno = "";
		    int len = string.length();
		    for (int i = 0; i < len; i++) {
		        char c = string.charAt(i);
		        if (c == 'Á') {
		            stringRetorno += 'A';
		        }
		        else if (c == 'É') {
		            stringRetorno += 'E';
		        }
		        else if (c == 'Í') {
		            stringRetorno += 'I';
		        }
		        else if (c == 'Ó') {
		            stringRetorno += 'O';
		        }
		        else if (c == 'Ú') {
		            stringRetorno += 'U';
		        }
		        else if (c == 'á') {
		            stringRetorno += 'a';
		        }
		        else if (c == 'é') {
		            stringRetorno += 'e';
		        }
		        else if (c == 'í') {
		            stringRetorno += 'i';
		        }
		        else if (c == 'ó') {
		            stringRetorno += 'o';
		        }
		        else if (c == 'ú') {
		            stringRetorno += 'u';
		        }
		        else {
		            stringRetorno += c;
		        }
		    }
		    return stringRetorno;
		}

	 
	 public String verificacionEvaluacionesPublicadas() throws Exception{
		 String html = "";
		 try{
			 Date ahora=new Date();
			 Date fLim = new Date(ahora.getTime()+50000000);
			 int cantEx = controlEA.cantidadExamenesEnPlazo(ahora,fLim);
			 int cantAutoex = controlEA.cantidadAutoexamenesEnPlazo(ahora, fLim);
			 int cantCuest = controlEA.cantidadCuestionariosEnPlazo(ahora, fLim);
			 
			 int cantExReh = controlEA.cantidadExamenesParaRehacerEnPlazo(ahora, fLim);
			 
			 int cantExCurso = controlEA.cantidadExamenesEnCurso(ahora);
			 
			 html += "Cantidad de examenes en plazo " + cantEx+ "<br/>";
			 html += "Cantidad de autoexamenes en plazo " + cantAutoex + "<br/>";
			 html += "Cantidad de cuestionarios en plazo " + cantCuest + "<br/>";
			 
			 html += "Cantidad de examenes para rehacer " + cantExReh + "<br/>";
			 
			 html += "Cantidad de examenes en curso " + cantExCurso;
		 }catch(Exception ee){
			 Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "verificacionEvaluacionesPublicadas");
		 }
		 return html;
	 }

	/**
	 * Returns an empty string when esExamen is false. Otherwise the script counts down hr:min:seg
	 * once per second, submits EntregarExamen when all reach zero, and shows the warning once at
	 * hrAdv:minAdv:segAdv. It expects form1 with fields time1..time3, and the elements
	 * ExamenEntregadoPor and mensajeTopAdvertencia, to exist on the page.
	 */
	public String codJS_RelojDuracionExamen(boolean esExamen,
			int hr, int min, int seg, int hrAdv, int minAdv,  int segAdv) {
		String retorno = "";
		if (esExamen) {
			retorno += "\n<script type=\"text/javascript\">\n"
			+ "function popUpAdv(URL, nombre) {\n"
			+ "\twindow.open(URL, nombre, 'toolbar=0,Scrollbars=NO,location=0,"
			+ "statusbar=0,menubar=0,resizable=0,width=200,height=150,left=300,top=150,dependent=yes');\n" + "}\n"

			+ "hr=" + hr + "\n" + "min=" + min + "\n" + "seg=" + seg + "\n"
			+ "hrAdv=" + hrAdv + "\n" + "minAdv=" + minAdv + "\n" + "segAdv="
			+ segAdv + "\n" + "function timer1(){\n"
			+ "if(hr>9) document.form1.time1.value=hr;\n"
			+ "else document.form1.time1.value='0'+hr;\n"
			+ "if(min>9) document.form1.time2.value=min;\n"
			+ "else document.form1.time2.value='0'+min;\n"
			+ "if(seg>9) document.form1.time3.value=seg;\n"
			+ "else document.form1.time3.value='0'+seg;\n"
			+ "if((hr<=0) && (min <=0) &&(seg<=0)) {\n" + "\tclearInterval(tiempoCaducaDuracion);"
			+ "   document.getElementById('ExamenEntregadoPor').value='AUTOMATICO-DURACION';"
			+ "   document.EntregarExamen.submit(); " + "}\n" + "else{\n"
			+ "\tif(seg>0) {\n" + "\t\tseg--;\n" + "\t} else { \n"
			+ "\t\tseg =59;\n" + "\t\tif(min > 0) {\n" + "\t\t\tmin--;\n"
			+ "\t\t} else {\n" + "\t\t\tmin=59;\n" + "\t\t\thr--;\n"
			+ "\t\t}\n" + "\t}\n"
			+ "   if((hr==hrAdv) && (min==minAdv) && (seg==segAdv)){\n"
			+ "     if(document.getElementById('mensajeTopAdvertencia').style.display=='none'){ "
			+ "       document.getElementById('tpoRestante').innerHTML=\""
			+ Utils.getHoraString(hrAdv, minAdv, segAdv)
			+ "\";\n"
			+ "       document.getElementById('mensajeTopAdvertencia').style.display='block';\n"
			+ "     }\n" + "   }\n" + "}\n" + "}\n"
			+ "var tiempoCaducaDuracion = setInterval(\"timer1()\",1000);\n"
			+ "</script>\n";
		}
		return retorno;
	}

	@SuppressWarnings("deprecation")
	public String codJS_EntregaAutomaticaAlCaducarFechaLimite(Examen examen,
			ExamenFinalizado examenFin, Timestamp tAdv) throws Exception {
		String retorno = "";
		Timestamp fechaLimite = null;
		
		// Returns an empty string unless the exam expires automatically at its date limit.
		if (examen.isEntregaAutomaticaFecha()) {
			if (examenFin == null) {
				// With no finished record yet the student is on a first attempt, so the exam's own
				// end applies.
				fechaLimite = examen.getFechaHoraFin();
			} else {
				// A reassigned exam ("Rehacer" or "IncompletoRehacer") is bounded by its extension
				// end instead of the exam's own end; any other value, or null, falls back to the
				// exam's end.
				if ((examenFin.getReasignar() != null)&&((examenFin.getReasignar().compareTo(
						"Rehacer") == 0)||(examenFin.getReasignar().compareTo(
								"IncompletoRehacer") == 0))) {
					
					fechaLimite = examenFin.getFechaProrrogaFin();
				} else
					fechaLimite = examen.getFechaHoraFin();
			}
			// The client clock is never consulted: the server's current time seeds the script,
			// which then adds 1000 ms per tick, so the countdown follows server time plus elapsed
			// ticks.
			Timestamp fechaHoy = new Timestamp((new Date()).getTime());
			
			
			// The warning instant is the deadline minus the time of day held in tAdv, read as a
			// duration; e.g. tAdv 00:05:00 and a deadline at 18:00:00 give a warning at 17:55:00.
			// Only its hours, minutes and seconds count; its date is ignored.
			Timestamp advertir = new Timestamp(fechaLimite.getTime() - ( tAdv.getHours() *60*60 + tAdv.getMinutes()*60 + tAdv.getSeconds() )*1000 ); 
			int hrAdv = tAdv.getHours();
			int minAdv = tAdv.getMinutes();
			int segAdv = tAdv.getSeconds();
		
			retorno += "\n<script type=\"text/javascript\">\n"
					+ "function entregaFechaLimite(fechaActual){\n"
					+ " var fechaLim="
					+ fechaLimite.getTime()
					+ ";\n"
					+ " var dt = new Date(fechaActual);\n"
					+ " var month = dt.getMonth()+1;\n"
					+ " var day = dt.getDate();\n"
					+ " var year = dt.getFullYear();\n"
					+ " var hr = dt.getHours();\n"
					+ " var min = dt.getMinutes();\n"
					+ " var seg=dt.getSeconds();\n"
					
					+ " var anioAdv="
					+ (advertir.getYear()+1900)
					+ "\n"
					+ " var mesAdv="
					+ (advertir.getMonth()+1)
					+ "\n"
					+ " var diaAdv="
					+ advertir.getDate()
					+ "\n"
					+ " var hrAdv="
					+ advertir.getHours()
					+ "\n"
					+ " var minAdv="
					+ advertir.getMinutes()
					+ "\n"
					+ " var segAdv="
					+ advertir.getSeconds()
					+ "\n"
					+ " var diaMost = day;\n"
					+ " var mesMost = month;\n"
					+ " if(day<10)  diaMost =  '0'+day;\n"
					+ " if(month<10)  mesMost = '0'+month;\n"
					+ " var hrMost = hr;\n"
					+ " var minMost = min;\n"
					+ " if(hr<10) hrMost = '0'+hr;\n"
					+ " if(min<10) minMost = '0'+min;\n"
					
					+ " document.getElementById(\"fechaActualEval\").innerHTML=diaMost + '/' + mesMost + '/' + year+' '+hrMost+':'+minMost;\n"

					+ "  if(fechaLim<fechaActual) {\n"
					+ "   document.getElementById('ExamenEntregadoPor').value='AUTOMATICO-DISPONIBILIDAD';"
					+ (examen.isTemporizado()?"clearInterval( tiempoCaducaDuracion);":"")
					+ "    document.EntregarExamen.submit(); \n"
					+ "  }\n"

					+ "   if((year==anioAdv) && (month==mesAdv) && (day==diaAdv) && (hr==hrAdv) && (min==minAdv) && (seg==segAdv)){\n"
					+ "     if(document.getElementById('mensajeTopAdvertencia').style.display=='none'){ "
					+ "       document.getElementById('tpoRestante').innerHTML=\""
					+ Utils.getHoraString(hrAdv, minAdv, segAdv)
					+ "\";\n"
					+ "       document.getElementById('mensajeTopAdvertencia').style.display='block';\n"
					+ "     }\n"
					+ "   }\n"
					+ "  var fechaAct2=fechaActual+1000;\n"
					+ "  setTimeout(\"entregaFechaLimite(\"+fechaAct2+\")\",1000);\n"
					+ "}\n" + "entregaFechaLimite(" + fechaHoy.getTime()
					+ ");\n" + "</script>\n";
		}

		return retorno;
	}

	/**
	 * Each option is checked in turn and the last match wins; an unknown option yields an empty
	 * string. opcion must not be null.
	 */
	public String textoAyuda(String tipoEvaluacion, String opcion) {
		String ayuda = "";

		if (opcion.compareTo(PARAMETROS_PAGINAS.ALCANCE_EXAMEN) == 0)
			ayuda = "Tiene como objetivo determinar el conjunto de alumnos que efectuan el examen.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.TEMPORIZAR) == 0)
			ayuda = "Tiene como objetivo establecer una duraci\u00f3n para la realizaci\u00f3n del examen por parte del alumno. \n"
					+ "Al efectuar el examen muestra una advertencia sobre el l\u00edmite de tiempo y un temporizador de cuenta atr\u00e1s. \n"
					+ "Culminada la duraci\u00f3n, se realiza la entrega autom\u00e1tica del examen y no se pueden realizar m\u00e1s respuestas.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.EVALUACION_ENTREGA_AUTOMATICA) == 0)
			ayuda = "Permite determinar si se desea que el examen caduque autom\u00e1ticamente cuando culmina la fecha de disponibilidad, De lo contrario caducar\u00e1 por duraci\u00f3n s\u00ed es que posee.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.NOTA_APROBAR) == 0)
			ayuda = "Permite indicar, si se desea, la m\u00ednima nota con la cual el examen se considera aprobado.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.VER_NOTAS_DESDE) == 0)
			ayuda = "Esta opci\u00f3n le permite determinar a partir de que fecha el alumno podr\u00e1 visualizar la nota obtenida en el "
					+ tipoEvaluacion
					+ ", puede ser igual o  posterior a la fecha de disponibilidad. ";

		if (opcion.compareTo(PARAMETROS_PAGINAS.MOSTRAR_RTAS_ALUMNO) == 0)
			ayuda = "Esta opci\u00f3n le permite al alumno obtener informaci\u00f3n de autoaprendizaje luego de realizado el "
					+ tipoEvaluacion + ". ";

		if (opcion.compareTo(PARAMETROS_PAGINAS.VISUALIZACION_RESPUESTAS) == 0)
			ayuda = "Se puede determinar a partir de qu\u00e9 momento ser\u00e1 visualizada la informaci\u00f3n de autoaprendizaje.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.PUBLICACION_AUTOMATICA) == 0)
			ayuda = "Permite determinar si la publicaci\u00f3n al alumno se va a realizar manual o autom\u00e1ticamente.\n"
					+ "Si es manual el docente deber\u00e1 hacer p\u00fablico el "
					+ tipoEvaluacion
					+ " desde la tabla de evaluaciones, cambiando el estado a publicado, a partir de ese instante el alumno podr\u00e1 visualizarlo.\n"
					+ "Si es autom\u00e1tico, a partir de las fechas de disponibilidad se podr\u00e1 efectuar la visualizaci\u00f3n por parte del alumno.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.PREGS_CATEGORIAS) == 0)
			ayuda = "Permite organizar las preguntas bajo alguna categor\u00eda espec\u00edfica.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.PREGS_ALEATORIAS) == 0)
			ayuda = "Permite que en cada instancia del "
					+ tipoEvaluacion
					+ " se muestren diferentes preguntas.\n"
					+ "Cada alumno podr\u00e1 ver la misma cantidad de preguntas determinada a partir de la cantidad de preguntas obligatorias y alternativas, \u00e9stas ultimas ser\u00e1n distintas entre alumnos.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.CANTIDAD_PREGS_OBIGATORIAS) == 0)
			ayuda = "Si deseamos que un conjunto de preguntas figure para todos los estudiantes, debemos determinar su cantidad.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.CANTIDAD_PREGS_ALEATORIAS) == 0)
			ayuda = "Se debe determinar la cantidad de preguntas aleatorias del "
					+ tipoEvaluacion
					+ ", y tener dentro del mismo un conjunto de preguntas aleatorias mayor para que permita ir alternando las preguntas que aparecer\u00e1n a los estudiantes.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.MOSTRAR_PREGUNTAS) == 0)
			ayuda = "Permite determinar si las preguntas van a ser mostradas en el mismo orden en que figuran en el "
					+ tipoEvaluacion
					+ " o si se cambiar\u00e1 su orden de manera aleatoria.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.EVALUACION_EDITAR_COMISION) == 0)
			ayuda = "Permite determinar si la evaluaci\u00f3n podr\u00e1 ser editada por los usuarios que tengan permiso de acceso a nivel comision para la gestion de evaluaciones, dado que este "
					+ tipoEvaluacion + " se crea a nivel aula.";

		// This option is matched by a literal string rather than a PARAMETROS_PAGINAS constant.
		if (opcion.compareTo("Compartir") == 0)
			ayuda = "Permite determinar a cu\u00e1les docentes les permitiremos realizar una copia del "
					+ tipoEvaluacion + ".";

		if (opcion.compareTo(PARAMETROS_PAGINAS.INTENTOS_PERMITIDOS) == 0)
			ayuda = "Permite limitar la cantidad de realizaciones de un autoexamen por un alumno.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.CUEST_OBLIGATORIO) == 0)
			ayuda = "Permite indicar si su realizaci\u00f3n por parte de los alumnos es obligatoria o alternativa, s\u00ed la realizaci\u00f3n es alternativa el alumno puede optar por completar el cuestionario o elegir la opci\u00f3n 'No quiero responder'.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.EST_PUBLICAS) == 0)
			ayuda = "Permite indicar si las estad\u00edsticas obtenidas revelan la identidad de los alumnos que hayan efectuado el cuestionario.";

		if (opcion.compareTo(PARAMETROS_PAGINAS.GENERAR_EVENTO) == 0)
			ayuda = "Al habilitar esta opci\u00f3n se da la posibilidad de que al momento de publicar el "
					+ tipoEvaluacion
					+ " se genere el evento correspondiente en el calendario.";

		return ayuda;
	}

	/**
	 * PaginaComision is tested first so that it is never reported as a course page, even if it is
	 * also a PaginaCurso.
	 */
	public boolean esPaginaCurso(Pagina pagina) {
		boolean paginaCurso = false;
		if (pagina instanceof PaginaComision)
			paginaCurso = false;
		else
			paginaCurso = (pagina instanceof PaginaCurso)?true:false;
		
		return paginaCurso;
	}

	
	/**
	 * Returns an indented line per person with name and document number, HTML-escaped, or "Ninguna
	 * persona" for an empty set. Every element must be a Persona. A null set or a failure is
	 * passed to Utils.generarExcepcion, and whatever was built so far is returned.
	 */
	public String imprimirListadoPersonas(Set personas) throws Exception {

		String htmlcompartir = "";
		try {
			if (!personas.isEmpty()) {
				htmlcompartir += "<br/>\n";
				Iterator itcc = personas.iterator();
				while (itcc.hasNext()) {
					Persona persona = (Persona) itcc.next();
					htmlcompartir += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;- " + escaparHtml(persona.getNombreYApellido())
							+ " DNI: " + escaparHtml(persona.getNumeroDoc()) + "<br/>\n";
				}
				return htmlcompartir;
			} else
				htmlcompartir += "Ninguna persona <br/>\n";

		} catch (Exception ee) {

			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
					"imprimirListadoPersonas");
		}

		return htmlcompartir;
	}

	/**
	 * Escapes the five HTML-special characters so names and document numbers cannot alter the
	 * markup; null becomes the text "null".
	 */
	private static String escaparHtml(Object valor) {
		String texto = String.valueOf(valor);
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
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

	/**
	 * Imprime informacion resumida sobre una evaluación en html
	 * @param evalu Evaluación a imprimir
	 * @param tipoEval Tipo de la evaluación (Cuestionario, Autoexamen, Examen)
	 * @return Información de la evaluación en formato html
	 */
	public String imprimirDatosGeneralesEval (Evaluacion evalu, String tipoEval) throws Exception
	{
		String html="";
		try
		{
			if(tipoEval.compareTo("Examen")==0)
			{
				Examen ev = (Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen", evalu.getId());
				
				html+="   <b>Nombre: </b>"+escaparHtml(ev.getNombre())+"<br/>\n";
				html+="   <b>Editar desde comisi&oacute;n: </b>"+(ev.isEditarDesdeComision()?"Si":"No")+"<br/>\n";
				html+="   <b>Publicaci&oacute;n: </b>\n";
				if (ev.isPublicacionAutomatica())
				{
					html += " Autom&aacute;tica<br/>\n";
					
					html+="   <b>Disponible desde: </b>\n";
					html+="    D&iacute;a: "+Utils.getStrSqlDate(ev.getFechaHoraInicio())+"&nbsp;&nbsp;";
					html+="        Hora: "+Utils.getHoraTimestamp(ev.getFechaHoraInicio())+"<br/>\n";
				}
				else html += " Manual<br/>\n";
				
				html+="  <b>Disponible hasta: </b>D&iacute;a: "+Utils.getStrSqlDate(ev.getFechaHoraFin())+"&nbsp;&nbsp;";
				html+="        Hora: "+Utils.getHoraTimestamp(ev.getFechaHoraFin())+"<br/>\n";
				
				html+="  <b>Entrega automatica al caducar la disponibilidad: </b>"+(ev.isEntregaAutomaticaFecha()?"Si":"No")+"<br/>";
				
				html+="  <b>Duraci&oacute;n: </b>";
				if (ev.isTemporizado())
				{
					String hrD = String.valueOf(ev.getDuracion().getHours());
					String minD = String.valueOf(ev.getDuracion().getMinutes());
					if (ev.getDuracion().getHours()<10)
						hrD="0"+ev.getDuracion().getHours();
					if (ev.getDuracion().getMinutes()<10)
						minD="0"+ev.getDuracion().getMinutes();
					html+=" Hora: "+hrD+" Minutos: "+minD+" <br/>\n";
				}
				else html+=" Sin tiempo limite <br/>\n";
				
				if (ev.isTemporizado() || ev.isEntregaAutomaticaFecha())
				{
					html+="  <b>Avisarle al alumno: </b>\n";
					if (ev.getTpoAdvertencia().getSeconds()>9)
						html+=Utils.getHoraTimestamp(ev.getTpoAdvertencia())+":"+ev.getTpoAdvertencia().getSeconds()+" hh:mm:ss antes de que finalice.<br/>\n";
					else html+=Utils.getHoraTimestamp(ev.getTpoAdvertencia())+":0"+ev.getTpoAdvertencia().getSeconds()+" hh:mm:ss antes de que finalice.<br/>\n";
				}
				
				html+="  <b>Nota para aprobar: </b>"+(ev.getNota()!=0?String.valueOf(ev.getNota()):"Sin Uso")+" <br/>\n";
				
				html+="  <b>Ver notas desde: </b>";
				html+="    D&iacute;a: "+Utils.getStrSqlDate(ev.getVerNotasDesde())+"&nbsp;&nbsp;";
				html+="    Hora: "+Utils.getHoraTimestamp(ev.getVerNotasDesde())+"<br/>\n";
				
				html+="  <b>Mostrar respuestas correctas al alumno: </b>"+(ev.isMostrarRtasAlumno()?"Si":"No")+"<br/>\n";
				
				html+="  <b>Organizar preguntas en categor&iacute;as: </b>\n"+(ev.isConPregCategorias()?" Si":" No")+"<br/>\n";
				
				html+="  <b>Visualizaci&oacute;n: </b> Una pregunta por p&aacute;gina<br/>\n";
				html+="  <b>Orden de las preguntas: </b> "+(ev.isOrdenSecuencial()?"Secuencialmente":"Mezclar al azar")+"<br/>\n";
				
				html+="  <b>Preguntas aleatorias: </b>\n";
				if(ev.isPregsAleatorias())
				{
					html+="  Si<br/>\n";
					html+="  <b>&nbsp;- Cantidad de preguntas aleatorias: </b>\n"+ev.getCantidadPAleatorias()+"<br/>\n";
					html+="  <b>&nbsp;- Cantidad de preguntas obligatorias: </b>\n"+ev.getCantidadPObligatorias()+"<br/>\n";
				}
				else
					html+="  No<br/>\n";
				
				html+="  <b>Alcance: </b>"+(ev.isAlcanceAlgunos()?"Para algunos alumnos":"Para todos los alumnos")+"<br/>\n";
				if(ev.isAlcanceAlgunos())
				html+="    <b>Alumnos: </b>"+imprimirListadoPersonas(ev.getAlumnos());
				
				html+="    <b>Compartir con los usuarios: </b>"+imprimirListadoPersonas(ev.getCompartirCon());
				
				html+="    <b>Descripci&oacute;n: </b>\n"+ev.getDetalles()+"<br/>\n";
				
			}
			
			
			if(tipoEval.compareTo("Autoexamen")==0)
			{
				Autoexamen ev = (Autoexamen)persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", evalu.getId());
				
				html+=" <b>Nombre: </b>"+escaparHtml(ev.getNombre())+"<br/>\n";
				html+="    <b>Editar desde comisi&oacute;n: </b>"+(ev.isEditarDesdeComision()?"Si":"No")+"<br/>\n";
				html+="   <b>Publicaci&oacute;n: </b>\n";
				if (ev.isPublicacionAutomatica())
				{
					html += " Autom&aacute;tica<br/>\n";
					
					html+="   <b>Disponible desde: </b>\n";
					html+="    D&iacute;a: "+Utils.getStrSqlDate(ev.getFechaHoraInicio())+"&nbsp;&nbsp;";
					html+="        Hora: "+Utils.getHoraTimestamp(ev.getFechaHoraInicio())+"<br/>\n";
				}
				else html += " Manual<br/>\n";
				
				html+="    <b>Disponible hasta: </b>D&iacute;a: "+Utils.getStrSqlDate(ev.getFechaHoraFin())+"&nbsp;&nbsp;";
				html+="        Hora: "+Utils.getHoraTimestamp(ev.getFechaHoraFin())+"<br/>\n";
				
				// 11 intentos se muestra como ilimitado
				html+="  <b>Intentos permitidos: </b>"+(ev.getIntentos()==11?"ilimitado":String.valueOf(ev.getIntentos()))+"<br/>\n";
				html+="  <b>Mostrar respuestas correctas al alumno: </b>\n";
				if (ev.isMostrarRtasAlumno())
				{
					html+=" Si<br/>\n";
					html+=" <b>Visualizaci\u00f3n de respuestas correctas: </b>\n"+(ev.isMostrarRtasSiempre()?"Al terminar el autoex\u00e1men":"Al caducar la fecha de realizaci\u00f3n")+"<br/>\n";
				}
				else
					html+=" No<br/>\n";
				
				html+="  <b>Organizar preguntas en categor&iacute;as: </b>\n"+(ev.isConPregCategorias()?" Si":" No")+"<br/>\n";
				
				html+="  <b>Visualizaci&oacute;n: </b> Una pregunta por p&aacute;gina<br/>\n";
				html+="  <b>Orden de las preguntas: </b> "+(ev.isOrdenSecuencial()?"Secuencialmente":"Mezclar al azar")+"<br/>\n";
				html+="  <b>Preguntas aleatorias: </b>\n";
				if(ev.isPregsAleatorias())
				{
					html+="  Si<br/>\n";
					html+="  <b>&nbsp;- Cantidad de preguntas aleatorias: </b>\n"+ev.getCantidadPAleatorias()+"<br/>\n";
					html+="  <b>&nbsp;- Cantidad de preguntas obligatorias: </b>\n"+ev.getCantidadPObligatorias()+"<br/>\n";
				}
				else
					html+="  No<br/>\n";
				html+="    <b>Compartir con los usuarios: </b>"+imprimirListadoPersonas(ev.getCompartirCon());
				
				html+="    <b>Descripci&oacute;n: </b>\n"+ev.getDetalles()+"<br/>\n";
			}	
			
			if(tipoEval.compareTo("Cuestionario")==0)
			{
				Cuestionario ev = (Cuestionario)persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", evalu.getId());
				
				html+="  <b>Nombre: </b>"+escaparHtml(ev.getNombre())+"<br/>\n";
				html+="  <b>Editar desde comisi&oacute;n: </b>"+(ev.isEditarDesdeComision()?"Si":"No")+"<br/>\n";
				html+="  <b>Publicaci&oacute;n: </b>\n";
				if (ev.isPublicacionAutomatica())
				{
					html += " Autom&aacute;tica<br/>\n";
					
					html+="   <b>Disponible desde: </b>\n";
					html+="    D&iacute;a: "+Utils.getStrSqlDate(ev.getFechaHoraInicio())+"&nbsp;&nbsp;";
					html+="        Hora: "+Utils.getHoraTimestamp(ev.getFechaHoraInicio())+"<br/>\n";
				}
				else html += " Manual<br/>\n";
				
				html+="    <b>Disponible hasta: </b>D&iacute;a: "+Utils.getStrSqlDate(ev.getFechaHoraFin())+"&nbsp;&nbsp;";
				html+="        Hora: "+Utils.getHoraTimestamp(ev.getFechaHoraFin())+"<br/>\n";
				html+="  <b>Realizaci&oacute;n: </b>\n"+(ev.isObligatorio()?"Obligatoria":"Alternativa")+"<br/>\n";
				html+="  <b>Estad&iacute;sticas: </b>\n"+(ev.isEstadisticasPublicas()?  
						"P&uacute;blicas" 
						: "An&oacute;nimas")+"<br/>\n";
				html+="  <b>Organizar preguntas en categor&iacute;as: </b>\n"+(ev.isConPregCategorias()?" Si":" No")+"<br/>\n";
				html+="  <b>Visualizaci&oacute;n: </b> Una pregunta por p&aacute;gina<br/>\n";
				html+="  <b>Orden de las preguntas: </b> "+(ev.isOrdenSecuencial()?"Secuencialmente":"Mezclar al azar")+"<br/>\n";
				html+="  <b>Compartir con los usuarios: </b>"+imprimirListadoPersonas(ev.getCompartirCon());
				
				html+="  <b>Descripci&oacute;n: </b>\n"+ev.getDetalles()+"<br/>\n";
			}
		}
		catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "imprimirDatosGeneralesEval");}
		
		return html;
	}

	public String imprimirDatosTipoPregunta(PreguntaEx pregunta, Long idEval, boolean esCuest) throws Exception {
		String html = "";
		try {
			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {
				PNumericaCalculada preg = (PNumericaCalculada) pregunta;
				html += "    <b>Respuesta: </b>" + preg.getRespuesta() + "<br/>\n";
			}
			if ((!esCuest) && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0)) {
				POpcionMultiple preg = (POpcionMultiple) pregunta;
				Vector frases = this.ordenarFrases(preg.getOpciones());
				html += " <b>Respuesta Correcta</b><br/>";
				for (int j = 0; j < preg.getRespuestaCorrecta(); j++) {
					Frase frasei = (Frase) frases.elementAt(j);
					html += "&nbsp;- ";
					if (frasei.getAdjunto() != null) {
						html += frasei.getTexto() + " " + getHTMLVisualizarImagenAdjunto(frasei.getAdjunto()) + "<br/>\n";
					} else {
						html += frasei.getTexto() + "<br/>\n";
					}
				}
				html += " <b>Otras Respuestas</b><br/>";
				for (int j = preg.getRespuestaCorrecta(); j < frases.size(); j++) {
					Frase frasei = (Frase) frases.elementAt(j);
					html += "&nbsp;- ";
					if (frasei.getAdjunto() != null) {
						html += frasei.getTexto() + " " + getHTMLVisualizarImagenAdjunto(frasei.getAdjunto()) + "<br/>\n";
					} else {
						html += frasei.getTexto() + "<br/>\n";
					}
				}
			}

			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {

				html += " <b> Respuesta a desarrollar</b><br/>\n";
			}
			if ((!esCuest) && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0)) {
				PRespuestaCerrada preg = (PRespuestaCerrada) pregunta;

				html += "    <b>Respuesta: </b>" + preg.getRespuesta() + "<br/>\n";
			}

			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {
				PVerdaderoFalso preg = (PVerdaderoFalso) pregunta;
				html += "    <b>Respuesta: </b>" + (preg.getRespuesta() ? "Verdadero" : "Falso") + "<br/>\n";
			}

			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
				PCompletarFrase preg = (PCompletarFrase) pregunta;
				String texto = preg.getTexto();
				texto = texto.replaceAll("\n", "<br/>");
				html += "    <b>Texto correcto: </b>" + texto + "<br/>\n";
			}

			if (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
				PAsociacion preg = (PAsociacion) pregunta;
				Vector frasesA = this.ordenarFrases(preg.getParejaA());
				Vector frasesB = this.ordenarFrases(preg.getParejaB());
				html += " <b>Asociaciones: </b><br/>\n";
				for (int i = 0; i < frasesA.size(); i++) {
					Frase frasepos = (Frase) frasesA.elementAt(i);
					Frase frasepos2 = (Frase) frasesB.elementAt(i);
					if (frasepos.getAdjunto() != null) {
						html += "&nbsp;- " + frasepos.getTexto() + getHTMLVisualizarImagenAdjunto(frasepos.getAdjunto()) + "<br/>";
					} else {
						html += "&nbsp;- " + frasepos.getTexto() + "<br/>";
					}
					html += "<b>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;- Se asocia con </b>" + frasepos2.getTexto() + "<br/>";
				}
			}

			if ((!esCuest) && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0)) {
				PFormatoTabla preg = (PFormatoTabla) pregunta;
				Vector preguntas2 = this.ordenarFrases(preg.getPreguntas());
				Vector rtasCorr = this.ordenarFrases(preg.getRespCorrectas());
				Vector respuestas = this.ordenarFrases(preg.getRespuestas());
				html += "  <b>Preguntas</b><br/>";
				for (int j = 1; j <= preguntas2.size(); j++) {
					Frase frasei = (Frase) preguntas2.elementAt(j - 1);
					html += "&nbsp;<b>- Pregunta " + j + ": </b>\n";
					html += frasei.getTexto() + "<br/>\n";
					Frase fraserc = (Frase) rtasCorr.elementAt(j - 1);
					html += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<b>- Respuesta Correcta: </b>\n";
					html += fraserc.getTexto() + "<br/>\n";

				}
				html += "    <b>Respuestas</b><br/>";
				for (int j = 1; j <= respuestas.size(); j++) {
					Frase frasei = (Frase) respuestas.elementAt(j - 1);
					html += "&nbsp;<b>- Respuesta " + j + ": </b>\n";
					html += frasei.getTexto() + "<br/>\n";
				}
			}
			if ((esCuest) && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0)) {

				POpcionMultiple preg = (POpcionMultiple) pregunta;

				Vector opciones = this.ordenarFrases(preg.getOpciones());

				for (int i = 1; i <= opciones.size(); i++) {
					Frase fraseorden = (Frase) opciones.elementAt(i - 1);
					html += "&nbsp;- " + fraseorden.getTexto() + "<br/>\n";
				}
				html += "    <b>Tipo de Respuesta: </b>" + (preg.isUnaRespuesta() ? "Una respuesta" : "Multiples respuestas") + "<br/>\n";
			}
			if ((esCuest) && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0)) {
				PRespuestaCerrada preg = (PRespuestaCerrada) pregunta;

				html += "    <b>Tipo de Respuesta: </b>" + preg.getRespuesta() + "<br/>\n";
			}
			if ((esCuest) && (pregunta.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0)) {
				PFormatoTabla preg = (PFormatoTabla) pregunta;

				Vector preguntas2 = this.ordenarFrases(preg.getPreguntas());

				Vector respuestas = this.ordenarFrases(preg.getRespuestas());

				html += "    <b>Preguntas</b><br/>\n";
				for (int j = 1; j <= preguntas2.size(); j++) {
					Frase frasei = (Frase) preguntas2.elementAt(j - 1);
					html += "&nbsp;<b>- Pregunta " + j + ": </b>" + (frasei.getTexto()) + "<br/>\n";
				}
				html += "    <b>Respuestas</b><br/>\n";
				for (int j = 1; j <= respuestas.size(); j++) {
					Frase frasei = (Frase) respuestas.elementAt(j - 1);

					html += "&nbsp;<b>- Respuesta " + j + ": </b>" + (frasei.getTexto()) + "<br/>\n";
				}
				return html;
			}

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "imprimirDatosTipoPregunta");
		}
		return html;
	}

	public String imprimirDatosEvaluacion(Long idEval,  String tipoEval) throws Exception {
		String html = "";
		try {
			Evaluacion eval = this.controlEA.levantarEvaluacion(idEval, tipoEval);

			Persona persona = (Persona) this.persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());

			String nombreArchivoPDF = Utils.obtenerNombreArchivo(persona, tipoEval, "datosEvaluacion.pdf");
			String nombreArchivoHTML = Utils.obtenerNombreArchivo(persona, tipoEval, "datosEvaluacion.html");

			boolean esCuest = false;
			
			if (tipoEval.compareTo("Cuestionario") == 0) {
				esCuest = true;
			}

			String contenido = "    <div style=\"background-color: #C1BFBF;padding: 2px;margin:10px;\"  width=\"100%\" >";

			contenido += "    <div style=\"background-color: #FFFFFF;padding: 2px;margin:10px;\"  width=\"100%\" >";
			contenido += this.imprimirDatosGeneralesEval(eval, tipoEval);

			contenido += "</div>";
			contenido += "</div>";
			contenido += "<br/><br/>";
			Iterator it = eval.getPreguntas().iterator();
			while (it.hasNext()) {
				PreguntaEx preg = (PreguntaEx) it.next();
				Vector datosPreg = this.obtenerConsignaYTipoPregunta(preg, false);
				String pregunta = (String) datosPreg.elementAt(0);

				contenido += "    <div style=\"background-color: #C1BFBF;padding: 2px;margin:10px;\"  width=\"100%\" >";
				contenido += "    <div style=\"background-color: #FFFFFF;padding: 2px;margin:10px;\"  width=\"100%\" >";
				contenido += "    <b>Tipo de pregunta: </b>" + datosPreg.elementAt(1) + "<br/>";
				if (!esCuest) {
					contenido += "    <b>Puntaje: </b>" + preg.getPuntuacionPorId(idEval).getValor() + "<br/>";
					if (eval.isPregsAleatorias()) {
						if (preg.getPuntuacionPorId(idEval).isObligatoria()) {
							contenido += "    <b>Pregunta Obligatoria</b><br/>\n";
						} else {
							contenido += "    <b>Pregunta Aleatoria</b><br/>\n";
						}
					}
				}
				if (eval.isConPregCategorias()) {
					CategoriaPregunta categPreg = preg.getCategoriaPorId(eval.getId());
					if (categPreg != null) {
						String descrEditor = (categPreg.getDescripcion().length() > 0) ? ": " + this.organizarTexto(categPreg.getDescripcion()) : "";
						contenido += "  <b>Categor&iacute;a " + categPreg.getTitulo() + "</b>" + descrEditor + "<br/>\n";
					}
				}

				contenido += "  <b>Pregunta: </b>" + pregunta + "<br/>";
				if (preg.getAdjuntos().size()>0){
					contenido += "  <b>Adjuntos: </b>";
					Iterator itAdj = preg.getAdjuntos().iterator();
					while (itAdj.hasNext()) {
						Archivo arch = (Archivo) itAdj.next(); 
						String nombreArch = arch.getNombre();
						int index = nombreArch.lastIndexOf(".");
						// a file name without extension is listed by name
						String ext = index >= 0 ? nombreArch.substring(index, nombreArch.length()).toLowerCase() : "";
						if ((ext.compareTo(".gif") == 0)||(ext.compareTo(".jpeg") == 0) ||
								(ext.compareTo(".jpg") == 0) || (ext.compareTo(".bmp") == 0)||
								(ext.compareTo(".png") == 0)){ 
							contenido += this.getHTMLVisualizarImagenAdjunto(arch)+"<br/>";
						}else{ 
							contenido += arch.getNombre()+"<br/>";
						
						}
					}
					
				}
				contenido += this.imprimirDatosTipoPregunta(preg, eval.getId(), esCuest);
				contenido += "</div>";
				contenido += "</div>";
				contenido += "<br/><br/>";
			}

			ItextPDFSIAT.generarPDF(Singleton.HOME_DIR_TEMPORAL, Singleton.HOME_RELATIVO_TEMPORAL, nombreArchivoHTML, nombreArchivoPDF, contenido, "12");

			html = "<div id=\"actualizarArchivoImprimir\" style=\"display:none\"> " + "<a href=\"" + Singleton.HOME_RELATIVO_TEMPORAL + nombreArchivoHTML
					+ "\" id=\"enlace\" name=\"enlace\" target=\"_blank\" >Archivo PDF</a>  </div> "
					+ "<script>document.getElementById(\"progresoImprimir\").style.display = 'none';"
					+ "var element=document.getElementById(\"enlace\"); element.click(); </script>";

			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "imprimiDatosEvaluacion");
		}
		return html;
	}

	public String generarPdfDatosEvaluacion() throws Exception {
		try {
			String idEval = pagina.getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
			String tipoEval = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_EVALUACION);
			return this.imprimirDatosEvaluacion(new Long(idEval), tipoEval);
		} catch (Exception e) {
			Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java", "generarPdfDatosEvaluacion");
			return null;
		}
	}

	

	public String getHTMLVistaPreviaExamenCompleto(Long idEval, String tipoEval) throws Exception {
		String html = "";
		try {
			String nrosPreg = pagina.getParameter("preguntasOrdenVer");
			String idExFin = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			String[] nros = nrosPreg.split("-");
			Evaluacion ev = this.controlEA.levantarEvaluacion(idEval, tipoEval);
			html += "<div class=\"row2\">\n";
			Vector<PreguntaEx> misPreguntas = new Vector();
			for (int i = 0; i < nros.length; i++) {
				PreguntaEx pregOrden = this.controlEA.obtenerPreguntaEvaluacionOrden(ev.getPreguntas(), idEval, Integer.parseInt(nros[i]));
				String title = "Ver pregunta " + (i + 1);
				html += "<a id=\"indice_" + (i + 1) + "\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + " col-xs-1\" title=\"" + title + "\" href=\"#pregunta_" + (i + 1) + "\" >"
						+ (i + 1) + "</a>\n";

				misPreguntas.add(pregOrden);
			}
			html += "</div>";
			String msjDesde = "";
			if (tipoEval.compareTo("Examen") == 0 && idExFin == null) {
				msjDesde = " solo en la vista previa del examen";
			}
			if (tipoEval.compareTo("Autoexamen") == 0) {
				msjDesde = " en el autoexamen";
			}
			ExamenFinalizado exFin = null;
			if (idExFin != null) {
				exFin = (ExamenFinalizado) this.persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", new Long(idExFin));
			}

			for (int j = 0; j < misPreguntas.size(); j++) {
				PreguntaEx preg = misPreguntas.elementAt(j);
				RespuestaEx resp = null;
				if (tipoEval.compareTo("Examen") == 0 && exFin != null) {
					resp = this.controlEA.obtenerRespuestaExamenOrden(exFin, preg, j + 1);
				}

				html += this.getHTMLVistaPreviaPregunta(ev, preg, resp, j + 1, msjDesde);
			}
			if (tipoEval.compareTo("Examen") == 0 && exFin != null) {
				this.controlEA.registrarSeguimientoExamen(pagina.getIdPersona(), false, new Long(idExFin), exFin, Utils.hoySqlDate(), "Ingresa a visualizar el examen completo");
			}
			return html;
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVistaPreviaExamenCompleto");
			return new String("");
		}
	}

    private String getHTMLVistaPreviaPregunta(Evaluacion eval, PreguntaEx preg, RespuestaEx resp, int orden, String msjDesde) throws Exception {
        String html = "";
        try {

            String tarjetaFin = "";
            if (eval.isConPregCategorias()) {
                CategoriaPregunta categPreg = preg.getCategoriaPorId(eval.getId());
                if (categPreg != null) {
                    String descrEditor = categPreg.getDescripcion().length() > 0 ? ": " + organizarTexto(categPreg.getDescripcion()) : "";
                    html += tarjetaCategoriaInicio("<b>" + categPreg.getTitulo() + "</b>" + descrEditor);
                    tarjetaFin = tarjetaFin();
                }               
            }
            html += "<div id=\"pregunta_" + orden + "\" name=\"pregunta_" + orden + "\">\n ";
            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
                PAsociacion pregAT = (PAsociacion) preg;              
                html += tarjetaPreguntaInicio("<b>" + orden + " - Consigna:</b> " + pregAT.getDescripcion() + getHTMLVisualizarAdjuntosPregunta(pregAT.getAdjuntos()));              
                Vector frasesA = ordenarFrases(pregAT.getParejaA());
                Vector frasesAux = ordenarFrases(pregAT.getParejaB());
                Vector frasesB = new Vector();
                //Ahora busco en la bd las frases indicadas en B, para poder ver su texto
                String filtroFrases = "";
                Frase fr;
                for (Iterator iter = frasesAux.iterator(); iter.hasNext();) {
                    fr = (Frase) iter.next();
                    filtroFrases += " id == " + fr.getId() + " |";
                }
                if (filtroFrases.length() > 2) {
                    filtroFrases = filtroFrases.substring(0, (filtroFrases.length() - 2));
                }
                frasesB = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase", "texto", filtroFrases);
                html += "<div class='table-responsive'>";      
                html += "<table  class='" + ESTILOS_CSS.TABLA_SIMPLE + "'  >\n";
                html += " <thead> <tr>\n";
                html += "    <td width=\"40%\"><b> Primera opci\u00f3n</b></td>\n";          
                html += "    <td width=\"10%\">Asociar con:</td>";
                html += "    <td width=\"40%\"><b> Segunda opci\u00f3n</b></td>  </tr></thead><tbody>\n";

                for (int i = 0; i < frasesA.size(); i++) {
                    Frase frasepos = (Frase) frasesA.elementAt(i);
                    Frase fraseposB = (Frase) frasesB.elementAt(i);
                    html += "  <tr>\n";
                    if (frasepos.getAdjunto() != null) {
                        html += "    <td width=\"40%\"><fieldset><strong>" + frasepos.getTexto() + "</strong>" + getHTMLVisualizarImagenAdjunto(frasepos.getAdjunto()) + "</fieldset></td>\n";
                    } else {
                        html += "    <td width=\"40%\"><strong>" + frasepos.getTexto() + "</strong></td>\n";
                    }
                    html += "    <td width=\"10%\">&nbsp;</td>";
                    html += "    <td width=\"40%\">\n";
                    html += fraseposB.getTexto() + "   </td>  </tr>\n";
                }
                html += " </tbody></table></div>\n";
            }
            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {   
                PCompletarFrase pregCF = (PCompletarFrase) preg;
                html += tarjetaPreguntaInicio("<b>" + orden + " - Consigna:</b>" + pregCF.getDescripcion() + getHTMLVisualizarAdjuntosPregunta(pregCF.getAdjuntos()));
                String texto = pregCF.getTexto();
                texto = texto.replaceAll("\n", "<br/>");
                boolean listaropc = pregCF.getMostrarOpciones();
                Vector blancos = ordenarFrases(pregCF.getBlancos());
                int[] longPalabras = new int[blancos.size()];
                if (listaropc == false) {
                    for (int i = 1; i <= blancos.size(); i++) {
                        Frase fraseorden = (Frase) blancos.elementAt(i - 1);
                        longPalabras[i - 1] = fraseorden.getTexto().toString().length();
                    }
                }
                Vector bco = new Vector();
                String filtroFrases = "";
                Frase fr;
                for (Iterator iter = blancos.iterator(); iter.hasNext();) {
                    fr = (Frase) iter.next();
                    filtroFrases += " id == " + fr.getId() + " |";
                }
                if (filtroFrases.length() > 2) {
                    filtroFrases = filtroFrases.substring(0, (filtroFrases.length() - 2));
                }
                bco = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase", "texto", filtroFrases);
                int posic = -1;
                Vector textoFijo = new Vector();
                //se busca el primer corchete
                boolean seguir = true;
                html += "<b>Texo a completar: </b>\n";
                while (posic < texto.length() && seguir) {
                    int corcheteIni = texto.indexOf('[' , posic);
                    if (corcheteIni != -1) {
                        int corcheteFin = texto.indexOf(']' , corcheteIni + 1);
                        if (corcheteFin != -1) {
                            textoFijo.addElement(texto.substring(posic + 1, corcheteIni));

                            posic = corcheteFin;
                        } else {
                            //cuando queda un corchete abierto sin corchete cerrado
                            textoFijo.addElement(texto.substring(posic + 1, texto.length()));
                            seguir = false;
                        }
                    } else {
                        //no hay mas corchetes, agrego al final. 
                        textoFijo.addElement(texto.substring(posic + 1, texto.length()));
                        seguir = false;
                    }
                }
                //muestro texto a completar
                for (int j = 0; j < textoFijo.size() - 1; j++) {
                    html += textoFijo.elementAt(j);
                    html += "_____________";
                }
                html += textoFijo.elementAt(textoFijo.size() - 1) + "<br/>";

                //muestro opciones
                if (listaropc) {
                    html += "<b>Completar con: </b><br/>\n";
                    for (int k = 0; k < bco.size(); k++) {
                        String cadena = ((Frase) bco.elementAt(k)).getTexto();
                        html += "&nbsp;- " + cadena + "<br/>\n";
                    }
                    html += "      </select>\n";
                }
            }

            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
                POpcionMultiple pregOM = (POpcionMultiple) preg;
                html += tarjetaPreguntaInicio("<b>" + orden + " - Pregunta:</b>" + pregOM.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregOM.getAdjuntos()));
                Vector frase = new Vector();
                String aclaracion = "";
                if(resp != null)
                {
                    Vector ordenFr = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion", "orden", "respuestaEx.id==" + resp.getId());
                    for(int i = 0; i < ordenFr.size(); i ++ )
                    {
                        RespuestaExOrdenOpcion respOrd = (RespuestaExOrdenOpcion) ordenFr.elementAt(i);
                        frase.addElement(respOrd.getFrase());
                    }           
                }
                else
                {
                        frase = ordenarFrases(pregOM.getOpciones());

                      //Ahora busco en la bd las frases indicadas, para poder ver su texto
                      String filtroFrases = "";
                      Frase fr;
                      for (Iterator iter = frase.iterator(); iter.hasNext();) {
                          fr = (Frase) iter.next();
                          filtroFrases += " id == " + fr.getId() + " |";
                      }
                      if (filtroFrases.length() > 2) {
                          filtroFrases = filtroFrases.substring(0, (filtroFrases.length() - 2));
                      }
                      frase = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase", "texto", filtroFrases);               
                        if(pregOM.isOrdenAlfabetico() == false){                             
                            aclaracion = "<p><center><b>El orden de las opciones" + msjDesde + " puede cambiar</b></center></p>";
                        } 
                }
                if(preg.isDeCuestionario())
                {
                    frase = ordenarFrases(pregOM.getOpciones());
                    aclaracion = "";
                }
                for (int i = 0; i < pregOM.getCantOpciones(); i++) {
                    Frase fraseorden = (Frase) frase.elementAt(i);
                    if (fraseorden.getTexto() != null && fraseorden.getTexto().compareTo("") != 0) {
                        if (pregOM.isUnaRespuesta()) {
                            html += TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_OM + orden, "", fraseorden.getId().toString(), "", "", "", "", false, false, "", true, "");                           
                        } else {                    
                            html += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.RTA_OM + orden + "_" + (i + 1), "", fraseorden.getId().toString(), "", "", "", "", false, "", true, "");
                        }
                        if (fraseorden.getAdjunto() != null) {
                            html += "<fieldset>" + fraseorden.getTexto() + " " + getHTMLVisualizarImagenAdjunto(fraseorden.getAdjunto()) + "</fieldset><br/>\n";
                        } else {
                            html += fraseorden.getTexto() + " <br/>\n";
                        }
                    }
                }
                html += aclaracion;
            }
            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {

                PRespuestaAbierta pregRA = (PRespuestaAbierta) preg;
                html += tarjetaPreguntaInicio("<b>" + orden + " - Pregunta:</b>" + pregRA.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregRA.getAdjuntos()));
                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(" Tipo de respuesta: ", "A desarrollar", false,"");               
            }
            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
                PRespuestaCerrada pregRC = (PRespuestaCerrada) preg;
                html += tarjetaPreguntaInicio("<b>" + orden + " - Pregunta:</b>" + pregRC.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregRC.getAdjuntos()));
                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(" Tipo de respuesta: ", "Un texto", false,"");               
            }
            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {              
                PNumericaCalculada pregNC = (PNumericaCalculada) preg;                
                html += tarjetaPreguntaInicio("<b>" + orden + " - Pregunta:</b>" + pregNC.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregNC.getAdjuntos()));
                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(" Tipo de respuesta: ", "Num&eacute;rica", false,"");             
            }
            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {    
                PVerdaderoFalso pregVF = (PVerdaderoFalso) preg;
                html += tarjetaPreguntaInicio("<b>" + orden + " - Pregunta:</b>" + pregVF.getPregunta() + getHTMLVisualizarAdjuntosPregunta(pregVF.getAdjuntos()));
                html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm(" Tipo de respuesta: ", "Verdadero o Falso", false,"");              
            }
            if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {    
                PFormatoTabla pregFT = (PFormatoTabla) preg;
                html += tarjetaPreguntaInicio("<b>" + orden + " - Consigna:</b>" + pregFT.getDescripcion() + getHTMLVisualizarAdjuntosPregunta(pregFT.getAdjuntos()));
                Vector frasePreg = ordenarFrases(pregFT.getPreguntas());
                Vector frasesRta = new Vector();
                String aclaracion = "";
                if(resp != null)
                {
                    Vector ordenFr = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion", "orden", "respuestaEx.id==" + resp.getId());
                    for(int i = 0; i < ordenFr.size(); i ++ )
                    {
                        RespuestaExOrdenOpcion respOrd = (RespuestaExOrdenOpcion) ordenFr.elementAt(i);
                        frasesRta.addElement(respOrd.getFrase());
                    }           
                }
                else
                {
                    Vector fraseRtaAux = ordenarFrases(pregFT.getRespuestas());
                    //Ahora busco en la bd las frases indicadas, para poder ver su texto
                    String filtroFrases = "";
                    Frase fr;
                    for (Iterator iter = fraseRtaAux.iterator(); iter.hasNext();) {
                        fr = (Frase) iter.next();
                        filtroFrases += " id == " + fr.getId() + " |";
                    }
                    if (filtroFrases.length() > 2) {
                        filtroFrases = filtroFrases.substring(0, (filtroFrases.length() - 2));
                    }
                    frasesRta = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase", "texto", filtroFrases);
                    if(pregFT.isOrdenAlfabetico() == false)
                    {                          
                       aclaracion = "<center><b>El orden de las respuestas" + msjDesde + " puede cambiar</b></center>";
                    }    
                }
                if(preg.isDeCuestionario())
                {
                    frasesRta = ordenarFrases(pregFT.getRespuestas());
                    aclaracion = "";
                }
                html += "<div class='table-responsive'>";  
                html += "<table  class='" + ESTILOS_CSS.TABLA_SIMPLE + "'  >\n";
                html += " <thead> <tr>\n";
                html += "    <td width=\"35%\"></td>\n";
                for (int i = 0; i < frasesRta.size(); i++) {
                    Frase rtai = (Frase) frasesRta.elementAt(i);
                    html += "    <td><center>" + rtai.getTexto() + "</center></td>\n";
                }
                html += "  </tr></thead><tbody>\n";

                for (int i = 0; i < frasePreg.size(); i++) {
                    Frase pregi = (Frase) frasePreg.elementAt(i);

                    html += "  <tr>\n";
                    html += "    <td style=\"text-align:left;\">" + pregi.getTexto() + "</td>\n";
                    for (int j = 0; j < frasesRta.size(); j++) {
                        Frase rtai = (Frase) frasesRta.elementAt(j);

                        html += "    <td><center>";
                        html += TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_FT + orden + "_Pr" + (i + 1), "", rtai.getTexto(), "", "", "", "", false, false, "", true, "");
                        html += "   </center></td>\n";

                    }
                    html += " </tr>\n";
                }
                html += " </tbody></table>" + aclaracion + "</div>\n";

            }
           
          
            html += tarjetaFin();
            html += " </div>";
            html += tarjetaFin;
            html += "<br/><br/>\n";
            return html;
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "getHTMLVistaPreviaPregunta");
            return "";
        }
    }

	
	public String getHTMLDatosPuntajes(Long idExamen, boolean esExamen, String tipoExamen, Evaluacion examen)
			throws Exception {
		String html = "";
		try {
			double puntAsign = this.controlEA.cantPuntajeAsignado(idExamen, esExamen);
			// Scores are on a fixed 10-point scale; a negative remainder means more than 10 points
			// are assigned, and the red display below is chosen from this value.
			double resto = Utils.redondear(10.0D - puntAsign, 3);
			html = html + "<br/><fieldset><legend>Puntaje</legend>\n";
			if (examen.isPregsAleatorias()) {
				double puntPO = Utils.redondear(this.controlEA.cantPuntajeAsignadoPregsObligatorias(idExamen, tipoExamen),
						3);
				html = html + UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Total:", "<b>10 Puntos.</b>", false, "");
				if (examen.getCantidadPObligatorias() > 0) {
					html = html + UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Asignado a Preguntas Obligatorias:",
							new StringBuilder("<b>").append(puntPO).append(" Puntos.</b>").toString(), false, "");
				}
				// Every random question gets an equal share of what the mandatory ones leave.
				// Example: 4 points on mandatory questions and 3 random questions give (10 - 4) /
				// 3 = 2.0 points each. A random count of zero divides a double by zero, which
				// yields Infinity or NaN rather than throwing.
				double puntPA = Utils.redondear((10.0D - puntPO) / examen.getCantidadPAleatorias(), 2);
				html = html + UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Asignado a Cada Pregunta Aleatoria:",
						new StringBuilder("<b>").append(puntPA).append(" Puntos.</b>").toString(), true,
						"&nbsp;&nbsp;<b><math><mrow><mtext>Puntaje</mtext><mo>=</mo><mfrac><mrow><mrow><mtext>Puntaje Total</mtext></mrow><mo>-</mo><mrow><mtext>Puntaje Preguntas Obligatorias</mtext></mrow></mrow><mrow><mtext>Cantidad Preguntas Aleatorias</mtext></mrow></mfrac></mrow></math></b>");

				Set preguntas = examen.getPreguntas();
				Iterator pregEx = preguntas.iterator();
				int cantActPO = 0;
				int cantActPA = 0;
				// Counts the questions actually attached to this exam, split by whether their
				// score for this exam is marked mandatory. The mandatory count is gathered but not
				// used below.
				while (pregEx.hasNext()) {
					PreguntaEx preg = (PreguntaEx) pregEx.next();
					if (preg.getPuntuacionPorId(idExamen).isObligatoria())
						cantActPO++;
					else {
						cantActPA++;
					}
				}

				// Fewer random questions may exist than the exam asks for, so the total uses the
				// smaller number. Example: 5 requested, 3 attached, puntPA 2.0 and puntPO 4 give 4
				// + 2.0 * 3 = 10.0.
				int cantPregsAleat = examen.getCantidadPAleatorias();
				if (examen.getCantidadPAleatorias() > cantActPA) {
					cantPregsAleat = cantActPA;
				}
				double puntAsigTotal = Utils.redondear(puntPO + puntPA * cantPregsAleat, 3);
				// The colour comes from the plain assigned sum (resto), not from puntAsigTotal
				// shown in this row.
				if (resto >= 0.0D)
					html = html + UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Asignado Total:",
							new StringBuilder("<b>").append(puntAsigTotal).append(" Puntos.</b>").toString(), false, "");
				else {
					html = html + "<font color=\"#ff0000\">";
					html = html + UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Asignado Total:",
							new StringBuilder("<b>").append(puntAsigTotal).append(" Puntos.</b>").toString(), false, "");

					html = html + "</font>";
				}
			} else {
				// Carries the assigned sum in the form so the page can read it without another
				// request.
				html = html + TagsHTML.inputHidden("puntajeTotal", "", String.valueOf(puntAsign));
				String col1 = "<b>Total: 10 Puntos.</b>\n";
				// When over 10 points, the "Sin Asignar" column is dropped and only the assigned
				// value is shown, in red.
				if (resto >= 0.0D)
					html = html + UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(col1,
							new StringBuilder("<b>Asignado: ").append(puntAsign).append(" Puntos.</b>").toString(),
							new StringBuilder("<b>Sin Asignar: ").append(resto).append(" Puntos.</b>").toString());
				else {
					html = html + UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1,
							new StringBuilder("<b style=\"color:#ff0000\">Asignado: ").append(puntAsign).append(" Puntos.</b>")
									.toString());
				}
			}
			html = html + "</fieldset>\n";
			return html;
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "getHTMLDatosPuntajes");
		}
		return "";
	}

	/**
	 * Builds one anchor per answer linking to "#pregunta_N", numbered from 1 in vector order.
	 * Status and grade icons are added only when idExFin is non-null.
	 */
	public String getHTMLIndiceVerPreguntas(Vector respuestas, Long idExFin) throws Exception {
		String html = "";
		try {
			html += "<div class=\"row2\">\n";
			for (int i = 0; i < respuestas.size(); i++) {				
				RespuestaEx resp = (RespuestaEx) respuestas.elementAt(i);
				// Texto ALT
				String title = "";
				String icono = "";
				String clase = "btn btn-regular t2 col-xs-1";			
				String iconoCalificar = "";
				String iconoCalificacion = "";
				if (idExFin != null) {
					if (resp.getFecha() != null) {
						title = "Respuesta realizada";
						icono = TagsHTML.icon("far fa-file-alt icono", 1, "", "", "");
						// An answer with a date but empty content was only viewed, so it is shown
						// as unanswered with a different icon.
						boolean soloVisualizoRta = esRespuestaVacia(resp.getPreg(),resp);
						if (soloVisualizoRta) {
							title = "Sin responder";
							icono = TagsHTML.icon("far fa-file-alt iconodos", 1, "", "", "");
						} 
					} else {
						title = "Pregunta sin visualizar";
						icono = TagsHTML.icon(ICONO_FA.NO_VISTO+" iconotres", 1, "", "", "");
					}	
					iconoCalificacion = "";
					iconoCalificar = "";
					Puntuacion puntuacion = resp.getPreg().getPuntuacionPorId(resp.getEvaluacionFinalizadaConRespuestas().getEvaluacion().getId());

					// Exact double comparison: full marks only when the grade equals the
					// question's value, partial when strictly between 0 and that value, and
					// everything else, including zero or negative grades, gets the red icon.
					if(resp.getNota() == puntuacion.getValor()) { 
						iconoCalificacion = TagsHTML.icon( ICONO_FA.ESPACIO+ICONO_FA.CORRECTO, 1, "", "", "color:green");
					}
					else if(resp.getNota() > 0 && resp.getNota()<puntuacion.getValor()){
						iconoCalificacion = TagsHTML.icon(ICONO_FA.ESPACIO+ ICONO_FA.PRECAUCION, 1, "", "", "color:yellow");
					}
					else {
						iconoCalificacion = TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.VIRUS_SIN_ANALIZAR, 1, "", "", "color:red");

					}
					// Open-answer questions get an extra edit icon, as they need manual grading.
					if (resp.getPreg().getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
						iconoCalificar = TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.EDITAR, 1, "", "", "");
					}
				}
				
				// The status title set above is overwritten here, so every anchor ends up titled
				// "Ver pregunta N".
				title = "Ver pregunta "+(i+1);
				html += "<a id=\"indice_"+ (i + 1) + "\" class=\"" +clase+" col-xs-1\" title=\""+title+"\" href=\"#pregunta_" + (i + 1) + "\" >" + (i + 1) + icono + iconoCalificacion + iconoCalificar + "</a>\n";
			}
			html += "</div>";
			}
			 catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLIndiceVerPreguntas");
		}
		return html;
	}

	/**
	 * Renders a student's answer according to the question type; missing or empty parts are shown
	 * as "-------". The question is cast to the subclass matching its type, so the type code and
	 * the runtime class must agree.
	 */
	public String imprimirTipoRespuesta(PreguntaEx preg, RespuestaEx rta) throws Exception {
		String html = "";
		try {
			// Asociotermino
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {
				PAsociacion pAT = (PAsociacion) preg;
				Vector frasesA = ordenarFrases(pAT.getParejaA());
				Vector frasesResp = ordenarFrases(rta.getConjRespuesta());
				for (int i = 1; i <= frasesA.size(); i++) {
					String listaA = ((Frase) frasesA.elementAt(i - 1)).getTexto();
					Archivo imgA = ((Frase) frasesA.elementAt(i - 1)).getAdjunto();
					String resp = "-------";
					if (i <= frasesResp.size()) {
						String texto = ((Frase) frasesResp.elementAt(i - 1)).getTexto();
						// The literal text "null" is treated like an empty answer.
						if ((texto != null) && (texto.length() > 0) && (texto.compareTo("null") != 0)) {
							resp = escaparHtml(((Frase) frasesResp.elementAt(i - 1)).getTexto());
						}
					}
					html += "  <b>Pareja " + i + ": </b>" + listaA + "<br/>";
					if (imgA != null)
						html += "  <b>Adjunto pareja " + i + ": </b>" + listaA + imgA.getNombre() + "<br/>";
					html += "  <b>Respuesta asociada: </b>" + resp + "<br/>";
				}
			}
			// completarfrase
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
				PCompletarFrase pCF = (PCompletarFrase) preg;
				String texto = pCF.getTexto();

				// Newlines become <br/> before blanks are located, so fixed segments keep their
				// line breaks.
				texto = texto.replaceAll("\n", "<br/>");
				int posic = -1;
				Vector textoFijo = new Vector();
				int i = 1;
				boolean seguir = true;
				// Splits the text at bracketed blanks: each "[...]" closes the fixed segment
				// before it. N blanks produce N+1 segments. Example: "A [x] B [y] C" gives "A ", "
				// B ", " C". If a ']' is missing, posic becomes -1 and the search starts over from
				// the beginning.
				while ((posic < texto.length()) && (seguir)) {
					int a = texto.indexOf('[', posic);
					if (a != -1) {
						textoFijo.addElement(texto.substring(posic + 1, a));
						posic = texto.indexOf(']', a + 1);
						i++;
					} else {
						textoFijo.addElement(texto.substring(posic + 1, texto.length()));
						seguir = false;
					}
				}
				Vector conjResp = ordenarFrases(rta.getConjRespuesta());
				String textoComp = "";
				// Blank j is filled with the j-th answer phrase after sorting. The final segment
				// is appended after the loop with no blank following it.
				for (int j = 0; j < textoFijo.size() - 1; j++) {
					String suRta = "";
					if (conjResp.size() > j) {
						suRta = ((Frase) conjResp.elementAt(j)).getTexto();
					}
					if ((suRta == null) || (suRta.compareTo("") == 0)) {
						suRta = "-------";
					} else {
						suRta = escaparHtml(suRta);
					}
					textoComp += textoFijo.elementAt(j) + suRta + " ";
				}
				textoComp += textoFijo.elementAt(textoFijo.size() - 1);
				html += "    <b> Frase completa: </b>" + textoComp + "<br/>";
			}
			// formatotabla
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
				PFormatoTabla pft = (PFormatoTabla) preg;
				Vector preguntasFT = ordenarFrases(pft.getPreguntas());
				Vector respAlumno = ordenarFrases(rta.getConjRespuesta());
				// Uses the question's declared count, so the sorted phrase list must hold at least
				// that many entries.
				for (int i = 1; i <= pft.getCantPreguntas(); i++) {
					String pregFT = ((Frase) preguntasFT.elementAt(i - 1)).getTexto();
					String suRta = "-------";
					if (i <= respAlumno.size()) {
						String texto = ((Frase) respAlumno.elementAt(i - 1)).getTexto();
						if ((texto != null) && (texto.length() > 0) && (texto.compareTo("null") != 0)) {
							suRta = escaparHtml(((Frase) respAlumno.elementAt(i - 1)).getTexto());
						}
					}
					html += " <b>Pregunta " + i + ": </b>" + pregFT + "<br/>";
					html += "  <b>Respuesta de pregunta " + i + ": </b>" + suRta + "<br/>";
				}
			}
			// numericacalculada
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {
				String resp = "-------";
				if (rta.getRespuesta().length() > 0) {
					resp = escaparHtml(rta.getRespuesta());
				}
				html += "  <b>Respuesta num&eacute;rica: </b>" + resp + "<br/>";
			}
			// opcionmultiple //multirta
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
				POpcionMultiple preg2 = (POpcionMultiple) preg;
				// For single-answer questions the response stores the chosen phrase's id as text,
				// and it is matched against each option's id.
				String idFrase = rta.getRespuesta();
				String opcSel = "-------";
				String adjOpc = "";
				Vector opciones = ordenarFrases(preg2.getOpciones());
				if (preg2.isUnaRespuesta()) {
					for (int i = 1; i <= opciones.size(); i++) {
						Frase fr = (Frase) opciones.elementAt(i - 1);
						if (idFrase.compareTo(fr.getId() + "") == 0) {
							opcSel = fr.getTexto();
							if (fr.getAdjunto() != null) {
								adjOpc = fr.getAdjunto().getNombre();
							}
						}
					}
					html += "  <b>Opci&oacute;n seleccionada: </b>" + opcSel + "<br/>";
					if (adjOpc.compareTo("") != 0) {
						html += "  <b>Adjunto opci&oacute;n: </b>" + adjOpc + "<br/>";
					}
				} else {
					Vector frasesResp = ordenarFrases(rta.getConjRespuesta());
					for (int k = 0; k < frasesResp.size(); k++) {
						Frase frRta = (Frase) frasesResp.elementAt(k);
						String opcSelMulti = "-------";
						String adjOpcMulti = "";
						// Loads the per-response option order once for every selected phrase. In
						// multi-answer mode each phrase's text holds an option id.
						Vector ordenFr = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion", "orden", "respuestaEx.id==" + rta.getId());
						for (int i = 0; i < ordenFr.size(); i++) {
							RespuestaExOrdenOpcion respOrd = (RespuestaExOrdenOpcion) ordenFr.elementAt(i);
							if (frRta.getTexto().compareTo(respOrd.getFrase().getId() + "") == 0) {
								opcSelMulti = respOrd.getFrase().getTexto();
								if (respOrd.getFrase().getAdjunto() != null) {
									adjOpcMulti = respOrd.getFrase().getAdjunto().getNombre();
								}
							}
						}
						html += "  <b>Opci&oacute;n seleccionada: </b>" + opcSelMulti + "<br/>";
						if (adjOpcMulti.compareTo("") != 0) {
							html += "  <b>Adjunto opci&oacute;n: </b>" + adjOpcMulti + "<br/>";
						}
					}
				}
			}
			// respuesta abierta
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
				String resp = "-------";
				if (rta.getRespuesta().length() > 0) {
					resp = escaparHtml(rta.getRespuesta());
				}
				html += "  <b>Respuesta: </b>" + resp + "<br/>";
			}
			if ((preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0)
					|| (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0)) {
				String resp = "-------";
				if (rta.getRespuesta().length() > 0) {
					resp = escaparHtml(rta.getRespuesta());
				}
				html += "  <b>Respuesta: </b>" + resp + "<br/>";
			}
		} catch (Exception ee) {
			// The reported method name differs from this method's own name, so search logs for
			// "imprimirRespuestasExamen".
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "imprimirRespuestasExamen");
		}
		return html;
	}

	/**
	 * Escapes the five HTML-special characters so student-typed text can't inject markup. A null
	 * input is returned as null.
	 */
	private static String escaparHtml(String s) {
		if (s == null) {
			return s;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Builds the HTML report for the per-hour student limit and sets
	 * sePuedeCrearEvaluacionSegunDatosCriticos as a side effect. Long evaluations, those over
	 * three hours, count an estimated number of students per hour instead of all their recipients.
	 * mensajeEstadoConfiguracion is not used in this method.
	 */
	private String verDatosCriticos(
			Evaluacion eval, 
			String mensajeEstadoConfiguracion, 
			boolean listoParaPublicar//si estamos viniendo desde la pagina de "todo esta configurado y listo para publicar la evaluacion".
			)throws Exception{
		String html = "";
		try{
			//el filtro de control de datos criticos para la creacion de una evaluacion
			//es que no superemos 200 estudiantes por hora "en total"
			//considerando el horario de "una evaluacion" (en este caso, la que se esta editando) 
			//y el de las otras evaluaciones publicadas dentro de su intervalo de tiempo.

			int cantidadEstudiantesAccediendoSimultaneamentePorHs = 0;
			int cantidadEstudiantesActividadLarga = 0;
			
			//suma de los estudiantes de las otras evaluaciones: todos los destinatarios si no es extensa,
			//o un promedio estimado por hora si dura mas de 3hs.
			int cantidadEstudiantesConsideradosTodosoEstimados_deLasOtrasEvaluaciones = 0;
			
			// The flag is reset first so a result left over from an earlier call on this helper
			// cannot leak into this one. Every return path below sets it again.
			setSePuedeCrearEvaluacionSegunDatosCriticos(true);
		
			//la cantidad de estudiantes asignados para dar la prueba de esta evaluacion
			int cantDestinatariosEvaluacionActual = this.controlEA.cantidadDestinatarios(eval);
			
			//esta finalmente es la cantidad de destinatarios de esta actividad, ya sea la misma cantidad de destinatarios
			//o cantidad promedio por hora si la duracion de la evaluacion actual es mayor a 3hs
			int cantidadDestinatariosContempladosEvaluacionActual = 0;
			
			Timestamp fechaIni=eval.getFechaHoraInicio();
			Timestamp fechaFin=eval.getFechaHoraFin();
			// Without automatic publication, the window starts from today instead of the
			// configured start. That changes both the length used for the long-evaluation test and
			// the range searched for overlapping evaluations.
			if(!eval.isPublicacionAutomatica()){
				//si NO tiene seteado la publicacion automatica, 
				//entonces contemplamos ya a partir de la fecha de hoy
				fechaIni=Utils.hoySqlDate();
			}
			
			
			//creamos el aviso advirtiendo el maximo de estudiantes por hora para realizar actividades
			String aclaracion="<br><i><b>Aclaración:</b> para evitar inconvenientes y mantener una buena experiencia de usuario, "+
			"por el momento no se pueden tener más de "+CANTIDAD_ESTUDIANTES_POR_HORA_ACCEDIENDO_TAREAS_CRITICAS+" estudiantes " +
			"por hora (en total) realizando exámenes en EVELIA por razones de" +
			" recursos disponibles para su normal funcionamiento.</i> "+
			"Disculpe las molestias.";
			
			
			String datosDESTINATARIOSEvaluacionActual = "<li>La Evaluación actual esta configurada para que sea destinada a <b>"+
				cantDestinatariosEvaluacionActual+" estudiantes.</b></li>";
			
			//si la evaluacion dura mas de HS_ACTIVIDAD_LARGA horas, en lugar de todos sus destinatarios
			//se considera una cantidad estimada de estudiantes por hora.
			int HS_ACTIVIDAD_LARGA = 3;
			boolean evaluacionLarga = false;
			//si es una evaluacion largo plazo
			long disponibilidadDeLaEvaluacionEnMinutos = Utils.diferenciaMinutosEntreDosFechas(fechaIni, fechaFin);
			// The same three-hour threshold is applied again to each overlapping evaluation in the
			// loop below, so both sides of the sum are measured the same way.
			if(disponibilidadDeLaEvaluacionEnMinutos > HS_ACTIVIDAD_LARGA*60){
				//unicamente en este caso (al ser una actividad extensa) tenemos en cuenta solamente la cantidad estimada por hora
				cantidadEstudiantesActividadLarga += getCantidadEstudiantesPorHoraEnEvaluacionLarga(getMinutosDiferenciaEntreDisponibleyDuracionEnEvaluacionLarga(disponibilidadDeLaEvaluacionEnMinutos,eval.getId()), cantDestinatariosEvaluacionActual, disponibilidadDeLaEvaluacionEnMinutos);
				cantidadDestinatariosContempladosEvaluacionActual = cantidadEstudiantesActividadLarga;
				evaluacionLarga=true;
			}else{
				cantidadEstudiantesAccediendoSimultaneamentePorHs = cantDestinatariosEvaluacionActual;
			}
		
			// At this point exactly one of the two terms is non-zero: the per-hour estimate for a
			// long evaluation, or all recipients for a short one. Their sum is therefore the load
			// this evaluation adds by itself.
			if(controlPosibleCreacionEvaluacionSegunDatosCriticos(cantidadDestinatariosContempladosEvaluacionActual+cantidadEstudiantesAccediendoSimultaneamentePorHs)){
				
				if(!evaluacionLarga){
					// For a short evaluation this variable stays 0 until here; it is filled now so
					// later sums treat it as the full recipient count.
					cantidadDestinatariosContempladosEvaluacionActual = cantDestinatariosEvaluacionActual;
				}
				
				//se puede crear la evaluacion hasta el momento en base a sus datos,
				//ahora queda tener en cuenta las otras evaluaciones paralelas.
				Vector evals = this.controlEA.datosCriticosEvaluaciones(fechaIni, fechaFin);
				int cantidadDestinatariosOtrasEvaluaciones = 0;
				int cantidadDestinatariosEvaluacion_j = 0;
				int cantidadEstimadaDestinatariosEvaluacion_j = 0;
				// With no overlapping evaluations the current one already passed the check above,
				// so publication is allowed without building the aggregate message.
				if(evals.size()>0){
					//generamos el mensaje de las otras evaluaciones
					String mensajeEvals="";
					for(int j=0;j<evals.size();j++){
						Evaluacion ev = (Evaluacion) evals.elementAt(j);
						cantidadDestinatariosEvaluacion_j = this.controlEA.cantidadDestinatarios(ev);
						mensajeEvals+="<li>"+
								(j+1)+": <b>"+ManejoString.reduceNombre(ev.getNombre(),45)+"</b>"+
								" con Plazo <b>"+
									Utils.getStrSqlDate(ev.getFechaHoraInicio())+
									" "+Utils.getHoraTimestamp(ev.getFechaHoraInicio())+"hs</b> - <b>"+
									Utils.getStrSqlDate(ev.getFechaHoraFin())+
									" "+
									Utils.getHoraTimestamp(ev.getFechaHoraFin())+
									"hs"+
								"</b> Destinada a: <b>"+cantidadDestinatariosEvaluacion_j+"</b>.";
						
						// Fresh Timestamp copies are built from the string form, so the domain
						// object's own values are only read here, never passed on.
						Timestamp inicioEval_j=Timestamp.valueOf(ev.getFechaHoraInicio().toString());
						Timestamp finEval_j=Timestamp.valueOf(ev.getFechaHoraFin().toString());
						//si la evaluacion j es extensa, tenemos en cuenta los estudiantes estimados por hora, y no todos sus destinatarios.
						disponibilidadDeLaEvaluacionEnMinutos = Utils.diferenciaMinutosEntreDosFechas(inicioEval_j, finEval_j);
						if(disponibilidadDeLaEvaluacionEnMinutos > HS_ACTIVIDAD_LARGA*60){
							cantidadEstimadaDestinatariosEvaluacion_j = getCantidadEstudiantesPorHoraEnEvaluacionLarga(getMinutosDiferenciaEntreDisponibleyDuracionEnEvaluacionLarga(disponibilidadDeLaEvaluacionEnMinutos,ev.getId()), cantidadDestinatariosEvaluacion_j, disponibilidadDeLaEvaluacionEnMinutos);
							cantidadEstudiantesActividadLarga += cantidadEstimadaDestinatariosEvaluacion_j;
							
							//para una evaluacion de mas de 3hs se suma solamente su promedio estimado de estudiantes por hora
							cantidadEstudiantesConsideradosTodosoEstimados_deLasOtrasEvaluaciones += cantidadEstimadaDestinatariosEvaluacion_j;

							mensajeEvals+=" Al ser extensa, estimamos "+cantidadEstimadaDestinatariosEvaluacion_j+" estudiantes accediendo por hora.";
						}else{
							// This per-hour total collects short evaluations only and is not read
							// again after the first limit check. The decision below relies on the
							// combined totals instead.
							cantidadEstudiantesAccediendoSimultaneamentePorHs += cantidadDestinatariosEvaluacion_j;
							cantidadEstudiantesConsideradosTodosoEstimados_deLasOtrasEvaluaciones += cantidadDestinatariosEvaluacion_j;
						}
						
						mensajeEvals+="</li>";
						// This raw total of recipients feeds only the displayed message. The limit
						// check uses the adjusted total from the branches above.
						cantidadDestinatariosOtrasEvaluaciones += cantidadDestinatariosEvaluacion_j;
					}
					
					String evaluacionesPARALELAS = 
						"<li>Hay <b>"+evals.size()+" Evaluaciones publicadas</b> en EVELIA dentro del plazo establecido para ésta evaluación: "+
						Utils.getStrSqlDate(fechaIni)+ 
						" "+Utils.getHoraTimestamp(fechaIni)+"hs - "+
						Utils.getStrSqlDate(fechaFin)+ 
						" "+Utils.getHoraTimestamp(fechaFin)+"hs</li>";	
					
					evaluacionesPARALELAS+="<ul>"+mensajeEvals+"</ul>";
					
					int sumatoriaTotalDestinatariosAControlar = 0;
					String avisoTotalesEstudiantes="Total de estudiantes de otras evaluaciones:"+cantidadDestinatariosOtrasEvaluaciones+"."+
					" De dicho total, se tiene en cuenta si alguna de estas actividades son extensas (las mayores a "+HS_ACTIVIDAD_LARGA+"hs), de serlo, "+
					"se considera una cantidad estimada por hora en lugar de todos los destinatarios de dichas actividades,"+
					" lo que hace que sean:"+cantidadEstudiantesConsideradosTodosoEstimados_deLasOtrasEvaluaciones+", que sumados a la cantidad de sus estudiantes destinatarios ";
					
					if(evaluacionLarga){
						sumatoriaTotalDestinatariosAControlar= cantidadEstudiantesConsideradosTodosoEstimados_deLasOtrasEvaluaciones+cantidadDestinatariosContempladosEvaluacionActual;
						avisoTotalesEstudiantes+="("+cantDestinatariosEvaluacionActual+", al ser una evaluación de varias horas, se consideran "+
						cantidadDestinatariosContempladosEvaluacionActual+
						" estudiantes promedio por hora para esta actividad), da un total de: <b>"+
						sumatoriaTotalDestinatariosAControlar+"</b>";
					}else{
						sumatoriaTotalDestinatariosAControlar = cantidadEstudiantesConsideradosTodosoEstimados_deLasOtrasEvaluaciones+cantDestinatariosEvaluacionActual;
						avisoTotalesEstudiantes+="("+cantDestinatariosEvaluacionActual+") da un total de:<b>"+sumatoriaTotalDestinatariosAControlar+"</b>";
					}
					
					//si el total de estudiantes supera el limite, no se puede publicar
					if(controlPosibleCreacionEvaluacionSegunDatosCriticos(sumatoriaTotalDestinatariosAControlar)){
						evaluacionesPARALELAS+="<li>"+
						"<b>Se puede publicar la evaluación</b>, el total de estudiantes está dentro del límite recomendado. "+
						avisoTotalesEstudiantes+"."+
						aclaracion+						
						"</li>";
						html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto(
								"Controlando tu evaluación:", 
								"<ul>"+
									datosDESTINATARIOSEvaluacionActual+//cantidad de estudiantes de esta evaluacion
									evaluacionesPARALELAS+//las otras evaluaciones paralelas
								"</ul>"
						);
						setSePuedeCrearEvaluacionSegunDatosCriticos(true);
						return html;
					}else{
						//se superan los recursos disponibles debido a los otros estudiantes en paralelo!
						setSePuedeCrearEvaluacionSegunDatosCriticos(false);
						evaluacionesPARALELAS+="<li>"+
							"Tener en cuenta que los destinatarios de las otras actividades sumado " +
							"a los estudiantes destinatarios de su evaluación están superando lo recomendado. "+
							avisoTotalesEstudiantes+
							"</li>";
							
						html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion(
							"Controlando tu evaluación:", 
							"<ul>"+
								datosDESTINATARIOSEvaluacionActual+//cantidad de estudiantes de esta evaluacion
								evaluacionesPARALELAS+//las otras evaluaciones paralelas que hacen superar el limite
							"</ul>"
						);
						
						// The button that opens the details modal is added only in the
						// ready-to-publish view. Other views get just the warning and the alert
						// explaining what to change.
						if(listoParaPublicar){	
							//si estamos ejecutando desde "todo esta listo para publicar la evaluacion", entonces agrego la advertencia
							html += "<center>\n";
							html += "<br><button type='button' id=\"botonDudasInscripcionOnlineAviso\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ROJO+"\" " +
							"style=\"padding:5px 15px;margin-right:15px;font-size:1em;\" data-toggle=\"modal\" data-target=\"#basic-modal-content\" >No se puede publicar. Ver detalles</button><br>\n";	
							html += "</center>\n";
						}
						
						html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta(
									"¿Qué tengo que modificar para poder publicar la evaluación?<br>",
									"Para poder publicar la evaluación necesitará modificar los datos generales (<a href=\"#configEx\"><b>Ir al botón \"Modificar Datos\"</b></a>), " +
									"especificando un horario de publicación de la evaluación donde el sistema se encuentre disponible, o ampliar la disponibilidad o reducir los destinatarios.<br> "+
									aclaracion
						);

						return html;
						
					}
					
				}else{
			
					//si no hay otras evaluaciones en dicho intervalo horario
					setSePuedeCrearEvaluacionSegunDatosCriticos(true);
					html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto(
							"Controlando tu evaluación:", 
							"<ul>"+
								datosDESTINATARIOSEvaluacionActual+//cantidad de estudiantes de esta evaluacion
							"</ul>"
					);
					
					return html;
						
				}
			}else{
				//no se puede crear, la evaluacion sola ya supera el limite de estudiantes por hora.
				setSePuedeCrearEvaluacionSegunDatosCriticos(false);
				html = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta(
						"Controlando tu evaluación:", 
						"<ul>"+
							datosDESTINATARIOSEvaluacionActual+//cantidad de estudiantes de esta evaluacion
						"</ul>"
				);
				
				if(listoParaPublicar){
					//si estamos ejecutando desde "todo esta listo para publicar la evaluacion", entonces agrego la advertencia
					html += "<center>\n";
					html += "<br><button type='button' id=\"botonDudasInscripcionOnlineAviso\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ROJO+"\" " +
					"style=\"padding:5px 15px;margin-right:15px;font-size:1em;\" data-toggle=\"modal\" data-target=\"#basic-modal-content\" >No se puede publicar. Ver detalles</button><br>\n";	
					html += "</center>\n";
				}
				

				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta(
						"¿Qué tengo que modificar para poder publicar la evaluación?<br>",
						"Para poder publicar la evaluación necesitará modificar los datos generales (<a href=\"#configEx\"><b>Ir al botón \"Modificar Datos\"</b></a>), " +
						"especificando un horario de publicación de la evaluación donde el sistema se encuentre disponible, o ampliar la disponibilidad o reducir los destinatarios.<br> "+
						aclaracion
				);

				return html;
			}
		}catch(Exception ee){
			// Any error is passed to generarExcepcion; if that returns normally, the html built so
			// far is returned, which may be empty. In that case the flag keeps the true value set
			// at the start.
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "verDatosCriticos");
		}
		return html;
	}		

	
	
	/**
	 * Returns null when the exam does not exist or the persistence lookup fails.
	 */
	private Timestamp getDuracionExamen(Long idExamen){
		Timestamp duracion=null;
		try{			
			
			boolean existe = persistencia.existeObjetoPorId("persistencia.dominio.Examen", idExamen); 
        	if(existe){
				Examen examen = (Examen) persistencia.getObjectoPorId("persistencia.dominio.Examen", idExamen);
				duracion = examen.getDuracion();
        	}	
			return duracion;
		}catch(MyException e){
			e.printStackTrace();
			return null;
		}
		
	}	

	
	
	
	//busca en base de datos la duracion del examen.
	//si no tiene duracion definida devuelve -1.
	private int getMinutosDiferenciaEntreDisponibleyDuracionEnEvaluacionLarga(
			long disponibilidadDeLaEvaluacionEnMinutos,
			Long idExamen){
		//a la disponibilidad hay que restarle la duracion del examen,
		//para obtener los minutos en los que los estudiantes pueden comenzar a resolverlo
		long minutosDuracion=1;
		// A missing exam or a lookup error both give null here, which turns into -1 and sends the
		// caller to the fixed two-hour estimate.
		Timestamp duracion = getDuracionExamen(idExamen);
		if(duracion!=null){
			minutosDuracion = Utils.minutosDuracionDadaHorasyMinutos(duracion);
			// The result can be zero or negative when the exam lasts as long as or longer than the
			// availability. The caller treats any value that is not positive the same as -1.
			return (int) (disponibilidadDeLaEvaluacionEnMinutos - minutosDuracion);
		}else{
			return -1;
		}
	}

	
	
	private int getCantidadEstudiantesPorHoraEnEvaluacionLarga(
			int minutosLuz_sobrantes,
			int cantidadDestinatariosEvaluacion,
			long disponibilidadDeLaEvaluacionEnMinutos){
		/*
		 estima cuantos estudiantes por hora acceden a una evaluacion extensa.
		 si se conocen los minutos sobrantes (disponibilidad menos duracion del examen), se dividen los destinatarios
		 por las horas sobrantes y se agrega un 15% de los destinatarios.
		 si no, se dividen los destinatarios por las horas de disponibilidad y se multiplica por
		 una duracion estimada del examen de 2hs.
		*/
		
		if(minutosLuz_sobrantes>0){
			//al menos una hora, para no dividir por cero si sobran menos de 60 minutos
			int horasSobrantes = Math.max(1, minutosLuz_sobrantes/60);
			// Example: 300 recipients, 400 minutes available, 120-minute exam leaves 280 minutes,
			// so 4 hours; 300/4 = 75 plus 15% of 300 (45) gives 120 per hour. Both terms use
			// integer division, so results round down.
			return cantidadDestinatariosEvaluacion/horasSobrantes+(15*cantidadDestinatariosEvaluacion/100);
		}else{
			
			int DURACION_ESTIMADA_EXAMEN = 2;
			// Reached only when minutosLuz_sobrantes is zero or negative (e.g. -1 when the exam
			// has no duration). The integer division assumes at least 60 minutes of availability;
			// callers only get here above 180 minutes. Example: 300 recipients over 360 minutes
			// gives 300/6 = 50, times 2 = 100.
			return (cantidadDestinatariosEvaluacion/((int)disponibilidadDeLaEvaluacionEnMinutos/60))*DURACION_ESTIMADA_EXAMEN;
			
		}
	}

	
	
	private boolean controlPosibleCreacionEvaluacionSegunDatosCriticos(int cantidadDestinatarios){
		// The limit is reached at exactly 200, so a total equal to the limit is already rejected;
		// only totals strictly below it pass.
		if(cantidadDestinatarios >= CANTIDAD_ESTUDIANTES_POR_HORA_ACCEDIENDO_TAREAS_CRITICAS){
			//no se puede crear!
			return false;
		}else{
			return true;
		}
			
	}

	
	
	public boolean isSePuedeCrearEvaluacionSegunDatosCriticos() {
		return sePuedeCrearEvaluacionSegunDatosCriticos;
	}

	public void setSePuedeCrearEvaluacionSegunDatosCriticos(
			boolean sePuedeCrearEvaluacionSegunDatosCriticos) {
		this.sePuedeCrearEvaluacionSegunDatosCriticos = sePuedeCrearEvaluacionSegunDatosCriticos;
	}

	
	
	//levanta la evaluacion y el examen finalizado por id
	//y retorna el html de una pregunta para el alumno.
	public String getHTMLUnaPreguntaAlumnoPasoAjax (
			Long idEval,
			String tipoEval, 
			Long idExFin, 
			int ordenP, 
			String nrosPreg, 
			int paso, 
			boolean realizCuest, 
			boolean esAlu
			)throws Exception{
			String html = "";
			try{
				//levanto la evaluacion correspondiente
				Evaluacion ev = this.controlEA.levantarEvaluacion(idEval,tipoEval);
				ExamenFinalizado exFin = null;
				if(idExFin!=null){
					 exFin = (ExamenFinalizado) persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", idExFin);
				}
				html += this.getHTMLUnaPreguntaAlumno(
						ev, 
						tipoEval, 
						exFin, 
						ordenP, 
						nrosPreg, 
						paso, 
						realizCuest, 
						esAlu
				);
				
			}catch(Exception ee){
				// On failure, whatever HTML was produced before the error is returned, which may
				// be an empty string.
				Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLUnaPreguntaAlumnoPasoAjax");
			}
			return html;
			
	}
}

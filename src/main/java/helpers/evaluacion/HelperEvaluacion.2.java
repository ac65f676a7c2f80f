package helpers.evaluacion;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;

import helpers.Helper;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Frase;
import persistencia.dominio.PAsociacion;
import persistencia.dominio.PCompletarFrase;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.PNumericaCalculada;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.PRespuestaAbierta;
import persistencia.dominio.PRespuestaCerrada;
import persistencia.dominio.PVerdaderoFalso;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Puntuacion;
import server.evaluacion.ControlEvaluacion;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.ckeditor.CKEditor;

public class HelperEvaluacion extends Helper{

	private ControlEvaluacion controlEA;
		
			
	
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
	
}

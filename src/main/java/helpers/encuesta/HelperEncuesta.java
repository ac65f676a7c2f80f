/*
 * Builds the student survey forms as HTML strings and reads the submitted answers back from
 * request parameters, handing them to ControlEncuesta to save or to record a refusal. Each of the
 * three public form generators fetches the student question list through the shared
 * controlEncuesta field and takes the survey header from the first question. It then emits inputs
 * per question whose names are built from the question's orden, such as radioRespPreg3 or
 * chekBoxRespPreg15. The Enviar and No quiero responder buttons post back to index.jsp with an
 * Accion2 code and the survey id in idActualizacion. The save and cancel methods parse that id
 * into a Long, and each of them builds its own local ControlEncuesta rather than using the field.
 */
package helpers.encuesta;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RESPUESTAS_ENCUESTA;
import comun.constantes.TIPO_PREGUNTA_SIAT;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.EncuestaSiat;
import persistencia.dominio.PreguntaSiat;
import persistencia.dominio.ValorCalificacion;

import server.encuesta.ControlEncuesta;

/** 
 * Clase para mostrar el formulario de encuesta que se encuentra en el index. 
 * Tambien se guardan las respueostas de la misma.
 **/
public class HelperEncuesta extends Helper {

	   /**
	    * Shared by the form generators and the private option builders to load questions and
	    * rating values; it is created once in the constructor from the persistencia inherited from
	    * Helper.
	    */
	   ControlEncuesta controlEncuesta = null;
		
	public HelperEncuesta(Pagina pagina) {
		   super(pagina);
			// persistencia is not declared in this class, so it is read only after super(pagina)
			// has run.
			this.controlEncuesta = new ControlEncuesta(persistencia);
			
	}
	
	/**
	 * Simple survey form: header rows, then per question either five fixed radio buttons
	 * (MULTIPLE_OPCION) or a free-text area (any other type). The question list must not be empty,
	 * since elementAt(0) would throw ArrayIndexOutOfBoundsException before any HTML is built.
	 */
	public String generarHTMLEncuesta() throws Exception {
		String html = "";
 
		Vector preguntasSiat = controlEncuesta.getPreguntasEncuestasParaTipoUsuario(TIPO_USUARIOS.ALUMNO);
		
		// The header (name, description, period, audience) comes from the survey of the first
		// question only, so all questions in the list are treated as belonging to that one survey.
		EncuestaSiat encuestaSiat  = ((PreguntaSiat)preguntasSiat.elementAt(0)).getEncuestaSiat();
		
		
		// The form's action is left empty here; the buttons at the end supply the real target URL
		// through realizaSubmit.
		html +=    "<table border=\"0\" cellspacing=\"0\" align=\"center\" width=\"480\" bordercolor=\"#6C9CCD\">\n" +
	               "   <form name=\"busquedaper\" action=\"\" method=\"post\"> " +
	               "    <tr>\n" +
				   "  		<th><div align=\"center\">"+encuestaSiat.getNombre()+"</div></th>\n" +
				   "    </tr>\n" +
                   "    <tr>\n" +
		           "  		<th><div align=\"center\">"+encuestaSiat.getDescripcion()+"</div></th>\n" +
		           "    </tr>\n" +
		           "    <tr>\n" +
		           "  		<th><div align=\"center\">-"+encuestaSiat.getPeriodo()+" - "+encuestaSiat.getParaQuien().getNombreSingular()+"-</div></th>\n" +
		           "    </tr>\n" ;
		           
		                  
                html +=  "    <br>\n"; 
                html +=  "    <br>\n"; 
                
                PreguntaSiat preg = null;
                
                for (Iterator i = preguntasSiat.iterator(); i.hasNext();) {
					preg = (PreguntaSiat) i.next();
					// getTipo is compared with compareTo rather than equals; any type other than
					// MULTIPLE_OPCION, including the table and checkbox types used elsewhere,
					// falls into the textarea branch.
					if(preg.getTipo().compareTo(TIPO_PREGUNTA_SIAT.MULTIPLE_OPCION)==0){
						// The radio cell from generarRadiosButtons is wrapped in its own row
						// beneath the question text, and the question is numbered with its orden,
						// for example "3. question text".
						html +=	"<tr>\n" +
								"   <td><div align=\"left\"><h5>"+preg.getOrden()+". "+ preg.getDetalle()+"</h5></div></td>\n"+
							"</tr>\n" +					
							"<tr>\n" +
							generarRadiosButtons(preg.getOrden())+
							"</tr>\n";
					}
					else{
						// de complete
						html += "    <tr>\n" +
						   "       <td><div align=\"left\"><h5>"+preg.getOrden()+". "+ preg.getDetalle()+"</h5></div></td>\n"+
						   "    </tr>\n" +					
						   "    <tr>\n" +
						   "     	<td><div align=\"center\"><textarea name=\""+PARAMETROS_PAGINAS.AGREGARIAS_AL_SIAT+"\" cols=\"50\" rows=\"3\" style=\"width:500px\" onClick=\"limpiandoTexto('.....',this)\">.....</textarea></div></td>\n"+
						   "    </tr>\n";						
					}
									
				}	
               
                // The buttons and textarea call realizaSubmit and limpiandoTexto, which this
                // markup does not define, so the script from the page root's js/grupo folder is
                // included before the buttons.
                html += "  </table>\n" +
                		"  <script type=\"text/javascript\" src=\""+ pagina.getPathRaiz() 
    					+"js/grupo/comun_formulario.js\"></script> \n"+
												        "  <p align=\"center\">";
				// Enviar submits this.form to index.jsp?REFRESH=<current
				// millis>&Accion2=GRABAR_ENCUESTA&idActualizacion=<survey id>; the save methods
				// parse idActualizacion back into a Long.
				html +=  " <input class=\"input\" type=\"button\" name=\"Guardar\" onClick=\"realizaSubmit('index.jsp?" + getHTMLReferenciasParametros() + "&" + "Accion2" + "=" + ACCIONES_A_REALIZAR.GRABAR_ENCUESTA + "&" + "idActualizacion" + "=" + encuestaSiat.getId()+"',this.form);\" value=\"Enviar\">";
				// Same URL shape as Enviar but with RECHAZAR_ENCUESTA; canceloEncuesta reads the
				// same idActualizacion value.
				html +=  " <input class=\"input\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('index.jsp?" + getHTMLReferenciasParametros() + "&" + "Accion2" + "=" + ACCIONES_A_REALIZAR.RECHAZAR_ENCUESTA + "&" + "idActualizacion" + "=" + encuestaSiat.getId()+"',this.form);\" value=\"No quiero responder\">";
                html +=  "  </p>";
		return html;
	}	
	
	
	/**
	 * Returns one table cell holding five radio buttons that share the name radioRespPreg plus
	 * nro, so the browser allows only one choice per question. For nro 3 the name is
	 * radioRespPreg3, and the submitted value is one of the RESPUESTAS_ENCUESTA VALOR_ constants,
	 * labelled with the matching text. The caller supplies the surrounding row.
	 */
	private String generarRadiosButtons(int nro){
		String html = "";
		final String RADIO_RESP_PREG = "radioRespPreg";
		html += "<td><div align=\"center\">\n";
		html += "	 <input name=\""+RADIO_RESP_PREG+nro+"\" type=\"radio\" value=\""+RESPUESTAS_ENCUESTA.VALOR_EXCELENTE+"\">"+RESPUESTAS_ENCUESTA.EXCELENTE;		
		html += "	 <input name=\""+RADIO_RESP_PREG+nro+"\" type=\"radio\" value=\""+RESPUESTAS_ENCUESTA.VALOR_MUY_BUENA+"\">"+RESPUESTAS_ENCUESTA.MUY_BUENA;		
		html += "	 <input name=\""+RADIO_RESP_PREG+nro+"\" type=\"radio\" value=\""+RESPUESTAS_ENCUESTA.VALOR_BUENA+"\">"+RESPUESTAS_ENCUESTA.BUENA;
		html += "	 <input name=\""+RADIO_RESP_PREG+nro+"\" type=\"radio\" value=\""+RESPUESTAS_ENCUESTA.VALOR_REGULAR+"\">"+RESPUESTAS_ENCUESTA.REGULAR;
		html += "	 <input name=\""+RADIO_RESP_PREG+nro+"\" type=\"radio\" value=\""+RESPUESTAS_ENCUESTA.VALOR_INSUFICIENTE+"\">"+RESPUESTAS_ENCUESTA.INSUFICIENTE;		
		html += 	"</div></td>\n\t\t";

		return html;
	}	
	
	
	/**
	 * One row per rating value, each a checkbox named chekBoxRespPreg plus the question's orden,
	 * with value "questionId#valueId". For question id 7 and value id 12 that is "7#12". Several
	 * checked boxes send several values under one name, which the save methods read with
	 * getParameterValues. The "chekBox" spelling must stay identical to the names read there.
	 */
	private String generarCheckBoxEncuesta(PreguntaSiat pre) throws Exception {
		String html = "";
		final String CHECKBOX_RESP_PREG = "chekBoxRespPreg";		
		Long idTipoCalificacion = null;
		Long idTipoCalificacionEncu = null;
		
		// Either rating type may be absent; the missing id is passed to getValoresCalificaciones
		// as null.
		if(pre.getTipoCalificacion()!=null){
			idTipoCalificacion = pre.getTipoCalificacion().getId();
		}
		if(pre.getTipoCalificacionEncuestas()!=null){
			idTipoCalificacionEncu = pre.getTipoCalificacionEncuestas().getId();
		}
		
		Vector opciones = controlEncuesta.getValoresCalificaciones(idTipoCalificacion,idTipoCalificacionEncu);
		
		for (Iterator i = opciones.iterator(); i.hasNext();) {
			
			html += "<tr>\n";
			html += "<td><div align=\"left\">\n";  
			ValorCalificacion valorCalificacion = (ValorCalificacion) i.next();
				html += "<input name=\""+CHECKBOX_RESP_PREG+pre.getOrden()+"\" type=\"checkbox\" value=\""+pre.getId()+"#"+valorCalificacion.getId()+"\">";		
				html += "<label>"+valorCalificacion.getNombre()+"</label>";
			html += "</div></td>\n";
			html += "</tr>\n";
				
		}
		
		return html;
	}

	/**
	 * Emits one bare radio cell per rating value, with no labels, because the caller prints a
	 * header row whose columns name the choices. The number of values should equal the header's
	 * columns (five for the frequency grid, two for services) or the cells will not line up under
	 * their headings. Values use the same "questionId#valueId" form as the checkboxes.
	 */
	private String generarRadiosButtonsEncuestaTabla(PreguntaSiat pre) throws Exception {
		
		String html = "";
		final String RADIO_RESP_PREG = "radioRespPreg";
		Long idTipoCalificacion = null;
		Long idTipoCalificacionEncu = null;
		
		if(pre.getTipoCalificacion()!=null){
			idTipoCalificacion = pre.getTipoCalificacion().getId();
		}
		if(pre.getTipoCalificacionEncuestas()!=null){
			idTipoCalificacionEncu = pre.getTipoCalificacionEncuestas().getId();
		}
		
		Vector opciones = controlEncuesta.getValoresCalificaciones(idTipoCalificacion,idTipoCalificacionEncu);
		
		
		
		for (Iterator i = opciones.iterator(); i.hasNext();) {
			
			html += "<td><div align=\"center\">\n";		 
			ValorCalificacion valorCalificacion = (ValorCalificacion) i.next();
				html += "<input name=\""+RADIO_RESP_PREG+pre.getOrden()+"\" type=\"radio\" value=\""+pre.getId()+"#"+valorCalificacion.getId()+"\">";		
			html += "</div></td>\n";
				
		}
		
		return html;
	}
	
	/**
	 * Vertical variant: each rating value gets its own row with the value's name as the radio's
	 * label text, all sharing radioRespPreg plus orden so only one can be chosen.
	 */
	private String generarRadiosButtonsEncuesta(PreguntaSiat pre) throws Exception {
		
		String html = "";
		final String RADIO_RESP_PREG = "radioRespPreg";
		Long idTipoCalificacion = null;
		Long idTipoCalificacionEncu = null;
		
		if(pre.getTipoCalificacion()!=null){
			idTipoCalificacion = pre.getTipoCalificacion().getId();
		}
		if(pre.getTipoCalificacionEncuestas()!=null){
			idTipoCalificacionEncu = pre.getTipoCalificacionEncuestas().getId();
		}
		
		Vector opciones = controlEncuesta.getValoresCalificaciones(idTipoCalificacion,idTipoCalificacionEncu);
		
		
		
		for (Iterator i = opciones.iterator(); i.hasNext();) {
			
			html += "<tr>\n";
			html += "<td><div align=\"left\">\n";		 
			ValorCalificacion valorCalificacion = (ValorCalificacion) i.next();
				html += "<input name=\""+RADIO_RESP_PREG+pre.getOrden()+"\" type=\"radio\" value=\""+pre.getId()+"#"+valorCalificacion.getId()+"\">"+valorCalificacion.getNombre();		
			html += "</div></td>\n";
			html += "</tr>\n";
				
		}
		
		return html;
	}	
	
	
	/**
	 * Reads the technology survey answers by fixed question number. Numbers 1 to 14, 17 and 21 to
	 * 29 are single radio values; numbers 15, 16, 18, 19 and 20 are checkbox arrays. Question
	 * numbers not listed are never read. Any parameter not sent stays null and is passed on as
	 * null.
	 */
	public String guardarEncuestaTecnologia() throws Exception{
		// This local instance shadows the controlEncuesta field, so saving does not use the field.
		ControlEncuesta controlEncuesta = new ControlEncuesta(persistencia);
		
		Long idEncuestaSiat = null;
		String edad = null;
		String param1 = null;
		String param12 = null;
		String param2 = null;
		String param13 = null;
		String param3 = null;
		String param14 = null;
		String param4 = null;
		String param5 = null;
		String param6 = null;
		String param17 = null;
		String param7 = null;
		String param8 = null;
		String param9 = null;		
		String param10 = null;
		String param21 = null;
		String param11 = null;		
		String param22 = null;
		String param23 = null;		
		String param27 = null;
		String param24 = null;		
		String param28 = null;
		String param25 = null;		
		String param29 = null;
		String param26 = null;		
		
		if(pagina.getParameter("idActualizacion") != null){
			// new Long throws NumberFormatException if idActualizacion is present but not numeric;
			// when absent the id stays null.
			idEncuestaSiat = new Long(pagina.getParameter("idActualizacion"));
		}
		if(pagina.getParameter(PARAMETROS_PAGINAS.EDAD) != null){
			edad = pagina.getParameter(PARAMETROS_PAGINAS.EDAD);
		}
				
		if(pagina.getParameter("radioRespPreg1") != null){
			param1 = pagina.getParameter("radioRespPreg1");
		}		
		if(pagina.getParameter("radioRespPreg2") != null){
			param2 = pagina.getParameter("radioRespPreg2");
		}
		if(pagina.getParameter("radioRespPreg3") != null){
			param3 = pagina.getParameter("radioRespPreg3");
		}
		if(pagina.getParameter("radioRespPreg4") != null){
			param4 = pagina.getParameter("radioRespPreg4");
		}
		if(pagina.getParameter("radioRespPreg5") != null){
			param5 = pagina.getParameter("radioRespPreg5");
		}
		if(pagina.getParameter("radioRespPreg6") != null){
			param6 = pagina.getParameter("radioRespPreg6");
		}
		if(pagina.getParameter("radioRespPreg7") != null){
			param7 = pagina.getParameter("radioRespPreg7");
		}
		if(pagina.getParameter("radioRespPreg8") != null){
			param8 = pagina.getParameter("radioRespPreg8");
		}
		if(pagina.getParameter("radioRespPreg9") != null){
			param9 = pagina.getParameter("radioRespPreg9");
		}
		if(pagina.getParameter("radioRespPreg10") != null){
			param10 = pagina.getParameter("radioRespPreg10");
		}
		if(pagina.getParameter("radioRespPreg11") != null){
			param11 = pagina.getParameter("radioRespPreg11");
		}
		if(pagina.getParameter("radioRespPreg12") != null){
			param12 = pagina.getParameter("radioRespPreg12");
		}
		if(pagina.getParameter("radioRespPreg13") != null){
			param13 = pagina.getParameter("radioRespPreg13");
		}
		if(pagina.getParameter("radioRespPreg14") != null){
			param14 = pagina.getParameter("radioRespPreg14");
		}
		if(pagina.getParameter("radioRespPreg17") != null){
			param17 = pagina.getParameter("radioRespPreg17");
		}
		
		if(pagina.getParameter("radioRespPreg21") != null){
			param21 = pagina.getParameter("radioRespPreg21");
		}
		if(pagina.getParameter("radioRespPreg22") != null){
			param22 = pagina.getParameter("radioRespPreg22");
		}
		
		if(pagina.getParameter("radioRespPreg23") != null){
			param23 = pagina.getParameter("radioRespPreg23");
		}
		if(pagina.getParameter("radioRespPreg24") != null){
			param24 = pagina.getParameter("radioRespPreg24");
		}
		if(pagina.getParameter("radioRespPreg25") != null){
			param25 = pagina.getParameter("radioRespPreg25");
		}
		if(pagina.getParameter("radioRespPreg26") != null){
			param26 = pagina.getParameter("radioRespPreg26");
		}
		
		if(pagina.getParameter("radioRespPreg27") != null){
			param27 = pagina.getParameter("radioRespPreg27");
		}
		if(pagina.getParameter("radioRespPreg28") != null){
			param28 = pagina.getParameter("radioRespPreg28");
		}
		if(pagina.getParameter("radioRespPreg29") != null){
			param29 = pagina.getParameter("radioRespPreg29");
		}
		
		
		// Checkbox answers are arrays because several boxes with the same name can be checked;
		// each entry has the "questionId#valueId" form built in generarCheckBoxEncuesta.
		String[] param15 = null;
		String[] param16 = null;
		String[] param18 = null;
		String[] param19 = null;		
		String[] param20 = null;
		
		
		if(pagina.getParameterValues("chekBoxRespPreg15") != null){
			param15 = pagina.getParameterValues("chekBoxRespPreg15");
		}		
		if(pagina.getParameterValues("chekBoxRespPreg16") != null){
			param16 = pagina.getParameterValues("chekBoxRespPreg16");
		}					
		if(pagina.getParameterValues("chekBoxRespPreg18") != null){
			param18 = pagina.getParameterValues("chekBoxRespPreg18");
		}
		if(pagina.getParameterValues("chekBoxRespPreg19") != null){
			param19 = pagina.getParameterValues("chekBoxRespPreg19");
		}
		if(pagina.getParameterValues("chekBoxRespPreg20") != null){
			param20 = pagina.getParameterValues("chekBoxRespPreg20");
		}
		
		// Arguments are positional and follow question number 1 to 29, with String and String[]
		// values interleaved, so this order must match the ControlEncuesta signature exactly.
		return controlEncuesta.guardarEncuestaTecnologia(idEncuestaSiat,pagina.getIdPersona(), edad, param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15, param16, param17, param18, param19, param20, param21, param22, param23, param24, param25, param26, param27, param28, param29);
	}
	
	
	
	/**
	 * Pairs with generarHTMLEncuestaSobreSIAT, which renders every question as checkboxes; only
	 * the questions with orden 1 to 4 are read here, each as an array or null.
	 */
	public String guardarEncuestaSIAT() throws Exception{
		ControlEncuesta controlEncuesta = new ControlEncuesta(persistencia);
		
		Long idEncuestaSiat = null;
		String edad = null;
		String[] param1 = null;
		String[] param2 = null;
		String[] param3 = null;
		String[] param4 = null;
		
		if(pagina.getParameter("idActualizacion") != null){
			idEncuestaSiat = new Long(pagina.getParameter("idActualizacion"));
		}
		if(pagina.getParameter(PARAMETROS_PAGINAS.EDAD) != null){
			edad = pagina.getParameter(PARAMETROS_PAGINAS.EDAD);
		}
		
		if(pagina.getParameterValues("chekBoxRespPreg1") != null){
			param1 = pagina.getParameterValues("chekBoxRespPreg1");
		}		
		if(pagina.getParameterValues("chekBoxRespPreg2") != null){
			param2 = pagina.getParameterValues("chekBoxRespPreg2");
		}
		if(pagina.getParameterValues("chekBoxRespPreg3") != null){
			param3 = pagina.getParameterValues("chekBoxRespPreg3");
		}
		if(pagina.getParameterValues("chekBoxRespPreg4") != null){
			param4 = pagina.getParameterValues("chekBoxRespPreg4");
		}
		
		return controlEncuesta.guardarEncuestaSIAT(idEncuestaSiat,pagina.getIdPersona(), edad, param1, param2, param3, param4);
	}	
	
	
	
	/**
	 * Builds a Vector of exactly five entries in fixed order: four radio answers, then the
	 * free-text field. A missing parameter adds null rather than being skipped, so every answer
	 * keeps its position in the Vector.
	 */
	public String guardarEncuesta() throws Exception{
		ControlEncuesta controlEncuesta = new ControlEncuesta(persistencia);
		
		Long idEncuestaSiat = null;
		if(pagina.getParameter("idActualizacion") != null){
			idEncuestaSiat = new Long(pagina.getParameter("idActualizacion"));
		}
		Vector respuestas = new Vector();
		respuestas.add(pagina.getParameter(PARAMETROS_PAGINAS.RADIO_RESP_PREG_1));
		respuestas.add(pagina.getParameter(PARAMETROS_PAGINAS.RADIO_RESP_PREG_2));
		respuestas.add(pagina.getParameter(PARAMETROS_PAGINAS.RADIO_RESP_PREG_3));
		respuestas.add(pagina.getParameter(PARAMETROS_PAGINAS.RADIO_RESP_PREG_4));
		respuestas.add(pagina.getParameter(PARAMETROS_PAGINAS.AGREGARIAS_AL_SIAT));
		return controlEncuesta.guardarEncuesta(idEncuestaSiat,pagina.getIdPersona(), respuestas);
	}
	
	
	/**
	 * funcion que retorna un mensaje al cancelar encuesta.
	 */
	
	public String canceloEncuesta() throws Exception{
		// Only the survey id and the current person are needed to record the refusal; the returned
		// String is the message ControlEncuesta produces.
		ControlEncuesta controlEncuesta = new ControlEncuesta(persistencia);
		
		Long idEncuestaSiat = null;
		if(pagina.getParameter("idActualizacion") != null){
			idEncuestaSiat = new Long(pagina.getParameter("idActualizacion"));
		}
		return controlEncuesta.canceloEncuesta(idEncuestaSiat,pagina.getIdPersona());
	}	
	
	/**
	 * Obtiene los parámetros que se cargan como cache, que son enviados
	 * en los vinculos.
	 */
	protected String getHTMLReferenciasParametros() {
		// Builds REFRESH=<current time in milliseconds>, so each generated link differs from the
		// previous one.
		return new StringBuffer("REFRESH=").append(new Long(new Date().getTime())).toString();
	}	

		/**
		 * Technology survey form with an age field. The form's action already carries the
		 * GRABAR_ENCUESTA URL, and each question is drawn according to its type: vertical radios,
		 * a five-column frequency grid, a Si/No services grid, a checkbox list, or a textarea.
		 * Like the other generators it needs a non-empty question list for elementAt(0).
		 */
		public String generarHTMLEncuestaTecnologiaYContenidos() throws Exception{
			String html = "";
	 
			Vector preguntasSiat = controlEncuesta.getPreguntasEncuestasParaTipoUsuario(TIPO_USUARIOS.ALUMNO);
			
			EncuestaSiat encuestaSiat  = ((PreguntaSiat)preguntasSiat.elementAt(0)).getEncuestaSiat();
			
			
			html +=    "<table border=\"0\" cellspacing=\"0\" align=\"center\" bordercolor=\"#6C9CCD\">\n" +
		               "   <form name=\"busquedaper\" action=\"index.jsp?"+ getHTMLReferenciasParametros() +
		               "&" +
		               "Accion2" + "=" + ACCIONES_A_REALIZAR.GRABAR_ENCUESTA + "&" +
				       "idActualizacion" + "=" + encuestaSiat.getId()+
		               "\" method=\"post\"> " +
		               "    <tr>\n" +
					   "  		<th><div align=\"center\">"+encuestaSiat.getNombre()+"</div></th>\n" +
					   "    </tr>\n" +
	                   "    <tr>\n" +
			           "  		<th><div align=\"center\">"+encuestaSiat.getDescripcion()+"</div></th>\n" +
			           "    </tr>\n" +
			           "    <tr>\n" +
			           "  		<th><div align=\"center\">- "+encuestaSiat.getPeriodo()+" - "+encuestaSiat.getParaQuien().getNombreSingular()+" -</div></th>\n" +
			           "    </tr>\n" ;
			           
			                  
	                html +=  "<br>\n"; 
	                html +=  "<br>\n"; 
	                
	                html +=  "<tr>\n";
	                html += "   <td>\n" +
							"		<div align=\"left\"><h5>Por favor, indic&aacute; tu edad: \n" +
							"			<input name=\""+PARAMETROS_PAGINAS.EDAD+"\" id=\""+PARAMETROS_PAGINAS.EDAD+"\" type=\"text\" maxlength=\"3\" style=\"width:50px\"/>\n"+
							"		</h5></div>\n" +
							"	</td>\n";
	                html += "</tr>\n";
	                
                PreguntaSiat preg = null;
                
                // Loop state: crearCabecera and crearCabeceraServ let each grid header print only
                // once per call; cerrarTabla is true while the frequency grid is open so the next
                // non-grid, non-service question closes it first; cerrarTablaServ counts service
                // questions. Example: MC, TABLA, TABLA, CHECKBOX gives radios, then grid header
                // plus two rows, then the CHECKBOX branch closes the grid before its own rows.
                boolean crearCabecera = true;
                boolean crearCabeceraServ = true;
                boolean cerrarTabla = false;		
                int cerrarTablaServ = 0;		
                
                for (Iterator i = preguntasSiat.iterator(); i.hasNext();) {
					preg = (PreguntaSiat) i.next();
					// A plain multiple-choice question first closes a still-open frequency grid so
					// its rows are not added to that grid.
					if(preg.getTipo().compareTo(TIPO_PREGUNTA_SIAT.MULTIPLE_OPCION)==0){
						if(cerrarTabla){
							cerrarTabla = false;
							html += "</table>";
						}
							html +=	"<tr>\n" +
							"   <td><div align=\"left\"><h5>"+ preg.getDetalle()+"</h5></div></td>\n"+
							"</tr>\n" +					
							generarRadiosButtonsEncuesta(preg);
					}
					else{
						// The first grid question opens a nested table and prints the intro text
						// plus five column headings; later grid questions only add a row. Because
						// crearCabecera is never set back to true, grid questions appearing after
						// the grid was closed add rows with no new header.
						if(preg.getTipo().compareTo(TIPO_PREGUNTA_SIAT.MULTIPLE_OPCION_TABLA)==0){
							if(crearCabecera){
								crearCabecera = false;
								cerrarTabla = true;
								html +=	"<tr>\n" +
								"<td><div align=\"left\"><h5>De la siguiente lista de actividades comunes en Internet, decinos con qu&eacute; frecuencias realiz&aacute;s cada una de ellas.</h5></div></td>\n"+
								"</tr>\n";
								html +=	"<table border=\"0\" cellspacing=\"0\" align=\"center\" width=\"580\" bordercolor=\"#6C9CCD\">\n";
								html += "<tr>\n";
								html += "<td></td>";
								html += "<td align=\"center\"><i><small>Siempre</small></i></td>\n";
								html += "<td align=\"center\"><i><small>Casi siempre</small></i></td>\n";
								html += "<td align=\"center\"><i><small>A veces</small></i></td>\n";
								html += "<td align=\"center\"><i><small>Casi nunca</small></i></td>\n";
								html += "<td align=\"center\"><i><small>Nunca</small></i></td>\n";
								html += "</tr>\n";
							}					
							html +=	"<tr>\n" +
							"<td><div align=\"left\"><h5>"+ preg.getDetalle()+"</h5></div></td>\n"+
							generarRadiosButtonsEncuestaTabla(preg)+
							"</tr>\n";						
						}
						
						else{
							// Service questions open their own Si/No grid once; this branch does
							// not touch cerrarTabla, so an open frequency grid is not closed here.
							if(preg.getTipo().compareTo(TIPO_PREGUNTA_SIAT.MULTIPLE_OPCION_SERVICIOS)==0){
								if(crearCabeceraServ){
									crearCabeceraServ = false;
									html +=	"<tr>\n" +
									"<td><div align=\"left\"><h5>Para finalizar, decinos si us&aacute;s alguno de estos servicios.</h5></div></td>\n"+
									"</tr>\n";
									html +=	"<table border=\"0\" cellspacing=\"0\" align=\"center\" width=\"580\" bordercolor=\"#6C9CCD\">\n";
									html += "<tr>\n";
									html += "<td></td>";
									html += "<td align=\"center\"><i><small>Si</small></i></td>\n";
									html += "<td align=\"center\"><i><small>No</small></i></td>\n";
									html += "</tr>\n";
								}
								// The counter is compared for equality only: with fewer than nine
								// service questions the grid is not closed here and is left for
								// the closing table tag at the end, and a tenth or later service
								// row is added after the grid was closed.
								cerrarTablaServ = cerrarTablaServ + 1;
								html +=	"<tr>\n" +
								"<td><div align=\"left\"><h5>"+ preg.getDetalle()+"</h5></div></td>\n"+
								generarRadiosButtonsEncuestaTabla(preg)+
								"</tr>\n";	
								
								// la tabla de servicios se cierra despues de la novena pregunta
								if(cerrarTablaServ == 9){
									html += "</table>";
								}
								
							} else {
								// Checkbox questions close an open frequency grid, then list one
								// checkbox row per rating value.
								if(preg.getTipo().compareTo(TIPO_PREGUNTA_SIAT.CHECKBOX_OPCION)==0){
									if(cerrarTabla){
										cerrarTabla = false;
										html += "</table>";
									}
									html += "<tr>\n" +
									         "   <td><div align=\"left\"><h5>"+preg.getDetalle()+"</h5></div></td>\n"+
									         "</tr>\n" +
												generarCheckBoxEncuesta(preg);
								} else {
									// Every remaining type is treated as free text, again closing
									// an open frequency grid first.
									if(cerrarTabla){
										cerrarTabla = false;
										html += "</table>";
									}
									
									// de complete
									html += "    <tr>\n" +
									   "       <td><div align=\"left\"><h5>"+preg.getDetalle()+"</h5></div></td>\n"+
									   "    </tr>\n" +					
									   "    <tr>\n" +
									   "     	<td><div align=\"center\"><textarea name=\""+PARAMETROS_PAGINAS.AGREGARIAS_AL_SIAT+"\" cols=\"50\" rows=\"3\" style=\"width:500px\" onClick=\"limpiandoTexto('.....',this)\">.....</textarea></div></td>\n"+
									   "    </tr>\n";						
								}
							}
							
						}						
					}
									
				}	
               
                // Closes the outer table; any nested grid still open at this point is closed by
                // this same tag.
                html += "  </table>\n" +
                		"  <script type=\"text/javascript\" src=\""+ pagina.getPathRaiz() 
    					+"js/grupo/comun_formulario.js\"></script> \n"+
												        "  <p align=\"center\">";
				// The form's action already holds the GRABAR_ENCUESTA URL, but the button still
				// posts through realizaSubmit with a freshly built REFRESH value.
				html +=  " <input class=\"input\" type=\"button\" name=\"Guardar\"  "+
						 "onClick=\"realizaSubmit('index.jsp?" + getHTMLReferenciasParametros() + "&" +
						 				"Accion2" + "=" + ACCIONES_A_REALIZAR.GRABAR_ENCUESTA + "&" +
						 				"idActualizacion" + "=" + encuestaSiat.getId()+
						 		"',this.form);\" value=\"Enviar\">";
				html +=  " <input class=\"input\" type=\"button\" name=\"Cancelar\" "+
						 "onClick=\"realizaSubmit('index.jsp?" + getHTMLReferenciasParametros() + "&" +
						 				"Accion2" + "=" + ACCIONES_A_REALIZAR.RECHAZAR_ENCUESTA + "&" +
						 				"idActualizacion" +	"=" + encuestaSiat.getId()+
						 			"',this.form);\" value=\"No quiero responder\">";
                html +=  "  </p>";
			return html;
		}
		
		/**
		 * SIAT opinion form: same header and age field as the technology form, but every question
		 * is rendered as a checkbox list whatever its type, matching guardarEncuestaSIAT, which
		 * reads checkbox arrays for orden 1 to 4.
		 */
		public String generarHTMLEncuestaSobreSIAT() throws Exception{
			String html = "";
	 
			Vector preguntasSiat = controlEncuesta.getPreguntasEncuestasParaTipoUsuario(TIPO_USUARIOS.ALUMNO);
			
			EncuestaSiat encuestaSiat  = ((PreguntaSiat)preguntasSiat.elementAt(0)).getEncuestaSiat();
			
			
			html +=    "<table border=\"0\" cellspacing=\"0\" align=\"center\" bordercolor=\"#6C9CCD\">\n" +
		               "   <form name=\"busquedaper\" action=\"index.jsp?"+ getHTMLReferenciasParametros() +
		               "&" +
		               "Accion2" + "=" + ACCIONES_A_REALIZAR.GRABAR_ENCUESTA + "&" +
				       "idActualizacion" + "=" + encuestaSiat.getId()+
		               "\" method=\"post\"> " +
		               "    <tr>\n" +
					   "  		<th><div align=\"center\">"+encuestaSiat.getNombre()+"</div></th>\n" +
					   "    </tr>\n" +
	                   "    <tr>\n" +
			           "  		<th><div align=\"center\">"+encuestaSiat.getDescripcion()+"</div></th>\n" +
			           "    </tr>\n" +
			           "    <tr>\n" +
			           "  		<th><div align=\"center\">- "+encuestaSiat.getPeriodo()+" - "+encuestaSiat.getParaQuien().getNombreSingular()+" -</div></th>\n" +
			           "    </tr>\n" ;
			           
			                  
	                html +=  "<br>\n"; 
	                html +=  "<br>\n"; 
	                
	                html +=  "<tr>\n";
	                html += "   <td>\n" +
							"		<div align=\"left\"><h5>Por favor, indic&aacute; tu edad: \n" +
							"			<input name=\""+PARAMETROS_PAGINAS.EDAD+"\" id=\""+PARAMETROS_PAGINAS.EDAD+"\" type=\"text\" maxlength=\"3\" style=\"width:50px\"/>\n"+
							"		</h5></div>\n" +
							"	</td>\n";
	                html += "</tr>\n";
	                
                PreguntaSiat preg = null;
                
                
                for (Iterator i = preguntasSiat.iterator(); i.hasNext();) {
					preg = (PreguntaSiat) i.next();
					                        				
					// No type dispatch and no nested grids here, so no open/close state is kept
					// across iterations.
					html +=	"<tr>\n" +
					"   <td><div align=\"left\"><h5>"+ preg.getDetalle()+"</h5></div></td>\n"+
					"</tr>\n" +					
					generarCheckBoxEncuesta(preg);
					
					
					
				}	
               
                html += "  </table>\n" +
                		"  <script type=\"text/javascript\" src=\""+ pagina.getPathRaiz() 
    					+"js/grupo/comun_formulario.js\"></script> \n"+
												        "  <p align=\"center\">";
				// Same Enviar and refusal buttons as the other forms, built from this survey's id.
				html +=  " <input class=\"input\" type=\"button\" name=\"Guardar\"  "+
						 "onClick=\"realizaSubmit('index.jsp?" + getHTMLReferenciasParametros() + "&" +
						 				"Accion2" + "=" + ACCIONES_A_REALIZAR.GRABAR_ENCUESTA + "&" +
						 				"idActualizacion" + "=" + encuestaSiat.getId()+
						 		"',this.form);\" value=\"Enviar\">";
				html +=  " <input class=\"input\" type=\"button\" name=\"Cancelar\" "+
						 "onClick=\"realizaSubmit('index.jsp?" + getHTMLReferenciasParametros() + "&" +
						 				"Accion2" + "=" + ACCIONES_A_REALIZAR.RECHAZAR_ENCUESTA + "&" +
						 				"idActualizacion" +	"=" + encuestaSiat.getId()+
						 			"',this.form);\" value=\"No quiero responder\">";
                html +=  "  </p>";
			return html;
		}
	
}

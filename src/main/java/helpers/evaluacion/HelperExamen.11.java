package helpers.evaluacion;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PREGUNTA;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Frase;
import persistencia.dominio.PAsociacion;
import persistencia.dominio.PCompletarFrase;
import persistencia.dominio.PFormatoTabla;
import persistencia.dominio.POpcionMultiple;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.RespuestaEx;
import persistencia.dominio.RespuestaExOrdenOpcion;
import server.evaluacion.ControlExamen;
import utils.Utils;

public class HelperExamen extends HelperEvaluacion {

		
	protected ControlExamen controlE =  new ControlExamen(this.persistencia);
	
	/**
	 * Realiza la reasignación de un examen de un alumno
	 * @throws Exception
	 */
	public void procesarReasignacionExamen(Long idExamen, Long idAlumno, String prorroga) throws Exception {
		try {
			
			// The extension dates come from the request, not from the arguments; without an
			// "idAlumno" parameter both dates stay null and are passed that way to the controller.
			String idAlum = pagina.getParameter("idAlumno");
			String diaIniPr	 = pagina.getParameter("diaIniProrrogaAlumno");
			String diaFinPr	 = pagina.getParameter("diaFinProrrogaAlumno");
			String accion = pagina.getParameter("accionProrroga");
			
			Timestamp fechaIniPro= null;
			if (idAlum != null){
				// The suffixes complete the date text: the start gets ":00", making it the first
				// second of its minute, and the end gets ":59.0", so the extension covers its
				// whole last minute.
				fechaIniPro= Utils.getTimestampDeFechaHr(diaIniPr + ":00");
			}
			Timestamp fechaFinPro= null;
			if (idAlum != null){
				fechaFinPro= Utils.getTimestampDeFechaHr(diaFinPr + ":59.0");
			}
			
			// accion and prorroga must not be null, or compareTo throws; any other value leaves
			// the exam unchanged.
			if(accion.compareTo("Asignar") ==0 &&  prorroga.compareTo("OtorgarProrroga") == 0){
				controlE.reasignar(idAlumno, idExamen, fechaIniPro, fechaFinPro, pagina.getIdPersona());
			}

			if(accion.compareTo("Modificar") ==0 &&  prorroga.compareTo("OtorgarProrroga") == 0){
				String idExFin = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
				// Modifying an extension works on the finished-exam record named by ID_EXFIN, not
				// on idExamen/idAlumno; a missing or non-numeric value makes new Long throw.
				controlE.modificarProrroga(new Long(idExFin), fechaIniPro, fechaFinPro, pagina.getIdPersona());
			}
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "procesarReasignacionExamen");
		}
	}

	/**
	 * Realiza la eliminación de un examen de un alumno.
	 * @throws Exception
	 */
	public void procesarEliminarEntregaExamen() throws Exception {
		try {
			String idExFin = pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			controlE.eliminarEntregaExamen(new Long(idExFin), pagina.getIdPersona());
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "procesarEliminarEntregaExamen");
		}
	}
	
	/**
	 * Genera la versión impresa del examen para el alumno.
	 * @param idExamen 
	 * @param idAlumno 
	 * @throws Exception
	 */
	public String procesarImprimirExamen(Long idExamen , Long idAlumno) throws Exception {

		String html = "";
		try {
			// A finished-exam record is built just to print it. The empty strings and false are
			// passed as given; what they control is set by the controller.
			ExamenFinalizado exFin = controlE.crearExamenFinalizado(idExamen , idAlumno, "" , false, "", "", pagina.getIdPersona() );
			// If building or printing fails, the error goes to generarExcepcion and the empty html
			// is returned.
			html = imprimirExamenPapel(exFin,"versionImpresaExamen");

		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "procesarImprimirExamen");
		}
		
		return html;
	}
	
	/**
	 * Genera el HTML para responder en papel según el tipo de pregunta.
	 * @param preg
	 * @param rta respuesta con el orden de opciones grabado, o null
	 * @return
	 * @throws Exception
	 */
	public String imprimirTipoRespuestaPapel(PreguntaEx preg, RespuestaEx rta) throws Exception {
		String html = "";
		try {
			// Each type is tested on its own, with no else, so only the block for the matching
			// type adds output; a type matching none returns an empty string.
			if (preg
					.getTipoPreg()
					.compareTo(TIPO_PREGUNTA.ASOCIACION_TERMINOS) == 0) {

				PAsociacion pregAT = (PAsociacion) preg;
				// guste o no me ordeno las frases
				Vector frasesA = ordenarFrases(pregAT.getParejaA());
				Vector frasesAux = ordenarFrases(pregAT.getParejaB());
				Vector frasesB = new Vector();
				
				int[] pos = controlE.posicionesAleatorias(pregAT.getCantOpciones());
				for (int i =0;i<pregAT.getCantOpciones();i++) {
					// posicionesAleatorias is used as giving 1-based positions, hence the -1; each
					// pos[i] must lie between 1 and getCantOpciones(), and getParejaB() must hold
					// at least that many phrases.
					frasesB.addElement(frasesAux.elementAt(pos[i]-1));
				}

				html += "<table width=\"690\">\n";
				// Rows follow the size of parejaA while column B was filled only up to
				// getCantOpciones(); if parejaA holds more phrases, elementAt throws.
				for (int i = 0; i < frasesA.size(); i++) {
					Frase frasepos = (Frase) frasesA.elementAt(i);
					String cadena = ((Frase) frasesB.elementAt(i)).getTexto();
					
					if (frasepos.getAdjunto() != null){
						
						html += "    <tr><td width=\"350\">" + frasepos.getTexto() + "<br/>"+ this.getHTMLVisualizarImagenAdjunto(frasepos.getAdjunto())+"</td>\n";
					}else{
						html += "    <tr><td width=\"350\">" + frasepos.getTexto() + "</td>\n";
					}
					html += "   <td>" + cadena + "  </td></tr>\n";
				}

				html += " </table>\n";
			}
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.COMPLETAR_FRASE) == 0) {
				PCompletarFrase pCF = (PCompletarFrase) preg;
				String texto = pCF.getTexto();
				texto = texto.replaceAll("\n", "<br/>");
				int posic = -1;
				Vector textoFijo = new Vector();
				
				boolean seguir = true;
				
				while (posic<texto.length() && seguir) {
					// Each blank is a "[...]" marker: the text before each "[" becomes a fixed
					// piece, and the search then resumes past the matching "]". Example: "a [x] b
					// [y] c" gives pieces "a ", " b ", " c". Starting posic at -1 lets
					// substring(posic+1) begin at index 0.
					int a = texto.indexOf('[', posic);
					if (a != -1) {
						textoFijo.addElement(texto.substring(posic+1, a));
						// If a "[" has no closing "]", indexOf returns -1, posic goes back to -1
						// and the scan restarts from the start of the text without ending.
						posic=texto.indexOf(']', (a+1));
					} else {
						textoFijo.addElement(texto.substring(posic+1, texto.length()));
						seguir = false;					
					}					
				}
				
				String textoComp = "";
				// There is one blank fewer than fixed pieces, so a line goes after every piece
				// except the last, which closes the sentence.
				for (int j = 0; j < (textoFijo.size() -1); j++) {
					String suRta = "__________________";
					textoComp += (textoFijo.elementAt(j) + suRta + " ");
				}
				textoComp += textoFijo.elementAt((textoFijo.size() -1));

				html += "    <b> Frase completa: </b>" + textoComp + "<br/>"; 
				if (pCF.getMostrarOpciones()) {
					html += "    <b> Posibles Respuestas: </b>";
					Vector blancos = ordenarFrases(pCF.getBlancos());
					for (int j = 1; j <= blancos.size(); j++) {
						
						Frase fraseorden = (Frase) blancos.elementAt(j-1);
						html+=fraseorden.getTexto() + ((j < blancos.size())?", ":"");
					}
					html += "    <br/>\n";
				}
				html += "    <br/>\n";
			}
			
			//Formato Tabla
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.FORMATO_TABLA) == 0) {
				PFormatoTabla pregFT = (PFormatoTabla) preg;
				html += "<table width=\"690\">\n";
				Vector frasePreg = ordenarFrases(pregFT.getPreguntas());
				Vector fraseRtaAux =  ordenarFrases(pregFT.getRespuestas());
				Vector frasesRta = new Vector();
				
				// When a stored answer exists, its saved option order is reused so the printed
				// sheet matches the order the student saw; the random shuffle is used only when
				// there is none.
				if(rta != null) {
 
					//Obtener el orden grabado
					Vector ordenFr= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion",
							"orden", "respuestaEx.id==" +rta.getId());
					for(int i =0;i<ordenFr.size();i++){
						RespuestaExOrdenOpcion respOrd = (RespuestaExOrdenOpcion)ordenFr.elementAt(i);
						frasesRta.addElement(respOrd.getFrase());
					}
				}else{
					
					int[] pos = controlE.posicionesAleatorias(pregFT.getCantRespuestas());
					for (int i =0;i<pregFT.getCantRespuestas();i++) {
						frasesRta.addElement(fraseRtaAux.elementAt(pos[i]-1));
					}
					
					//EL usuario quiere que las respuestas se presenten en orden Alfabetico
					if (pregFT.isOrdenAlfabetico()) {
						String filtroFrases = "";
						Iterator iter = fraseRtaAux.iterator();
						while(iter.hasNext()) {
							Frase fr = (Frase) iter.next();
							filtroFrases += " id == " + fr.getId() + " |";
						}
						// Removes the trailing " |" from the OR filter. With no phrases the filter
						// stays empty and the query runs with an empty filter.
						if (filtroFrases.length() > 2)
	    					filtroFrases = filtroFrases.substring(0,filtroFrases.length()-2);
	    				
	    				// The random order is replaced by a query sorted on "texto", giving the
	    				// alphabetical order. For the table the filter is built from every
	    				// response phrase, not only the shuffled ones.
	    				frasesRta = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase", "texto", filtroFrases);
					}						
				}
				html += "  <tr>\n";
				html += "    <td>Preg.\\Resp.</td>\n";
				
				for (int i = 0; i < frasesRta.size(); i++) {
					Frase rtai = (Frase) frasesRta.elementAt(i);
					html += "    <td>" + rtai.getTexto() + "</td>\n";
				}
				html += "  </tr>\n";
				for (int i = 0; i < frasePreg.size(); i++) {
					Frase pregi = (Frase) frasePreg.elementAt(i);
					html += "  <tr>\n";
					html += "    <td>" + pregi.getTexto() + "</td>\n";
					for (int j = 0; j < frasesRta.size(); j++) {
						html += "<td><img height=\"16\" border=\"0\" width=\"27\" src=\"/siat2/imagenes/circle_nocheck.png\" /></td>";
					}
					html += " </tr>\n";
				}
				 
				html += " </table>\n";				
			}			
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.OPCION_MULTIPLE) == 0) {
			
				POpcionMultiple preg2 = (POpcionMultiple)preg;
				 
				Vector frasesAux = ordenarFrases(preg2.getOpciones());
				Vector frase = new Vector();
				if(rta != null){

					//Obtener el orden grabado
					Vector ordenFr= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.RespuestaExOrdenOpcion",
							"orden", "respuestaEx.id==" +rta.getId());
					for(int i =0;i<ordenFr.size();i++){
						RespuestaExOrdenOpcion respOrd = (RespuestaExOrdenOpcion)ordenFr.elementAt(i);
						frase.addElement(respOrd.getFrase());
					}
								
				}else{
					
					int[] pos = controlE.posicionesAleatorias(preg2.getCantOpciones());
					for (int i =0;i<preg2.getCantOpciones();i++) {
						frase.addElement(frasesAux.elementAt(pos[i]-1));
					}
					
					//El Usuario quiere que las opciones se presenten en orden alfabetico
					if (preg2.isOrdenAlfabetico()) {
						String filtroFrases = "";
						// Unlike the table case, this filter is built from the options already
						// picked by the shuffle.
						Iterator iter = frase.iterator();
						while(iter.hasNext()) {
							Frase fr = (Frase) iter.next();
							filtroFrases += " id == " + fr.getId() + " |";
						}
						if (filtroFrases.length() > 2)
	    					filtroFrases = filtroFrases.substring(0,filtroFrases.length()-2);
	    				
	    				frase = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Frase", "texto", filtroFrases);
					}						
				}
				html += "  <b>Seleccione respuesta: </b><br/>\n";
				// Iterates getCantOpciones() times, not frase.size(); a stored order or
				// alphabetical query with fewer rows makes elementAt throw. Options with null or
				// empty text are skipped, so no circle is printed for them.
				for (int i = 0; i<preg2.getCantOpciones();i++) {
					Frase fraseorden = (Frase)frase.elementAt(i);
					if(fraseorden.getTexto() != null && fraseorden.getTexto().compareTo("") != 0){
						html+="<img height=\"16\" border=\"0\" width=\"27\" src=\"/siat2/imagenes/circle_nocheck.png\" />";
						
						if (fraseorden.getAdjunto() != null){
							html+=fraseorden.getTexto() +"<br/>"+
								  this.getHTMLVisualizarImagenAdjunto(fraseorden.getAdjunto())+"<br/>\n";
						}else{
							html+=fraseorden.getTexto() + " <br/>\n";
						}
					}
				}
				html+="<br/>";
			}
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA) == 0) {
				String resp = "___________________________________________________________________________________________________";
				resp += "_____________________________________________________________________________________________________________";
				resp += "_____________________________________________________________________________________________________________";
				resp += "_____________________________________________________________________________________________________________";
				resp += "_____________________________________________________________________________________________________________<br/>";
				html += "  <b>Respuesta: </b>" + resp + "<br/>";
			}
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_CERRADA) == 0) {
				html += "  <b>Respuesta: </b>______________________________________________________________________<br/><br/>";
			}
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.NUMERICA_CALCULADA) == 0) {
				html += "  <b>Respuesta num\u00e9rica: </b>_____________________<br/><br/>";
			}
			if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.VERDADERO_FALSO) == 0) {
				html += "  <b>Seleccione respuesta: </b><br/>\n";
				html+="<img height=\"16\" border=\"0\" width=\"27\" src=\"/siat2/imagenes/circle_nocheck.png\" /> Verdadero<br/>";
				html+="<img height=\"16\" border=\"0\" width=\"27\" src=\"/siat2/imagenes/circle_nocheck.png\" /> Falso<br/>";
				html += "  <br/>\n";
			}						
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "imprimirTipoRespuestaPapel");
		}	
		return html;
	}	
}

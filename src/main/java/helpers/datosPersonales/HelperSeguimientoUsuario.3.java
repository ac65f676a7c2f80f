package helpers.datosPersonales;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.AutoexamenFinalizado;
import persistencia.dominio.Comision;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Persona;
import server.evaluacion.ControlAutoexamen;
import server.evaluacion.ControlCuestionario;
import server.evaluacion.ControlExamen;
import utils.Utils;

@SuppressWarnings("unchecked")
public class HelperSeguimientoUsuario extends Helper {

	
	
	
	public String getHTMLDatosAlumno_AutoexamenesAula(Persona persona, Date hoy, Long idAula) throws Exception {
		String html = "";
		try {
			ControlAutoexamen controlA = new ControlAutoexamen(persistencia);
			Vector <Autoexamen> autoexamPendientes = controlA.getAutoexamenesPublicadosHacer(idAula,persona.getId());
			Vector <Autoexamen> autoexamsRealizados = controlA.getAutoexamenesPublicadosNoHacer(idAula,persona.getId());
			// The pending list is appended to the returned "done" list, so that vector is modified
			// and pending rows come after done rows. Self-assessment rows carry no done/pending
			// label.
			autoexamsRealizados.addAll(autoexamPendientes);
			if (!autoexamsRealizados.isEmpty()) {
				for (int i = 0; i < autoexamsRealizados.size(); i++) {
					Autoexamen autoexamen = autoexamsRealizados.elementAt(i);
					html += getHTMLDatosAlumno_Autoexamen("Aula", autoexamen, persona.getId(), hoy);
				}
			}
		} catch (Exception ee) {
			// Errors are handed to Utils.generarExcepcion. If that returns normally, the HTML
			// built up to the failure is returned, which may be a row with no closing tag.
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLDatosAlumno_AutoexamenesAula");
		}
		return html;
	}
	
	public String getHTMLDatosAlumno_CuestionarioAula(Persona persona, Date hoy, Long idAula) throws Exception {
		String html = "";
		try {
			ControlCuestionario controlC = new ControlCuestionario(persistencia);
			Vector <Cuestionario> cuestPendientes = controlC.getCuestionariosPublicadosHacer(idAula,persona.getId());
			Vector <Cuestionario> cuestRealizados = controlC.getCuestionariosPublicadosNoHacer(idAula,persona.getId());
			// Done items are listed before pending ones. Nothing is rendered when both lists are
			// empty.
			if (!cuestRealizados.isEmpty() || !cuestPendientes.isEmpty()) {
				for (int i = 0; i < cuestRealizados.size(); i++) {
					Cuestionario cuest = (Cuestionario) cuestRealizados.elementAt(i);
					html += getHTMLDatosAlumno_Cuestionario("Realizado", "Aula", cuest, persona.getId(), hoy);
				}
				for (int i = 0; i < cuestPendientes.size(); i++) {
					Cuestionario cuest = (Cuestionario) cuestPendientes.elementAt(i);
					html += getHTMLDatosAlumno_Cuestionario("Pendiente", "Aula", cuest, persona.getId(), hoy);
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLDatosAlumno_CuestionarioAula");
		}
		return html;
	}

	public String getHTMLDatosAlumno_ExamenesComision(Comision com, Persona persona, Date hoy) throws Exception {
		String html = "";
		try {
			ControlExamen controlE = new ControlExamen(persistencia);
			Vector <Examen> examPendientes = controlE.getExamenesPublicadosHacer(com.getId(),persona.getId());
			Vector <Examen> examsRealizados = controlE.getExamenesPublicadosNoHacer(com.getId(), persona.getId());
			// Exam rows are labelled with the commission name rather than "Aula", and done rows
			// come before pending ones.
			if (!examsRealizados.isEmpty() || !examPendientes.isEmpty()) {
				for (int i = 0; i < examsRealizados.size(); i++) {
					Examen examen = (Examen) examsRealizados.elementAt(i);
					html += getHTMLDatosAlumno_Examen("Realizado", com.getNombre(), examen, persona.getId(), hoy);
				}
				for (int i = 0; i < examPendientes.size(); i++) {
					Examen examen = (Examen) examPendientes.elementAt(i);
					html += getHTMLDatosAlumno_Examen("Pendiente", com.getNombre(), examen, persona.getId(), hoy);
				}
			}	
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLDatosAlumno_ExamenesComision");
		}
		return html;
	}
	
	public String getHTMLDatosAlumno_AutoexamenesComision(Comision com, Persona persona, Date hoy) throws Exception {
		String html = "";
		try {
			ControlAutoexamen controlA = new ControlAutoexamen(persistencia);
			Vector <Autoexamen> autoexamPendientes = controlA.getAutoexamenesPublicadosHacer(com.getId(),persona.getId());
			Vector <Autoexamen> autoexamsRealizados = controlA.getAutoexamenesPublicadosNoHacer(com.getId(),persona.getId());
			autoexamsRealizados.addAll(autoexamPendientes);
			if (!autoexamsRealizados.isEmpty()) {
				for (int i = 0; i < autoexamsRealizados.size(); i++) {
					Autoexamen autoexamen = (Autoexamen) autoexamsRealizados.elementAt(i);
					// At commission level, the row's level column holds the commission name.
					html += getHTMLDatosAlumno_Autoexamen(com.getNombre(), autoexamen, persona.getId(), hoy);
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLDatosAlumno_AutoexamenesComision");
		}
		return html;
	}
	
	public String getHTMLDatosAlumno_CuestionarioComision(Comision com, Persona persona, Date hoy) throws Exception {
		String html = "";
		try {
			ControlCuestionario controlC = new ControlCuestionario(persistencia);
			Vector <Cuestionario> cuestPendientes = controlC.getCuestionariosPublicadosHacer(com.getId(),persona.getId());
			Vector <Cuestionario> cuestRealizados = controlC.getCuestionariosPublicadosNoHacer(com.getId(),persona.getId());
			if (!cuestRealizados.isEmpty() || !cuestPendientes.isEmpty()) {
				for (int i = 0; i < cuestRealizados.size(); i++) {
					Cuestionario cuest = (Cuestionario) cuestRealizados.elementAt(i);
					html += getHTMLDatosAlumno_Cuestionario("Realizado", com.getNombre(), cuest, persona.getId(), hoy);
				}
				for (int i = 0; i < cuestPendientes.size(); i++) {
					Cuestionario cuest = (Cuestionario) cuestPendientes.elementAt(i);
					html += getHTMLDatosAlumno_Cuestionario("Pendiente", com.getNombre(), cuest, persona.getId(), hoy);
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLDatosAlumno_CuestionarioComision");
		}
		return html;
	}
	
	public String getHTMLDatosAlumno_Examen(String tipo,String nivel,Examen e,Long idPers,Date hoy) throws Exception {
		String html = "";
		try {
			ControlExamen controlE = new ControlExamen(persistencia);
			html += "  <tr height=\"25\"  class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
			html += "    <td>" + escaparHtml(nivel) + "</td>\n";
			ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);
			String datosEx = escaparHtml(e.getNombre());
			// Only course and commission pages get the teacher read-only popup link. Every other
			// page shows the name as plain escaped text.
			boolean nivelPagina = (pagina instanceof PaginaCurso || pagina instanceof PaginaComision);
			if (nivelPagina) {
				// The exam link sends exAutoex=true and the self-assessment link sends
				// exAutoex=false. The receiving page tells the two kinds apart by this flag.
				datosEx = "<a "+
							"href=\"javascript:popUp('" + contenidoVerEx.getPathNombrePagina() +
	                                                "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + e.getId() + 
	                                                "&exAutoex=true" +
	                                                "&vistaEvaluacion=DocenteLectura','ExamenDocente')\" " +
	                                    "class=\"hipertexto\">" + escaparHtml(e.getNombre()) + "</a>\n";
			}
			// The tipo match is exact and case-sensitive. Any value other than "Realizado" or
			// "Pendiente" gives a row with only the level cell.
			if (tipo.compareTo("Realizado") == 0) {
				ExamenFinalizado examenRendido = 
					controlE.getExamenFinalizadoAlumnoActivo(idPers, e.getId());
				// This block and the next one are two separate if statements, not an if/else. The
				// row gets cells from whichever conditions hold. If neither holds, it gets only
				// the level cell.
				if ((examenRendido == null) || (examenRendido.rehacerSinEntregar(hoy))) {
					String fechaLim = Utils.getStrSqlDate(e.getFechaHoraFin()) + " &nbsp; " +
							Utils.getHoraTimestamp(e.getFechaHoraFin()) + "&nbsp;hs.";
					// With an extension, the visible date is still the exam's own end date. The
					// extended end date appears only in the link's title tooltip.
					if (examenRendido!=null && examenRendido.getFechaProrrogaFin()!=null)
							fechaLim = "<a title=\"prorroga: "			
					+ Utils.getStrSqlDate(examenRendido.getFechaProrrogaFin())+" &nbsp; " +
					Utils.getHoraTimestamp(examenRendido.getFechaProrrogaFin())+ 
					"&nbsp;hs.\">"+Utils.getStrSqlDate(e.getFechaHoraFin())+" &nbsp; " +
					Utils.getHoraTimestamp(e.getFechaHoraFin())+"&nbsp;hs. </a>";
					html += "    <td>" +  datosEx + "</td>\n";
					html += "    <td><div align=\"center\">" + fechaLim + "</div></td>\n";			
					html += "    <td><div align=\"center\"> -- / -- </div></td>\n";
					html += "    <td><div align=\"center\">Sin Realizar</div></td>\n";
				}
				// This handles a finished attempt, or an incomplete attempt whose time has
				// expired. It links to that student's answers through the finished-exam id.
				if (examenRendido != null && 
						(examenRendido.exIncompletosCaducados(hoy) || 
								examenRendido.FinalizadoCorrectamente())) {
					Timestamp fRealiz =examenRendido.getFechaRealizacion();
					String fechaLim = Utils.getStrSqlDate(e.getFechaHoraFin()) + "" +
							" &nbsp; " +Utils.getHoraTimestamp(e.getFechaHoraFin())+
							"&nbsp;hs.";
					if (examenRendido.getFechaProrrogaFin()!=null)
						fechaLim = "<a title=\"prorroga: " 
							+ Utils.getStrSqlDate(examenRendido.getFechaProrrogaFin())+" &nbsp; " +
							Utils.getHoraTimestamp(examenRendido.getFechaProrrogaFin())+ 
							"&nbsp;hs.\">"+Utils.getStrSqlDate(e.getFechaHoraFin())+
							" &nbsp; " + Utils.getHoraTimestamp(e.getFechaHoraFin())+
							"&nbsp;hs. </a>";
					// A second viewer instance is created here for the answers link. It is built
					// from the same page as the first one.
					ContenidoVerExamen contenidoVerEx2 = new ContenidoVerExamen(pagina);
					html += 	"<td>"+
									"<a "+
									"href=\"javascript:popUp('" + contenidoVerEx2.getPathNombrePagina() +
	                                                        "&" + PARAMETROS_PAGINAS.ID_EVALUACION   + "=" + e.getId() + 
	                                                        "&" + PARAMETROS_PAGINAS.ID_EXFIN        + "=" + examenRendido.getId() +
	                                                        "&vistaEvaluacion=RespuestasAlumno" + 
	                                                        "&exAutoex=true" +
	                                                        "','RespuestasAlumno')\" " +
	                                                "class=\"hipertexto\">";
					html += escaparHtml(e.getNombre())+"</a></td>\n";
					html += "    <td><div align=\"center\">" + fechaLim + "</div></td>\n";
					String nota = "--";
					// The grade is shown only once the attempt is marked corrected. Until then it
					// shows "--".
					if (examenRendido.getCorregido())
						nota = String.valueOf(examenRendido.getNotaFinal());
					html += "    <td><div align=\"center\">" + Utils.getStrSqlDate(fRealiz)+
							"/"+nota+"</div></td>\n";
					String entregado="Entregado";
					// "Entrega Parcial" means an incomplete attempt that expired. It takes
					// priority over "Entregado" even if the attempt also counts as finished.
					if (examenRendido.exIncompletosCaducados(hoy)) entregado="Entrega Parcial";
					html += "    <td><div align=\"center\">" + entregado + "</div></td>\n";
				}
			} else if (tipo.compareTo("Pendiente") == 0) {
				ExamenFinalizado examenRendido = 
					controlE.getExamenFinalizadoAlumnoActivo(idPers, e.getId());
					// With no attempt record, the row shows the plain end date with no extension,
					// since an extension is read only from an attempt.
					if (examenRendido == null) {
						html += "    <td>" +  datosEx + "</td>\n";
						html += "    <td><div align=\"center\">" + Utils.getStrSqlDate(e.getFechaHoraFin()) + 
								" &nbsp; " + Utils.getHoraTimestamp(e.getFechaHoraFin()) + 
								"&nbsp;hs. </div></td>\n";
						html += "    <td><div align=\"center\"> -- / -- </div></td>\n";
						html += "    <td><div align=\"center\">Pendiente</div></td>\n";
					}
					else if (examenRendido.rehacerPlazo(hoy) || examenRendido.exIncompletosParaHacer(hoy)) {
							String fechaLimite = "";
							if (examenRendido.getFechaProrrogaFin() == null) 
								fechaLimite = Utils.getStrSqlDate(e.getFechaHoraFin())+ 
									" &nbsp; " + Utils.getHoraTimestamp(e.getFechaHoraFin())+
									"&nbsp;hs.";
							else
								fechaLimite = "<a title=\"prorroga: " 
									+ Utils.getStrSqlDate(examenRendido.getFechaProrrogaFin())+" &nbsp; " +
									Utils.getHoraTimestamp(examenRendido.getFechaProrrogaFin())+
									"&nbsp;hs.\">"+Utils.getStrSqlDate(e.getFechaHoraFin())+
									" &nbsp; " + Utils.getHoraTimestamp(e.getFechaHoraFin())+
									"&nbsp;hs. </a>";
					html += "    <td>" +  datosEx + "</td>\n";
					html += "    <td><div align=\"center\">" + fechaLimite+ "</div></td>\n";
					html += "    <td><div align=\"center\"> -- / -- </div></td>\n";
					html += "    <td><div align=\"center\">Pendiente</div> </td>\n";
				}
			}
			html += "  </tr>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLDatosAlumno_Examen");
		}
		return html;
	}
	
	public String getHTMLDatosAlumno_Autoexamen(String nivel,Autoexamen a, Long idPers, Date hoy) throws Exception {
		String html = "";
		try {
			ControlAutoexamen controlA = new ControlAutoexamen(persistencia);
			Timestamp fechaAutoexamen = a.getFechaHoraFin();
			AutoexamenFinalizado autoexRendido = 
				controlA.getAutoexamenFinalizadoAlumno(idPers , a.getId());
			html += "  <tr height=\"25\"  class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
			html += "   <td>" + escaparHtml(nivel) + "</td>\n";
			ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);
			String datosEx = escaparHtml(a.getNombre());
			boolean nivelPagina = (pagina instanceof PaginaCurso || pagina instanceof PaginaComision);
			// Same rule as for exams: the read-only teacher link is built only on course or
			// commission pages.
			if (nivelPagina) {
					datosEx = "<a "+
							"href=\"javascript:popUp('" + contenidoVerEx.getPathNombrePagina() +
	                                                "&" + PARAMETROS_PAGINAS.ID_EVALUACION   + "=" + a.getId() + 
	                                                "&exAutoex=false" +
	                                                "&vistaEvaluacion=DocenteLectura','AutoexamenDocente')\" " +
	                                    "class=\"hipertexto\">" + escaparHtml(a.getNombre()) + "</a>";
			}
			html += "    <td>" +  datosEx + "</td>\n";
			html += "    <td><div align=\"center\">" + Utils.getStrSqlDate(fechaAutoexamen) + " &nbsp; " +
				Utils.getHoraTimestamp(fechaAutoexamen) + "&nbsp;hs. </div></td>\n";			
			
			// más de 10 intentos se muestran como ilimitados
			if (autoexRendido == null) {
				html += "    <td><div align=\"center\">--- / ---</div></td>\n";

				if (a.getIntentos()>10)
					html += "    <td><div align=\"center\"> Ilimitados </div></td>\n";
				else
					html += "    <td><div align=\"center\">" + a.getIntentos() + "</div></td>\n";
			}
			else {
				Timestamp fRealiz =autoexRendido.getFechaRealizacion();
				// An attempt record may have no completion date. In that case the date/grade cell
				// shows placeholders and no grade.
				if (fRealiz==null)
					html += "    <td><div align=\"center\"> --- / --- </div></td>\n";
				else
					html += "    <td><div align=\"center\">"+ Utils.getStrSqlDate(fRealiz) + " / " +
							autoexRendido.getNotaFinal() + "</div></td>\n";
				// The remaining-attempts count follows the same over-10 rule as the configured
				// attempts above.
				if (autoexRendido.getIntentosRestantes()>10)
					html += "    <td><div align=\"center\"> Ilimitados </div></td>\n";
				else
					html += "    <td><div align=\"center\">" + 
					autoexRendido.getIntentosRestantes() + "</div></td>\n";
			}
			html += "  </tr>\n";
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLDatosAlumno_Autoexamen");
		}
		return html;
	}

	/**
	 * Escapes text for HTML element content and quoted attribute values. A null input returns
	 * null, which string concatenation then prints as "null".
	 */
	private static String escaparHtml(String texto) {
		if (texto == null)
			return null;
		// The "&" must be replaced first. Otherwise the "&" inside the entities added by the later
		// replacements would be escaped again. For example, "a<b" becomes "a&lt;b" and not
		// "a&amp;lt;b".
		return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}
	
	

}

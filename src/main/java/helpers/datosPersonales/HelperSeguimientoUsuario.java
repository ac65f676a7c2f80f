/*
 * Builds the HTML sections of a person's tracking page for one aula. obtenerSeguimientoAcceso
 * reads the request parameters and picks a path by user type name. The student path is
 * getHTMLSeguimientoAlumno and the teaching-team path is getHTMLSeguimientoEqDocente. Each path
 * joins sections for personal data, tool accesses, activities, evaluations, material,
 * communications and forums; most builders return an empty string when nothing applies, so callers
 * wrap only non-empty row strings in a table. existeHerramientaAula decides which tools are shown,
 * by querying for the aula id or the first commission id. The AJAX modal builders read back the
 * parameters that the page's links write, and every failure is passed to Utils.generarExcepcion.
 */
package helpers.datosPersonales;

import cliente.pagina.Pagina;

import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_RECURSO;

import helpers.Helper;
import helpers.actividades.HelperActividades;
import helpers.actividades.grupo.HelperActividadesGrupos;
import java.util.Vector;

import persistencia.dominio.AccesoPagina;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;

import server.actividades.ControlActividades;
import server.aula.ControlAula;
import server.grupo.ControlConsultaGrupo;
import server.secretaria.ControlActualizaciones;

import utils.ManejoString;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.administracion.ContenidoBuscarUsuarioTipoUsuario;
import cliente.pagina.contenido.administracion.ContenidoGestionarPersonas;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import cliente.pagina.contenido.foro.ContenidoOpinionForo;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_PREGUNTA;
import comun.constantes.TIPO_USUARIOS;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import persistencia.dominio.Actividad;
import persistencia.dominio.ActividadGrupal;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.AutoexamenFinalizado;
import persistencia.dominio.Carpeta;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.CuestionarioFinalizado;
import persistencia.dominio.Curso;
import persistencia.dominio.DescargaMaterial;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Foro;
import persistencia.dominio.Mensaje;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoUsuario;
import server.actividades.ControlActividadesGrupo;
import server.estadistica.ControlEstadistica;
import server.evaluacion.ControlAutoexamen;
import server.evaluacion.ControlCuestionario;
import server.evaluacion.ControlExamen;
import server.foro.ControlForo;
import server.foro.grupo.ControlForoGrupo;
import utils.UtilsObjetosDominio;
import utils.js.jQueryUIPluginsTablas;

// Builds the HTML for a student's tracking page: personal data, access, activities, evaluations,
// material and forums.
public class HelperSeguimientoUsuario extends Helper
{
	
	public HelperSeguimientoUsuario() {}
	
	/**
	 * The page passed here supplies the page paths, the request parameters, the page type and the
	 * permission lookups that the builders below read through pagina.
	 */
	public HelperSeguimientoUsuario(Pagina pag) {
		super(pag);
	}
	
	/**
	 * tipoAislamiento is forwarded unchanged to Helper; no method in this class reads it.
	 */
	public HelperSeguimientoUsuario(Pagina pag, int tipoAislamiento) {
		super(pag, tipoAislamiento);
	}
	
	/** Convierte un texto plano para mostrarlo dentro de HTML. */
	private static String escaparHtml(String texto) {
		// A null input is returned as null, so a caller that concatenates the result gets the text
		// "null" and no exception is thrown.
		if(texto == null)
			return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for(int i=0; i<texto.length(); i++) {
			char c = texto.charAt(i);
			// Only the five characters that can open markup or end a quoted attribute are
			// replaced, and every other character is copied as is. Example: Tom & "Ann" becomes
			// Tom &amp; &quot;Ann&quot;.
			switch(c) {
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
	
	
	
	public String getHTMLSeguimientoAlumno(Long idPersona, Long idAula) throws Exception {
		String html = "";
		try {
			ControlAula controlAula = new ControlAula(persistencia);
			// This vector of the person's commissions in the aula is shared by the personal-data,
			// access, activity, evaluation and forum sections, and each of those casts its
			// elements to Comision.
			Vector comisiones = controlAula.getComisionesPersona(idAula,idPersona);
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
			ControlConsultaGrupo controlGrupo = new ControlConsultaGrupo(persistencia);
			// These are only the person's own groups in this aula; the teaching-team path passes
			// every group of the aula instead.
			Vector grupos = controlGrupo.getGruposAulaPersona(idAula, idPersona);
			
			// true selects the student layout: the single participant record's enrolment date is
			// shown instead of a list of roles with their dates.
			html += getHTMLDatosPersona(persona, comisiones, grupos, idAula, true);
			// The access table is built per commission, so a student with no commission gets no
			// access section at all.
			html += getHTMLDatosAcceso(persona, comisiones, idAula);
			
			// Only the first element of comisiones is read here, cast to Aula, and its id is used
			// for the activities and per-commission forum checks. With no commission idCom is
			// null, so the per-commission checks find no tool and only aula-level sections remain.
			Long idCom = comisiones.isEmpty() ? null : ((Aula)comisiones.elementAt(0)).getId();
			if(existeHerramientaAula(TIPO_RECURSO.ACTIVIDADES, idCom))
				html += getHTMLDatosAlumno_Actividades(comisiones, persona, idAula);
			
			// Two flags are passed: whether evaluations exist at the aula level, and whether
			// evaluations exist on the first commission. The evaluations section decides for itself
			// what to show from them.
			html += getHTMLDatosAlumno_Evaluaciones(comisiones, persona, idAula, existeHerramientaAula(TIPO_RECURSO.EVALUACIONES, idAula), existeHerramientaAula(TIPO_RECURSO.EVALUACIONES,idCom));
			// Downloaded material depends only on the aula-level tool, because downloads are
			// matched by the aula id inside the file path and not by commission.
			if(existeHerramientaAula(TIPO_RECURSO.MATERIALES, idAula))
				html += getHTMLDatosAlumno_DescargaMaterial(persona, idAula);
			// The forum section gets both tool flags, and group forums are added whatever the
			// flags are.
			html += getHTMLDatosAlumno_Foros(persona, comisiones, grupos, idAula,  existeHerramientaAula(TIPO_RECURSO.FORO, idAula),  existeHerramientaAula(TIPO_RECURSO.FORO, idCom));
			
		} catch(Exception ee) {
			// Sections built before the failure are kept in html, so if generarExcepcion returns,
			// a partial page is returned.
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLSeguimientoAlumno");			
		}
		return html;
	}
	
	
	
	
	
	
	
	/** Genera el HTML correspondiente con los datos personales. */
	private String getHTMLDatosPersona(Persona persona, Vector comisiones, Vector grupos, Long idAula, boolean alumno) throws Exception {
		String html = "";
		try {
			ControlAula controlAula =  new ControlAula(persistencia);
			html += " <li><h4><b>Datos personales</b></h4>\n";
			// Free-text values go through escaparHtml, while the labels are already HTML and use
			// entities such as &oacute;.
			html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre y Apellido:", escaparHtml(persona.getNombreYApellido()), false, "");
			// The document type and number are joined with a space before escaping, so a missing
			// part shows as the text "null" inside the value.
			html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Tipo y Nro de documento:", escaparHtml(persona.getTipoDoc()+" "+persona.getNumeroDoc()), false, "");
			if(persona.getCiudad()!=null) {
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Ciudad:", escaparHtml(persona.getCiudad().getNombre()), false, "");
			}
			// Street and number are escaped separately and joined with &nbsp;. A null street or
			// number comes out as the text "null" through string concatenation.
			html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Direcci&oacute;n:", escaparHtml(persona.getCalle())+"&nbsp;"+escaparHtml(""+persona.getAlturaCalle()), false, "");
			// The phone row is left out when the value is null, empty, or the literal text "null".
			if(persona.getTelefono()!=null && persona.getTelefono().compareTo("null")!=0 && persona.getTelefono().compareTo("")!=0) {
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Tel&eacute;fono:", escaparHtml(persona.getTelefono()), false, "");
			}
			// The mobile row appears when either part has a value, each part being tested against
			// null, empty and the literal strings shown. Example: an area code with an empty
			// number gives "code - ", and a number alone gives just the number.
			if(persona.getCaracteristicaCelular()!=null && persona.getCaracteristicaCelular().compareTo("nul")!=0 && persona.getCaracteristicaCelular().compareTo("null")!=0 && persona.getCaracteristicaCelular().compareTo("")!=0
					|| (persona.getNumeroCelular()!=null && persona.getNumeroCelular().compareTo("nul")!=0 && persona.getNumeroCelular().compareTo("null")!=0 && persona.getNumeroCelular().compareTo("")!=0)) {
				String caract = ""; 
				if(persona.getCaracteristicaCelular()!=null && persona.getCaracteristicaCelular().compareTo("nul")!=0 && persona.getCaracteristicaCelular().compareTo("null")!=0 && persona.getCaracteristicaCelular().compareTo("")!=0)
					caract = persona.getCaracteristicaCelular() + " - " ;
				String numero = ""; 
				if(persona.getNumeroCelular()!=null && persona.getNumeroCelular().compareTo("nul")!=0 && persona.getNumeroCelular().compareTo("null")!=0 && persona.getNumeroCelular().compareTo("")!=0)
					numero = persona.getNumeroCelular();
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Celular:", escaparHtml(caract+numero),false,"");
			}
			
			// A null e-mail still produces the E-mail row, but with an empty value.
			String htmlCorreo = "";
			String mailPersona = "";
			mailPersona = persona.getEmail();
			if(mailPersona != null) {
				// The placeholder constant or an empty string shows "No Disponible"; any other
				// value shows the escaped address plus a send-mail icon, and the raw address is
				// passed to the icon builder.
				if(mailPersona.compareTo(TEXTOS.MAIL_NO_DISPONIBLE)!=0  &&  mailPersona.compareTo("")!=0){
					htmlCorreo += escaparHtml(mailPersona) + "&nbsp;" + UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mailPersona);
				} else {
					htmlCorreo += "No Disponible";
				}
			}
			
			html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("E-mail:", htmlCorreo, false, "");
			// Fechas
			if(persona.getFechaNacimiento()!=null)
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha Nacimiento:", persona.getFechaNacimiento().toLocaleString(), false, "");
			if(persona.getFechaIngreso()!=null)
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de Alta al "+DATOS_GENERALES.SIGLA_SISTEMA+":", persona.getFechaIngreso().toLocaleString(), false, "");
			
			// Teaching-team layout: one person can have several Participante records in the aula,
			// and each record with a user type adds a "role - date" line.
			if(!alumno) {
				Vector participantes = controlAula.getParticipantes(idAula, persona.getId());
				String datos = "";
				for(int i=0; i<participantes.size();i++) {
					Participante participante = (Participante) participantes.elementAt(i);
					// A participant whose user type is null is skipped. Each listed entry is a role
					// and its enrolment date, separated by <br/>.
					if(participante.getTipoUsuario() != null)   
					datos += participante.getTipoUsuario().getNombreSingular() + " - " + participante.getFechaAlta().toLocaleString() + "<br/>";
				
				}
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Rol - Fecha de Alta al Aula:", datos, false, "");
			} else {

				// Student layout: the single participant record is read, and its enrolment row is
				// shown only when the date is set.
				Participante participante =  controlAula.getParticipante(idAula,persona.getId());
				if(participante.getFechaAlta() != null){
					html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de Alta al Aula:", participante.getFechaAlta().toLocaleString(), false, "");
				}
			}

			
			
			ControlActualizaciones controlActualizaciones = new ControlActualizaciones(persistencia);
			// The last-access lookup gets only the person id, and the row is left out when no
			// access record comes back.
			AccesoPagina ultAccesoPagina = controlActualizaciones.getUltimoAcceso(persona.getId());
			if(ultAccesoPagina!=null)
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("&Uacute;ltimo Acceso al Aula:", ultAccesoPagina.getFechaHoraEntrada().toLocaleString(), false, "");
			// With no commissions there is no row. Exactly one commission uses the singular label
			// with its name, and two or more use the plural list.
			if(comisiones.size()>0) 	{
				// With several commissions every name is listed, one per line.
				if( comisiones.size()!=1 ) {
					String nombresCom = "";
					for(int i=0; i<comisiones.size();i++) {
						Comision com = (Comision) comisiones.elementAt(i);
						nombresCom += escaparHtml(com.getNombre()) + "<br/>";
					}
					html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Comisiones:", nombresCom, false, "");
				} else {
					Comision com = (Comision) comisiones.elementAt(0);
					html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Comisi&oacute;n:", escaparHtml(com.getNombre()), false, "");
				}
			}
			// Group names follow the same singular/plural rule, but each listed name is followed
			// by " <br/>", with a leading space.
			if(grupos.size()>0) 	{
				// Groups follow the same rule as commissions: with more than one, every name is
				// listed.
				if( grupos.size()!=1 ) {
					String nombresGr = "";
					for(int i=0; i<grupos.size();i++) {
						Grupo gr = (Grupo) grupos.elementAt(i);
						nombresGr += escaparHtml(gr.getNombre()) + " <br/>";
					}
					html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Grupos:", nombresGr, false, "");
				} else {
					Grupo gr = (Grupo) grupos.elementAt(0);
					html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Grupo:", escaparHtml(gr.getNombre()), false, "");
				}
			}
			html += "</li>\n";
		} catch(Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLDatosPersona");
		}
		return html;
		
	}
	
	
	
	/** Obtiene el HTML correspondiente a las actividades. */
	public String getHTMLDatosAlumno_Actividades(Vector comisiones, Persona persona, Long idAula) throws Exception {
		String html = "";
		HelperActividades helperActividades = null;
		try {
			// This helper supplies the three modal windows and is the instance committed or rolled
			// back here; the row builders create and commit their own HelperActividadesGrupos
			// instances.
			helperActividades = new HelperActividadesGrupos(pagina);
			String htmlActCom = "";
			String htmlActGrup="";
			String htmlActInd="";
			// Group rows and individual rows are built before the commission rows. Each builder
			// returns bare <tr> rows, or an empty string when the person delivered nothing of that
			// kind.
			htmlActGrup = getHTMLDatosAlumno_ActividadesGrupales(persona, idAula);
			htmlActInd = getHTMLDatosAlumno_ActividadesIndividuales(persona, idAula);
			for(int m=0;m<comisiones.size();m++) {
				Comision com= (Comision)comisiones.elementAt(m);
				// The commission name becomes the Nivel column of every row for that commission,
				// so rows from several commissions share one table.
				htmlActCom += getHTMLDatosAlumno_ActividadesComision(com.getNombre(),com, persona, idAula);
			}
			
			
			// The modal containers are written whether or not any table follows, and the row links
			// open them by the ids ventanaModalDetallesActividad and DatosModal_Actividad.
			html += helperActividades.getHTMLVentanaModalDetallesActividad(); 
			html += helperActividades.getHTMLVentanaModalDescripcionEntregaActividad();
			html += helperActividades.getHTMLVentanaModalDevolucion();
			
			// Each of the three tables is written only when its rows are non-empty, and
			// getHTMLScriptTabla receives the same id as the table it enhances.
			if(htmlActCom.compareTo("")!=0) {
				html += " <li><h4><b>Actividades Comision</b></h4>";
				html += getHTMLScriptTabla("AlumnoActividadesComision", 0, false, new String[] {} );
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AlumnoActividadesComision\" width=\"100%\">\n";
				html += "  <thead>\n";
				html += "   <tr> <th>Nivel</th> <th>Actividad</th> <th>Plazo</th> <th>Archivo</th> <th>Entregado</th> <th>Calificacion</th> </tr>";	
				html += "  </thead>\n";
				html += "  <tbody>\n";
				html += htmlActCom;
				html += "  </tbody>\n";
				html += "   </table><br/>\n";
				html += " </li>\n";
				
				
			}
			if(htmlActGrup.compareTo("")!=0) {
				html += " <li><h4><b>Actividades Grupales</b></h4>";
				html += getHTMLScriptTabla("AlumnoActividadesGrupales", 0, false, new String[] {} );
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AlumnoActividadesGrupales\" width=\"100%\">\n";
				html += "  <thead>\n";
				html += "   <tr> <th>Creada en: </th> <th>Actividad</th> <th>Plazo</th> <th>Archivo</th> <th>Entregado</th> <th>Responsable</th> <th>Calif. Grupal</th> <th>Calif. Individual</th> </tr>";
				html += "  </thead>\n";
				html += "  <tbody>\n";
				html += htmlActGrup;
				html += "  </tbody>\n";
				html += "   </table><br/>\n";
				html += " </li>\n";
			}
			if(htmlActInd.compareTo("")!=0) {
				html += " <li><h4><b>Actividades Individuales</b></h4>";

				html += getHTMLScriptTabla("AlumnoActividadesIndiv", 0, false, new String[] {} );
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AlumnoActividadesIndiv\" width=\"100%\">\n";
				html += "  <thead>\n";
				html += "   <tr> <th>Grupo</th> <th>Actividad</th> <th>Plazo</th> <th>Archivo</th> <th>Entregado</th> <th>Calificaci&oacute;n</th> </tr>";
				html += "  </thead>\n";
				html += "  <tbody>\n";
				html += htmlActInd;
				html += "  </tbody>\n";
				html += "   </table><br/>\n";
				html += " </li>\n";
			}
			// Commit runs only on the success path; after a failure the catch rolls back, and only
			// if the helper was already created.
			helperActividades.commit();
			return html;
			
		} catch(Exception ee) {
			if(helperActividades!=null)
				helperActividades.rollback();
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLDatosAlumno_Actividades");
		}
		return html;
	}
	
	
	/** Genera el HTML correspondiente a las actividades de comisiones. */
	public String getHTMLDatosAlumno_ActividadesComision(String nivel, Comision com, Persona persona, Long idAula) throws Exception {
		
		String html = "";
		HelperActividadesGrupos helperActividades = null;
		try {
			ControlActividades controlActividades = new ControlActividades(persistencia);
			// getTrabajosEnviados returns Nota objects for this person and commission, and each
			// Nota reaches its Actividad, publication, delivered file and individual grading.
			Vector actividades = controlActividades.getTrabajosEnviados(persona.getId(), idAula, com.getId());
			
			// With no notes no helper is created and the empty string falls through to the final
			// return.
			if(actividades.size()>0) {
				helperActividades = new HelperActividadesGrupos(pagina);
		
				for(int n=0;n<actividades.size();n++) {
					Nota nota = (Nota) actividades.elementAt(n);

					// The link loads ajax_ventanas_modales.jsp with the note id into
					// DatosModal_Actividad and opens ventanaModalDetallesActividad, the modal
					// written by getHTMLDatosAlumno_Actividades. Example: note 31 requests
					// ...?actualizarModalDe=ActividadesDetalles&idNota=31.
					String pathPagina = pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDetalles";
					String paginaAjax = pathPagina+"&"+"idNota"+"="+nota.getId();
					String nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Actividad','"+ paginaAjax + "','ventanaModalDetallesActividad');";
					
					html += "        <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >";
					html += "         <td >"+escaparHtml(nivel)+"</td>\n";
					// The description is passed to ManejoString.reduceNombre with limit 15 before
					// escaping, so long descriptions are shortened in the cell.
					html += "         <td>"+"<a href=\"javascript:"+nombreFuncionJS+"\">"+ escaparHtml(ManejoString.reduceNombre(nota.getActividad().getDescripcion(), 15))+"</a>"+"</td>\n";					
					html += "         <td>"+Utils.getStrSqlDate(nota.getActividad().getPublicacion().getFechaCierre())+"</td>\n";
					html += "         <td>"+helperActividades.enlacesActividadEntregada(nota, true, false)+"</td>\n";
					html += "         <td>"+Utils.getStrSqlDate(nota.getFecha())+"</td>\n";
					// The grade cell holds the state name, then " / " with either the free-text
					// note for open grading or the scale value unless it is the not-graded value.
					// With no individual grading or no state it holds the not-delivered constant.
					// Example: a state named Corregido with note "8" gives "Corregido / 8".
					String calif = "";
					if(nota.getCalificacionIndividual()!=null && nota.getCalificacionIndividual().getEstadoCalificacion()!=null) {
						calif+=  escaparHtml(nota.getCalificacionIndividual().getEstadoCalificacion().getNombre());
						if (nota.getActividad().getTipoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA)==0) {
							if(nota.getCalificacionIndividual().getNota()!=null && (nota.getCalificacionIndividual().getNota().compareTo("")!=0))
								calif += " / "+escaparHtml(nota.getCalificacionIndividual().getNota());
						} else {
							if(nota.getCalificacionIndividual().getValorCalificacion() !=null
									&& nota.getCalificacionIndividual().getValorCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.SIN_CALIFICAR)!=0)
								calif += " / "+escaparHtml(nota.getCalificacionIndividual().getValorCalificacion().getNombre());
						}
							
					} else {
						calif +=  TIPOS_CALIFICACION.NO_ENTREGO;
					}
					// The devolution markup from the helper comes before the grade text in the
					// same cell.
					html += "         <td>"+helperActividades.generarHTMLDevolucion(nota)+" "+calif+"</td>\n";
					html += "        </tr>";
				}
				// Commit and return happen inside the non-empty branch, so the shared return below
				// runs only when there are no notes or after a caught failure.
				helperActividades.commit();
				return html;
			}
	
		} catch(Exception e) {
			if(helperActividades!=null)
				helperActividades.rollback();
			Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java", "getHTMLDatosAlumno_ActividadesComision");
		}
		return html;
	}
	
	
	

	
	public String getHTMLDatosAlumno_ActividadesGrupales(Persona persona, Long idAula) throws Exception {
		String html="";
		HelperActividadesGrupos helperActividades = null;
		try {
			ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
			// The person's groups in the aula drive the lookup, and the same vector is used later
			// to work out which group each note belongs to.
			Vector gruposDeLaPersonaAula = controlConsultaGrupo.getGruposAulaPersona(idAula, persona.getId());
			Vector actGrup = new Vector();
			
			ControlActividadesGrupo controlActGrupos = new ControlActividadesGrupo(persistencia);
			Iterator iter = gruposDeLaPersonaAula.iterator();
			while (iter.hasNext()) {
				Grupo grupo = (Grupo) iter.next();
				Vector actG = controlActGrupos.getTrabajosEnviadosGrupales(persona.getId(), grupo.getId());
				// Only UtilsObjetosDominio.resta(actG, actGrup) is appended, which compares each
				// group's notes with those already gathered from earlier groups.
				actGrup.addAll(UtilsObjetosDominio.resta(actG, actGrup));
			}
			if (actGrup.size()>0) {
				helperActividades = new HelperActividadesGrupos(pagina);
				//Se imprimen las actividades grupales.... que la persona haya entregado
				for (int n=0;n<actGrup.size();n++){
					Nota nota = (Nota)actGrup.elementAt(n);
					html+= "        <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";
					// The first cell shows the name of the activity's aula, shortened to 15, with
					// the full escaped name in the title attribute.
					html+= "         <td title=\""+escaparHtml(nota.getActividad().getAula().getNombre())+"\" >"+escaparHtml(ManejoString.reduceNombre(nota.getActividad().getAula().getNombre(),15))+"</td>\n";
					
			    	String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDetalles";
			    	String paginaAjax  = pathPagina + "&" + "idNota" + "=" + nota.getId();
					String nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Actividad','"+paginaAjax+"','"
		  				+"ventanaModalDetallesActividad');";

					html+= "         <td nowrap=\"nowrap\"><a href=\"javascript:"+nombreFuncionJS+"\">"+escaparHtml(ManejoString.reduceNombre(nota.getActividad().getDescripcion(),15))+"</a></td>\n";
					html+= "         <td >"+Utils.getStrSqlDate(nota.getActividad().getPublicacion().getFechaCierre())+"</td>\n";

					
					html+= "         <td >"+helperActividades.enlacesActividadEntregada(nota,true, false)+"</td>\n";
					// The delivery cell adds the hour to the date, unlike the commission rows,
					// which show only the date.
					html+= "         <td >"+Utils.getStrSqlDate(nota.getFecha())+" "+Utils.getHoraTimestamp(nota.getFecha())+"</td>\n";
					
					// The person responsible for the delivery is the one who made it, and "-" is
					// shown when none is recorded.
					String quienEntrego = "-";
					if(nota.getPersonaRealizoEntrega()!=null)
						quienEntrego = nota.getPersonaRealizoEntrega().getNombreYApellido();

					html+= "         <td title=\""+escaparHtml(quienEntrego)+"\" >"+escaparHtml(ManejoString.reduceNombre(quienEntrego,15))+"</td>\n";
					
			          
	                String califGrupal = "";
	                String califIndiv = "";
	          
				  	// Group and individual grades are built separately by the same rule, so a row
				  	// can show a group grade while its individual part reads as not delivered.
				  	if (nota.getCalificacionGrupal()!=null && nota.getCalificacionGrupal().getEstadoCalificacion() != null){
				  		califGrupal += nota.getCalificacionGrupal().getEstadoCalificacion().getNombre();
				  		
				  		if(nota.getActividad().getTipoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA)==0){
				  			if(nota.getCalificacionGrupal().getNota()!=null && nota.getCalificacionGrupal().getNota().compareTo("")!=0){
			                  	 califGrupal += " / "+escaparHtml(nota.getCalificacionGrupal().getNota());
				  			}
				  		}else{
				  			if (nota.getCalificacionGrupal().getValorCalificacion() != null && 
				  					( nota.getCalificacionGrupal().getValorCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.SIN_CALIFICAR)!=0)){
				  		  		 califGrupal += " / "+nota.getCalificacionGrupal().getValorCalificacion().getNombre();		  			
				  			}
				  		}
				  	}else{
				  	 califGrupal += TIPOS_CALIFICACION.NO_ENTREGO;		  			
				  	}
				  	
				  	if (nota.getCalificacionIndividual()!=null && nota.getCalificacionIndividual().getEstadoCalificacion() != null){
				  		califIndiv += nota.getCalificacionIndividual().getEstadoCalificacion().getNombre();
				       	
				  		if(nota.getActividad().getTipoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA)==0){
				  			if(nota.getCalificacionIndividual().getNota()!=null && nota.getCalificacionIndividual().getNota().compareTo("")!=0){
			                  	 califIndiv += " / "+ escaparHtml(nota.getCalificacionIndividual().getNota());
				  			}
				  		}else{
				  			if (nota.getCalificacionIndividual().getValorCalificacion() != null &&  
				  				      (nota.getCalificacionIndividual().getValorCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.SIN_CALIFICAR)!=0)){
				  		  		 califIndiv += " / "+nota.getCalificacionIndividual().getValorCalificacion().getNombre();
				  			}
				  		}
				  	}else{
					  	 califIndiv += TIPOS_CALIFICACION.NO_ENTREGO;		  			
					}

				  	// The group for the devolution link is the activity's aula when that aula is a
				  	// Grupo. Otherwise it is the first ActividadGrupal whose group is among the
				  	// person's groups, as tested by UtilsObjetosDominio.contenido, and the search
				  	// stops once one is found.
				  	Grupo grupo = null;
				  	if (  nota.getActividad().getAula() instanceof Grupo ){
				  		grupo = (Grupo)nota.getActividad().getAula();
				  	}else{
				  		// The cast requires getActividadesGrupales to return a HashSet at run
				  		// time; any other collection type throws ClassCastException and ends in
				  		// the catch.
				  		HashSet actgrs = (HashSet)nota.getActividad().getActividadesGrupales();
				  		Iterator it = actgrs.iterator();
				  		while ( it.hasNext() && grupo==null ){
				  			ActividadGrupal actgr = (ActividadGrupal)it.next();
				  			if (UtilsObjetosDominio.contenido(actgr.getGrupo(),gruposDeLaPersonaAula)){
				  				grupo = actgr.getGrupo();
				  			}
				  		}
				  	}

					// The group id chosen above is passed to the group devolution builder; the
					// individual devolution on the next line uses only the note.
					html+= "         <td >"+helperActividades.generarHTMLDevolucionGrupal(nota,grupo.getId())+" "+califGrupal+"</td>\n";
					html+= "         <td >"+helperActividades.generarHTMLDevolucion(nota)+" "+califIndiv+"</td>\n";
					html+= "        </tr>\n";
				}//end for nota
				// The commit sits inside the non-empty branch, so a person with no group
				// deliveries never creates or commits a helper.
				helperActividades.commit();

			}//end if
		} catch (Exception e) {
			if ( helperActividades!=null ) helperActividades.rollback();
			Utils.generarExcepcion(e,this.getClass().getSimpleName()+".java", "getHTMLDatosAlumno_ActividadesGrupales");
		}
  
		return html;
	}//getHTMLDatosAlumno_ActividadesGrupales

	public String  getHTMLDatosAlumno_ActividadesIndividuales(Persona persona, Long idAula) throws Exception {
		String html="";
		HelperActividadesGrupos helperActividades = null;
		try {
			ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
			Vector gruposDeLaPersonaAula = controlConsultaGrupo.getGruposAulaPersona(idAula, persona.getId());
			Vector actInd = new Vector();
			ControlActividadesGrupo controlActGrupos = new ControlActividadesGrupo(persistencia);
			Iterator iter = gruposDeLaPersonaAula.iterator();
			while (iter.hasNext()) {
				Grupo grupo = (Grupo) iter.next();
				// This uses the same gathering as the group activities, still iterating the
				// person's groups but calling getTrabajosEnviadosIndividuales, so it lists
				// individual deliveries made in group contexts.
				Vector actI = controlActGrupos.getTrabajosEnviadosIndividuales(persona.getId(), grupo.getId());
				actInd.addAll(UtilsObjetosDominio.resta(actI, actInd));
			}
			if (actInd.size()>0) {				
				helperActividades = new HelperActividadesGrupos(pagina);
				//Se imprimen las actividades individuales....que la persona haya entregado
				
				for (int n=0;n<actInd.size();n++){
					Nota nota = (Nota)actInd.elementAt(n);
					html+= "        <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";
					// Under the Grupo header this cell shows the activity's aula name, shortened
					// to 15, with the full name as its title.
					html+= "         <td title=\""+escaparHtml(nota.getActividad().getAula().getNombre())+"\" >"+escaparHtml(ManejoString.reduceNombre(nota.getActividad().getAula().getNombre(),15))+"</td>\n";
					
			    	String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDetalles";
			    	String paginaAjax  = pathPagina + "&" + "idNota" + "=" + nota.getId();
					String nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Actividad','"+paginaAjax+"','"
		  				+"ventanaModalDetallesActividad');";

					html+= "         <td nowrap=\"nowrap\"><a href=\"javascript:"+nombreFuncionJS+"\">"+escaparHtml(ManejoString.reduceNombre(nota.getActividad().getDescripcion(),15))+"</a></td>\n";

					html+= "         <td >"+Utils.getStrSqlDate(nota.getActividad().getPublicacion().getFechaCierre())+"</td>\n";
					html+= "         <td >"+helperActividades.enlacesActividadEntregada(nota,true, false)+"</td>\n";
					html+= "         <td >"+Utils.getStrSqlDate(nota.getFecha())+" "+Utils.getHoraTimestamp(nota.getFecha())+"</td>\n";

					// The grade uses the same rule as the commission rows: state, then the open
					// note or the scale value, or the not-delivered constant when there is no
					// grading state.
					String califInd = "";
  			        if (nota.getCalificacionIndividual()!=null && nota.getCalificacionIndividual().getEstadoCalificacion() != null){	
  			        	califInd += nota.getCalificacionIndividual().getEstadoCalificacion().getNombre();
  			        	if(nota.getActividad().getTipoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA)==0){
  			        		if(nota.getCalificacionIndividual().getNota()!=null && nota.getCalificacionIndividual().getNota().compareTo("")!=0){
  			        			califInd += " / "+escaparHtml(nota.getCalificacionIndividual().getNota());
  			        		}
  			        	}else{
  			        		if (nota.getCalificacionIndividual().getValorCalificacion() != null && 
  			        				(nota.getCalificacionIndividual().getValorCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.SIN_CALIFICAR)!=0)){
  			        			califInd += " / "+nota.getCalificacionIndividual().getValorCalificacion().getNombre();
  			        		}
  			        	}
  			        }else{
                        califInd += TIPOS_CALIFICACION.NO_ENTREGO;
                      }  		  		
  		  		  
					html+= "         <td>"+helperActividades.generarHTMLDevolucion(nota)+" "+califInd+"</td>\n";
			    
					html+= "        </tr>";
					
				}//end for nota
				// The commit runs only when rows were built, and on failure the catch rolls back
				// the helper if it exists.
				helperActividades.commit();
			}//end if
		} catch (Exception e) {
			if ( helperActividades!=null ) helperActividades.rollback();
			Utils.generarExcepcion(e,this.getClass().getSimpleName()+".java", "getHTMLDatosAlumno_ActividadesIndividuales");
		}
		return html;
	}//getHTMLDatosAlumno_ActividadesIndividuales

	public String getHTMLDatosAlumno_Evaluaciones(Vector comisiones, Persona persona, Long idAula, boolean incluirAula, boolean incluirCom) throws Exception {
		String html = "";
		try {
			// One Date is taken here and passed to every row builder, so all deadline and attempt
			// checks on the page use the same instant.
			Date hoy = new Date();
			String htmlExAula = "";
			String htmlAutoexAula = "";
			String htmlCuestAula = "";
			// Aula-level and commission-level rows go into the same three strings, so each table
			// mixes both levels and the Nivel column ("Aula" or the commission name) tells them
			// apart.
			if(incluirAula) {
		   		htmlExAula += getHTMLDatosAlumno_ExamenesAula(persona, hoy, idAula);
				htmlAutoexAula += getHTMLDatosAlumno_AutoexamenesAula(persona, hoy, idAula);
				htmlCuestAula += getHTMLDatosAlumno_CuestionarioAula(persona, hoy, idAula);
			}
			
			if(incluirCom) {
				for(int m=0; m<comisiones.size(); m++) {
					Comision com = (Comision) comisiones.elementAt(m);
		   			htmlExAula += getHTMLDatosAlumno_ExamenesComision(com, persona, hoy);
		   			htmlAutoexAula += getHTMLDatosAlumno_AutoexamenesComision(com, persona, hoy);
		   			htmlCuestAula += getHTMLDatosAlumno_CuestionarioComision(com, persona, hoy);
				}
			}
	   
			// Each evaluation table is written only when it has rows. Exams end with a status
			// column, autoexams with remaining attempts and questionnaires with the realization
			// date.
			if(htmlExAula.compareTo("")!=0) {
				html += " <li><h4><b>Ex&aacute;menes</b></h4>\n";
				html += getHTMLScriptTabla("AlumnoExamen",0,false, new String[]{});
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AlumnoExamen\" width=\"100%\" >\n";
				html += "  <thead>\n";
				html += "   <tr> <th width=\"10%\">Nivel</th> <th width=\"45%\">Nombre</th> <th width=\"20%\"><center>Tiempo L&iacute;mite</center></th>  <th width=\"15%\"><center>Fecha/Nota &Uacute;ltima Realizaci&oacute;n</center></th> <th width=\"10%\"><center>Informaci&oacute;n</center></th> </tr>\n";
		    	html += "  </thead>\n";
		    	html += "  <tbody>\n";
				html += htmlExAula;
				html += "  </tbody>\n";
				html += "   </table><br/>\n";
				html += " </li>";
			}
			
			if(htmlAutoexAula.compareTo("")!=0) {
				html += " <li><h4><b>Autoex&aacute;menes</b></h4>\n";
				html += getHTMLScriptTabla("AlumnoAutoexamen",0,false, new String[]{});
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AlumnoAutoexamen\" width=\"100%\" >\n";	
				html += "  <thead>\n";
				html += "   <tr> <th width=\"10%\">Nivel</th> <th width=\"45%\">Nombre</th> <th width=\"20%\"><center>Tiempo L&iacute;mite</center></th>  <th width=\"15%\"><center>Fecha/Nota &Uacute;ltima Realizaci&oacute;n</center></th> <th width=\"10%\"><center>Intentos Restantes</center></th> </tr>\n";	
				html += "  </thead>\n";
				html += "  <tbody>\n";
				html += htmlAutoexAula;
				html += "  </tbody>\n";
				html += "   </table><br/>\n";
				html += " </li>\n";
			}
			
			if(htmlCuestAula.compareTo("")!=0) {
				html += " <li><h4><b>Cuestionarios</b></h4>\n";
				html += getHTMLScriptTabla("AlumnoCuestionario",0,false, new String[]{});
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AlumnoCuestionario\" width=\"100%\" >\n";
				html += "  <thead>\n";
				html += "   <tr> <th width=\"10%\">Nivel</th> <th width=\"50%\">Nombre</th> <th width=\"20%\"><center>Tiempo L&iacute;mite</center></th> <th width=\"20%\"><center>Fecha Realizaci&oacute;n</center></th> </tr>\n";
				html += "  </thead>\n";		
				html += "  <tbody>\n";
				html += htmlCuestAula;
				html += "  </tbody>\n";
				html += "   </table><br/>\n";
				html += " </li>\n";
			}
			  
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLDatosAlumno_Evaluaciones");
	   }
       return html;
	}//getHTMLDatosAlumno_Evaluaciones

	public String getHTMLDatosAlumno_ExamenesAula(Persona persona, Date hoy, Long idAula) throws Exception {
		String html = "";
		try {
			ControlExamen controlE = new ControlExamen(persistencia);
			// Exams from getExamenesPublicadosNoHacer become "Realizado" rows and are written
			// before the exams from getExamenesPublicadosHacer, which become "Pendiente" rows.
			Vector examPendientes  = controlE.getExamenesPublicadosHacer(idAula, persona.getId());
			Vector examsRealizados = controlE.getExamenesPublicadosNoHacer(idAula, persona.getId());
		
			if ((!examsRealizados.isEmpty()) || (!examPendientes.isEmpty())) {
		  		for(int i=0;i<examsRealizados.size();i++){
		  			//Se imprime el examen que ya realizó
		  			Examen examen = (Examen) examsRealizados.elementAt(i);
		  			html += getHTMLDatosAlumno_Examen("Realizado", "Aula", examen, persona.getId(), hoy);
		  		}
		  		for(int i=0;i<examPendientes.size();i++){
					//Se imprime el examen que debe realizar
					Examen examen = (Examen) examPendientes.elementAt(i);
					html += getHTMLDatosAlumno_Examen("Pendiente", "Aula", examen, persona.getId(), hoy);
		  		}
			}
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getHTMLDatosAlumno_ExamenesAula");
		}
		return html;
	}//getHTMLDatosAlumno_ExamenesAula

	
	
	
	public String getHTMLDatosAlumno_AutoexamenesAula(Persona persona, Date hoy, Long idAula) throws Exception {
		String html = "";
		try {
			ControlAutoexamen controlA = new ControlAutoexamen(persistencia);
			Vector <Autoexamen> autoexamPendientes = controlA.getAutoexamenesPublicadosHacer(idAula,persona.getId());
			Vector <Autoexamen> autoexamsRealizados = controlA.getAutoexamenesPublicadosNoHacer(idAula,persona.getId());
			// The pending autoexams are appended to the vector of done ones so that one loop
			// writes both. No Realizado/Pendiente label is passed, because each row takes its
			// state from the person's finished record.
			autoexamsRealizados.addAll(autoexamPendientes);
			if (!autoexamsRealizados.isEmpty()) {
				for (int i = 0; i < autoexamsRealizados.size(); i++) {
					Autoexamen autoexamen = autoexamsRealizados.elementAt(i);
					html += getHTMLDatosAlumno_Autoexamen("Aula", autoexamen, persona.getId(), hoy);
				}
			}
		} catch (Exception ee) {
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
			// Same pattern as exams: done questionnaires first with label "Realizado", then
			// pending ones with "Pendiente", all with Nivel "Aula".
			if (!cuestRealizados.isEmpty() || !cuestPendientes.isEmpty()) {
				for (int i = 0; i < cuestRealizados.size(); i++) {
					Cuestionario cuest = cuestRealizados.elementAt(i);
					html += getHTMLDatosAlumno_Cuestionario("Realizado", "Aula", cuest, persona.getId(), hoy);
				}
				for (int i = 0; i < cuestPendientes.size(); i++) {
					Cuestionario cuest = cuestPendientes.elementAt(i);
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
			// The commission id takes the place of the aula id in the same queries, and the
			// commission name becomes the Nivel of each row.
			Vector <Examen> examPendientes = controlE.getExamenesPublicadosHacer(com.getId(),persona.getId());
			Vector <Examen> examsRealizados = controlE.getExamenesPublicadosNoHacer(com.getId(), persona.getId());
			if (!examsRealizados.isEmpty() || !examPendientes.isEmpty()) {
				for (int i = 0; i < examsRealizados.size(); i++) {
					Examen examen = examsRealizados.elementAt(i);
					html += getHTMLDatosAlumno_Examen("Realizado", com.getNombre(), examen, persona.getId(), hoy);
				}
				for (int i = 0; i < examPendientes.size(); i++) {
					Examen examen = examPendientes.elementAt(i);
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
			// Same merge as the aula version: the pending autoexams are appended to the done list,
			// and the commission name is the Nivel.
			Vector <Autoexamen> autoexamPendientes = controlA.getAutoexamenesPublicadosHacer(com.getId(),persona.getId());
			Vector <Autoexamen> autoexamsRealizados = controlA.getAutoexamenesPublicadosNoHacer(com.getId(),persona.getId());
			autoexamsRealizados.addAll(autoexamPendientes);
			if (!autoexamsRealizados.isEmpty()) {
				for (int i = 0; i < autoexamsRealizados.size(); i++) {
					Autoexamen autoexamen = autoexamsRealizados.elementAt(i);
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
			// Same as the aula questionnaire list, but queried by the commission id and labelled
			// with the commission name.
			Vector <Cuestionario> cuestPendientes = controlC.getCuestionariosPublicadosHacer(com.getId(),persona.getId());
			Vector <Cuestionario> cuestRealizados = controlC.getCuestionariosPublicadosNoHacer(com.getId(),persona.getId());
			if (!cuestRealizados.isEmpty() || !cuestPendientes.isEmpty()) {
				for (int i = 0; i < cuestRealizados.size(); i++) {
					Cuestionario cuest = cuestRealizados.elementAt(i);
					html += getHTMLDatosAlumno_Cuestionario("Realizado", com.getNombre(), cuest, persona.getId(), hoy);
				}
				for (int i = 0; i < cuestPendientes.size(); i++) {
					Cuestionario cuest = cuestPendientes.elementAt(i);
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
			// The exam name becomes a popup link to the read-only teacher view only on a
			// PaginaCurso or PaginaComision; on other pages it stays plain escaped text.
			boolean nivelPagina = (pagina instanceof PaginaCurso || pagina instanceof PaginaComision);
			if (nivelPagina) {
				datosEx = "<a "+
							"href=\"javascript:popUp('" + contenidoVerEx.getPathNombrePagina() +
	                                                "&" + PARAMETROS_PAGINAS.ID_EVALUACION + "=" + e.getId() + 
	                                                "&exAutoex=true" +
	                                                "&vistaEvaluacion=DocenteLectura','ExamenDocente')\" " +
	                                    "class=\"hipertexto\">" + escaparHtml(e.getNombre()) + "</a>\n";
			}
			// For "Realizado", two separate if blocks can write cells. The first runs when there
			// is no active finished record or it is a redo not yet delivered; the second runs when
			// the record is expired-incomplete or finished correctly. When neither holds, the row
			// has only the Nivel cell.
			if (tipo.compareTo("Realizado") == 0) {
				ExamenFinalizado examenRendido = 
					controlE.getExamenFinalizadoAlumnoActivo(idPers, e.getId());
				if ((examenRendido == null) || (examenRendido.rehacerSinEntregar(hoy))) {
					String fechaLim = Utils.getStrSqlDate(e.getFechaHoraFin()) + " &nbsp; " +
							Utils.getHoraTimestamp(e.getFechaHoraFin()) + "&nbsp;hs.";
					// With an extension date, the deadline is wrapped in a link whose title shows
					// the extension, while the visible text stays the exam's own end date and
					// hour.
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
					// The name links to the student's answers, passing both the exam id and the
					// finished record id under ID_EXFIN, and exAutoex=true as in the read-only
					// link.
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
					// The grade shows only when getCorregido is true, otherwise "--". Example: a
					// corrected record with final grade 7.5 done on date d shows "d/7.5".
					String nota = "--";
					if (examenRendido.getCorregido())
						nota = String.valueOf(examenRendido.getNotaFinal());
					html += "    <td><div align=\"center\">" + Utils.getStrSqlDate(fRealiz)+
							"/"+nota+"</div></td>\n";
					String entregado="Entregado";
					// "Entrega Parcial" marks an incomplete record past its deadline; every other
					// case reaching this block is "Entregado".
					if (examenRendido.exIncompletosCaducados(hoy)) entregado="Entrega Parcial";
					html += "    <td><div align=\"center\">" + entregado + "</div></td>\n";
				}
			} else if (tipo.compareTo("Pendiente") == 0) {
				ExamenFinalizado examenRendido = 
					controlE.getExamenFinalizadoAlumnoActivo(idPers, e.getId());
					// With no finished record the row shows the plain deadline and "Pendiente".
					// With a record, a pending row is written only for a redo within its deadline
					// or an incomplete one still open; otherwise only the Nivel cell is written.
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
			// The closing tag is written in every branch, including the ones that wrote only the
			// Nivel cell.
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
			if (nivelPagina) {
					datosEx = "<a "+
							"href=\"javascript:popUp('" + contenidoVerEx.getPathNombrePagina() +
	                                                "&" + PARAMETROS_PAGINAS.ID_EVALUACION   + "=" + a.getId() + 
	                                                "&exAutoex=false" +
	                                                "&vistaEvaluacion=DocenteLectura','AutoexamenDocente')\" " +
	                                    "class=\"hipertexto\">" + escaparHtml(a.getNombre()) + "</a>";
			}
			html += "    <td>" +  datosEx + "</td>\n";
			// The time-limit column always shows the autoexam's own end date and hour; no
			// extension is considered here.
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
				// With a record, the row shows its realization date and final grade, or dashes
				// when no date is stored, and the remaining attempts come from the record.
				// Example: 3 remaining shows 3, and 50 shows Ilimitados.
				Timestamp fRealiz =autoexRendido.getFechaRealizacion();
				if (fRealiz==null)
					html += "    <td><div align=\"center\"> --- / --- </div></td>\n";
				else
					html += "    <td><div align=\"center\">"+ Utils.getStrSqlDate(fRealiz) + " / " +
							autoexRendido.getNotaFinal() + "</div></td>\n";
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

/*
 * Builds HTML fragments for the user-tracking views: questionnaire rows, access logs,
 * access detail modals and material download tables.
 */
	/**adicionales: 
	 * tipo: 	Pendiente 	(no se pone fecha rendido)
	 * 			Realizado 	(fecha rendido)
	 */
	public String getHTMLDatosAlumno_Cuestionario(String tipo, String nivel, Cuestionario c, Long idPers, Date hoy) throws Exception{
		String html = "";
		try{
				ControlCuestionario controlC = new ControlCuestionario(persistencia);
				html += "  <tr height=\"25\"  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";
				html += "    <td>"+escaparHtml(nivel)+"</td>\n";
				ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);
				String datosCuest = escaparHtml(c.getNombre());
				boolean nivelPagina = ((pagina instanceof PaginaCurso) || (pagina instanceof PaginaComision));
				if (nivelPagina){
					datosCuest = "<a href=\"javascript:popUp('"+contenidoVerEx.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+c.getId()+"&vistaEvaluacion=DocenteLectura','CuestionarioDocente')\" class=\"hipertexto\">"+escaparHtml(c.getNombre())+"</a>\n";
				}

				// A "Realizado" questionnaire with no finished record shows its name, deadline and
				// "------". With a record, the name links to this person's answers through
				// idPersona, and the realization date fills the last column.
				if (tipo.compareTo("Realizado")==0){
					CuestionarioFinalizado cuestRendido = controlC.getCuestFinalizadoAlumno(idPers,c.getId());
					if (cuestRendido==null){
						html += "    <td>"+(datosCuest)+"</td>\n";
						html += "    <td><div align=\"center\">"+Utils.getStrSqlDate(c.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(c.getFechaHoraFin())+("&nbsp;hs. </div></td>\n");
						html += "    <td><div align=\"center\">------</div></td>\n";
					}else{
						ContenidoVerExamen contenidoVerEx2 = new ContenidoVerExamen(pagina);
						html += "    <td>";
						html += "<a href=\"javascript:popUp('"+contenidoVerEx2.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+c.getId()+
							"&"+"idPersona"+"="+idPers+"&vistaEvaluacion=RespuestasCuestionario','RespuestasCuestionario')\" class=\"hipertexto\">";
						html += escaparHtml(c.getNombre())+"</a></td>\n";
						html += "    <td><div align=\"center\">"+Utils.getStrSqlDate(c.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(c.getFechaHoraFin())+("&nbsp;hs. </div></td>\n");
						Timestamp fRealiz = cuestRendido.getFechaRealizacion();
						html += "    <td><div align=\"center\">"+Utils.getStrSqlDate(fRealiz)+"</div></td>\n";
					}

				}else if (tipo.compareTo("Pendiente")==0){
					CuestionarioFinalizado cuestRendido = controlC.getCuestFinalizadoAlumno(idPers,c.getId());
					html += "    <td>"+(datosCuest)+"</td>\n";
					html += "    <td><div align=\"center\">"+Utils.getStrSqlDate(c.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(c.getFechaHoraFin())+("&nbsp;hs. </div></td>\n");
					if (cuestRendido==null){
						html += "    <td><div align=\"center\">Pendiente</div></td>\n";
					}else{
						if ((cuestRendido.getEstadoEx()!=null && cuestRendido.getEstadoEx().compareTo("Incompleto")==0)){
							html += "    <td><div align=\"center\">Pendiente</div></td>\n";
						}
					}
				}


				html += "  </tr>\n";

		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosAlumno_Cuestionario");
		}
		return html;
	}

	
	public String getHTMLDatosAcceso(Persona persona, Vector comisiones, Long idAula) throws Exception{
		String html = "";
		try{
			ControlAula controlAula = new ControlAula(persistencia);
			Timestamp fechaDesde=null;
			// The counting window runs from the participant's enrolment date up to
			// hoySqlDate24Horas. fechaDesde stays null when no enrolment date is set, and it is
			// passed on as null.
			Timestamp fechaHasta=Utils.hoySqlDate24Horas();
			
			Participante participante = controlAula.getParticipante(idAula, persona.getId());
			if (participante.getFechaAlta() != null)
				fechaDesde = participante.getFechaAlta();
			
			ControlEstadistica controlEstadistica;
			// ControlEstadistica is built on the SQL connection instead of persistencia, and its
			// ResultSets are read by the column names CANTIDAD_ACCESOS, RECURSO and ID.
			controlEstadistica = new ControlEstadistica(getConexionSQL());
			
			
			ResultSet resultado=null;
			String htmlDatosCom="";
			String htmlDatos="";
			Comision com=null;
			String recurso="";
			String idRecurso="";
			String pathPagina="";
			String nombreFuncionJS="";
			String paginaAjax="";
			int cantidadAccesos =0;
			// fila numbers rows across all commissions and also advances for each total row.
			// Values below 10 get a leading zero: 3 becomes "03" and 12 stays "12".
			int fila = 0;
			int totalAccesos = 0;
			for (int m = 0; m < comisiones.size(); m++) {			
				com = (Comision)comisiones.elementAt(m);
				resultado = controlEstadistica.getAccesosPorPersonaComisionTodosRecursos(fechaDesde, fechaHasta, persona.getId(), com.getId());
				// totalAccesos and htmlDatos are reset for each commission, and only resources
				// with a positive count produce a row.
				totalAccesos = 0;
				htmlDatos="";
				while (resultado.next()) {	
					cantidadAccesos = resultado.getInt("CANTIDAD_ACCESOS");
					if (cantidadAccesos>0){
						fila++;
						recurso = resultado.getString("RECURSO");
						idRecurso = resultado.getString("ID");
						totalAccesos+=cantidadAccesos;
						htmlDatos+= "    <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";					
						htmlDatos+= "      <td align=\"center\">"+((fila<10)?("0"+String.valueOf(fila)):String.valueOf(fila))+"</td>\n";					
						htmlDatos+= "      <td > "+com.getNombre()+" </td>\n";
						htmlDatos+= "      <td > "+recurso+" </td>\n";
						htmlDatos+= "      <td > "+cantidadAccesos+" </td>\n";
										
						// The link carries the resource, person, commission and aula under the
						// names idRecurso, idPersona, the commission parameter plus "Accesos", and
						// idAulaAccesos, which getHTMLDatosModalAccesos reads back.
						pathPagina = pagina.getPathPaginas() +
							 "ajax_ventanas_modales.jsp?"+"actualizarModalDe=SeguimientoPersonaAccesos";
						 paginaAjax = pathPagina+"&"+"idRecurso"+"="+idRecurso+"&"+
							 "idPersona"+"="+persona.getId()+"&"+PARAMETROS_PAGINAS.ID_COMISION+"Accesos"+"="+com.getId()+"&"+
							 "idAula"+"Accesos="+idAula.toString();
						 nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_DetalleAccesos','"+paginaAjax+"','"+"ventanaModalDetalleAccesos"+"');";
						htmlDatos+= "      <td > <a href=\"javascript:"+nombreFuncionJS+"\" >Ver Accesos</a> </td>\n";					

						htmlDatos+= "    </tr>\n";					
					}			
				}
				
				// A green total row follows only the commissions that produced rows. Example:
				// resources with 4 and 6 accesses give "Total accesses: 10".
				if (htmlDatos.compareTo("")!=0) {
					fila++;
					htmlDatosCom+=htmlDatos;
					htmlDatosCom+= "    <tr class='"+ESTILOS_CSS.FILA_TABLA_VERDE+"' >\n";					
					htmlDatosCom+= "      <td align=\"center\">"+((fila<10)?("0"+String.valueOf(fila)):String.valueOf(fila))+"</td>\n";					
					htmlDatosCom+= "      <td align=\"left\">&nbsp;</td>\n";
					htmlDatosCom+= "      <td ><strong>Total accesos: </strong></td>\n";
					htmlDatosCom+= "      <td ><strong>"+totalAccesos+"</strong></td>\n";
					htmlDatosCom+= "      <td >&nbsp;</td>\n";		
					htmlDatosCom+= "    </tr>\n";					
				}
			}
			if (htmlDatosCom.compareTo("")!=0) {
				html += " <li><h4><b>Accesos a Herramientas</b></h4>";
				String[] columnas = {"Nivel", "Herramienta", "Cant. Accesos","Detalles"};
				// true is passed as ocultarOrden with the four visible column names; the first
				// header cell, idObj, holds the zero-padded row number.
				html+=getHTMLScriptTabla("AccesosHerramientas", 0, true,columnas);
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AccesosHerramientas\" width='100%' >\n";
				html += "  <thead>\n";
				html += "    <tr>\n";
				html += "     <th>idObj</th><th>Nivel </th><th>Herramienta </th><th>Cant. Accesos </th><th>Detalles </th>\n";
				html += "    </tr>\n";
				html += "  </thead>\n";

				html += "  <tbody>\n";

				html+=htmlDatosCom;

				html += "  </tbody>\n";
				html += "   </table><br/>\n";
				// The modal container is written right after the table, so the Ver Accesos links
				// can load DatosModal_DetalleAccesos and open ventanaModalDetalleAccesos.
				html +=getHTMLVentanaModalAccesos();
				html+=" </li>";
			}

			return html;
			
	
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosAcceso");
		}
		return html;
	}

	private String getHTMLVentanaModalAccesos() throws Exception{
		String html = "";
		try{
			// These ids must match the ones used by the Ver Accesos links built in
			// getHTMLDatosAcceso.
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalDetalleAccesos", "Accesos al recurso", "DatosModal_DetalleAccesos");
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLVentanaModalAccesos");
		}
		return html;
	}

	public String getHTMLDatosModalAccesos() throws Exception {

		String html = "";
		try{
			ControlEstadistica controlEstadistica = new ControlEstadistica(getConexionSQL());
			ControlAula controlAula = new ControlAula(persistencia);
			// Every input is a request parameter written by the getHTMLDatosAcceso links, and each
			// is converted with new Long, so a missing or non-numeric value throws and ends in the
			// catch.
			String idRec = pagina.getParameter("idRecurso");
			String idPers = pagina.getParameter("idPersona");
			String idCom = pagina.getParameter(PARAMETROS_PAGINAS.ID_COMISION + "Accesos");
			String idAula = pagina.getParameter("idAulaAccesos");
			ResultSet resultado;
			Timestamp fechaDesde=null;
			Timestamp fechaHasta=Utils.hoySqlDate24Horas();
			
			// The window starts at the same enrolment date as the summary table, so the detail
			// rows cover the same period as the counts.
			Participante participante = controlAula.getParticipante(new Long(idAula), new Long(idPers));
			if (participante.getFechaAlta() != null)
				fechaDesde = participante.getFechaAlta();
			
			// Here the window is passed as Timestamp.toString text rather than as Timestamp
			// objects.
			resultado = controlEstadistica.getDetalleAccesosPorPersonaComision(fechaDesde.toString(), fechaHasta.toString(), new Long(idPers), new Long(idRec),new Long(idCom));
			Comision com = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", new Long(idCom));
			Recurso recurso = (Recurso)persistencia.getObjectoPorId("persistencia.dominio.Recurso",new Long(idRec));
			
			html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Comisi&oacute;n:", com.getNombre(), false, "");
			html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Accesos al recurso:", recurso.getNombreMostrar(), false, "");
			
			html+=getHTMLScriptTabla("listaAccesos", 0, false, new String[]{});
			html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"listaAccesos\" width='100%' >\n";
			html += "  <thead>\n";
			html += "    <tr>\n";
			html += "     <th>N\u00ba</th><th>Fecha </th><th>Hora </th><th>Desde</th>\n";
			html += "    </tr>\n";
			html += "  </thead>\n";

			html += "  <tbody>\n";
			int fila = 0;
			String fecha ="";
			String hora ="";
			String host ="";
			// Rows are numbered from 1 in result order, and the HOST value is written as read.
			while (resultado.next()) {
				fila++;
				host = resultado.getString("HOST");
				
				//Mostrar -3 hs
			Timestamp fechaMostrar = new Timestamp(resultado.getTimestamp("FECHA_YHORA_ENTRADA").getTime()-10800000L);			
				// The date and the hour are both formatted from the shifted value, so the two
				// columns describe the same instant.
				fecha = Utils.getStrSqlDate(fechaMostrar);
				hora = Utils.getHoraTimestamp(fechaMostrar);
				html +="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>"+fila+"</td><td>"+fecha+"</td><td>"+hora+"</td><td>"+host+"</td></tr>";
			}
			
			html += "  </tbody></table>\n";
			
			return html;
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosModalAccesos");
		}
		return html;
	}

	

	public String getHTMLDatosAlumno_DescargaMaterial(Persona persona, Long idAula) throws Exception{
		String html = "";		
		try{
			// The filter keeps this person's download records whose file path contains
			// "idAula<id>/". Example: aula 42 matches "idAula42/"; the trailing slash keeps aula 4
			// from matching it.
			String filtro = 
				"persona.id == "+persona.getId()+" && " +
				"archivo!=null && (" +
						"archivo.path.indexOf(\""+"idAula"+idAula+"/\")>= 0) ";
				Vector descargasDeLaPersona = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaMaterial", "", filtro, null);	
			if (descargasDeLaPersona.size()>0){
				html += " <li><h4><b>Materiales descargados</b></h4>\n";
				html+=getHTMLScriptTabla("AlumnoMaterial", 0, false, new String[]{});
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AlumnoMaterial\" width=\"100%\" >\n";
				html +=  "  <thead>\n";
				html +=  "   <tr>\n";
				html += "    <th width=\"70%\"><div align=\"center\">Archivo</div></th>\n";
				html += "    <th width=\"30%\"><div align=\"center\">Cantidad de descargas</div></th>\n";
				html +=  "   </tr>\n";
				html +=  "  </thead>\n";

				html += "  <tbody>\n";
				for (int i=0; i<descargasDeLaPersona.size();i++){
					DescargaMaterial desc = (DescargaMaterial)descargasDeLaPersona.elementAt(i);
					html += "  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
					html += "    <td>"+escaparHtml(desc.getArchivo().getNombre())+"</td>\n";
					// Each DescargaMaterial record gives one row with its own stored count;
					// records are not merged by file name.
					html += "    <td><center>"+desc.getCantidad()+"</center></td>\n";
					html += "  </tr>\n";
				}		

				html += "  </tbody>\n";
				html += "   </table><br/>\n";
				html+=" </li>";
			}

		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosAlumno_DescargaMaterial");
		}
		return html;
	}

	public String getHTMLDatosAlumno_Foros(Persona persona,Vector comisiones,Vector grupos,Long idAula,
			boolean incluirAula,
			boolean incluirCom) throws Exception{
		String html="";		
		try {
			ContenidoOpinionForo contenidoOpinionForo = new ContenidoOpinionForo(pagina);
			ControlForo controlForo=new ControlForo(persistencia);
			ControlForoGrupo controlForoGrupo= new ControlForoGrupo(persistencia);
			Vector forosAula=new Vector();
			// getAsuntosForo is called here with true, and the teaching-team forum list calls it
			// with false.
			if(incluirAula)
				forosAula.addAll(controlForo.getAsuntosForo(idAula, true));
			if(incluirCom) {//comisiones
				for(int j=0;j<comisiones.size();j++) {
					Comision com=(Comision)(comisiones.elementAt(j));
					Vector forosCom=controlForo.getAsuntosForoComision(com.getId(), idAula,true);
					for(int i=0;i<forosCom.size();i++) {
						Foro f=(Foro)forosCom.elementAt(i);
						if(!f.getAula().getId().equals(idAula))//no esta en aula es una comisión
							forosAula.add(f);
					}
				}	
			}
			// Group forums are added for every group passed in, with no tool flag and no aula-id
			// check.
			for(int j=0;j<grupos.size();j++) {
				Grupo gr=(Grupo)(grupos.elementAt(j));
				Vector forosGrupo=controlForoGrupo.getForosDeUnGrupo(gr.getId(),
						null,
						true);
				forosAula.addAll(forosGrupo);
			}
			//Imprimo los foros
			String htmlForosMostrar="";
			if(forosAula.size()>0){
				for(int i=0;i<forosAula.size();i++){
					Foro foro=(Foro)forosAula.elementAt(i);					
					// A forum is listed only when the person has at least one message in it, and
					// that query runs once per forum.
					String filtro="foro.id == "+foro.getId()+" && persona.id=="+persona.getId();
					Vector msjDeLaPersona=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "", filtro, null);
					if (msjDeLaPersona.size()>0){
						htmlForosMostrar+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
						// The first cell is the forum id, which the Ver mensajes button reads
						// through the idObj column.
						htmlForosMostrar+="<td>"+foro.getId()+"</td>";
						
						String nombreForo=escaparHtml(ManejoString.reduceNombre(foro.getAsunto(),35));
						boolean nivel=(pagina instanceof PaginaCurso || pagina instanceof PaginaComision);
						// The forum name links to the opinion page only on a PaginaCurso or
						// PaginaComision and with read or write permission; otherwise it is plain
						// text.
						if(nivel && (tienePermisoSegunForoRecursoPermiso(foro,RECURSOS.FORO_OPINION,TIPO_PERMISOS.LECTURA) || 
								tienePermisoSegunForoRecursoPermiso(foro,RECURSOS.FORO_OPINION,TIPO_PERMISOS.ESCRITURA))){
							htmlForosMostrar+="             <td>"+
							               "<a href=\"" + contenidoOpinionForo.getPathNombrePagina() + "&" +
					                         "idForo" + "=" + foro.getId() + "&" + 
					                         "AsuntoForo" + "=" + escaparHtml(foro.getAsunto()) + "\">" +
					                         nombreForo +
					                      "</a></td>\n";	
						}else{//no tiene link
							htmlForosMostrar+="           <td>"+nombreForo+"</td>\n";
						}
						htmlForosMostrar+="    <td>"+foro.getParaQuien()+"</td>\n";
						String fechaIni= Utils.getStrSqlDate(foro.getPublicacion().getFechaApertura());
						String horaIni="&nbsp;"+Utils.getHoraTimestamp(foro.getPublicacion().getFechaApertura())+"&nbsp;hs.";
						String fechaFin=Utils.getStrSqlDate(foro.getPublicacion().getFechaCierre());
						String horaFin="&nbsp;"+Utils.getHoraTimestamp(foro.getPublicacion().getFechaCierre())+"&nbsp;hs.";
						// The cell shows "start-end" dates, with a popover that adds the hours of
						// both ends.
						htmlForosMostrar+="           <td><center>"+
											      UtilsGetHtmlResponsivo.getHTMLPopoverTextoInformacion(fechaIni+"-"+fechaFin, 
											      														"Vigencia", 
											      														"Desde: "+fechaIni+horaIni+"<br/>Hasta: "+ fechaFin+horaFin)+
				                          "</center></td>\n";
						Timestamp fechaUltMsj=controlForo.getFechaUltimoMensaje(foro.getId());
												
						htmlForosMostrar+="             <td>"+Utils.getStrSqlDate(fechaUltMsj)+"</td>\n";
						// The total message count comes from the forum's own message collection,
						// and the person's count comes from the filtered query above.
						htmlForosMostrar+="             <td align=\"center\">"+foro.getMensajes().size()+"</td>\n";
						htmlForosMostrar+="    <td><center>"+msjDeLaPersona.size()+"</center></td>";
						htmlForosMostrar+="  </tr>\n";
					}
				}
			}

		    if(htmlForosMostrar.compareTo("")!=0) {
			  	html=html+"<li><h4><b>Foros</b></h4>\n";
			    //Declaramos la variable pathPagina
			  	String pathPagina=pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=SeguimientoPersonaMensajesForo";	
			  	// paginaAjax ends with "idForo=" so that the button script can append the selected
			  	// row's idObj. Example: for forum 17 the request ends idForo=17.
			  	String paginaAjax=pathPagina+ "&"+"idPersona"+"="+persona.getId()+"&"+"idForo"+"=";
			  	String botonVer="";
			  	botonVer+="    {text: 'Ver mensajes',\n";
			  	botonVer+="        action: function () {\n";
			  	// The button needs a selected row; with none it shows an alert, and otherwise only
			  	// the first selected row's forum is loaded.
			  	botonVer+="          var count = table.rows( { selected: true } ).count();\n";
			  	botonVer+="           if(count==0){\n";
			  	botonVer+="             alert('Debe seleccionar un registro para visualizar los mensajes');\n";
			  	botonVer+="           }else{\n";
			  	botonVer+="             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
			  	botonVer+="			 cargarContenidoYAbrirModal('DatosModal_MensajesDelForo','"+paginaAjax+"'+data[0],'ventanaModalMensajesDelForo');\n";
			  	botonVer+="           }\n";
			  	botonVer+="        }\n";
			  	botonVer+="    },\n";
			  	String[] columnas={"Nombre","Alcance","Vigencia","&Uacute;ltimo mensaje","Total mensajes","Mensajes del Alumno"};
			  	// The table plugin is called directly, and not through getHTMLScriptTabla, so that
			  	// selection is enabled and botonVer is passed as the last argument; its positional
			  	// flags differ from the wrapper's in several places.
			  	html+=jQueryUIPluginsTablas.getHTMLScriptTabla("AlumnoForos",true,false,true,columnas,0,"",true,true,false,pagina.getPathRaiz(),false,false,false,false,false,false,false,"",false,"",true,botonVer);
			    html+="<table class=\"" + ESTILOS_CSS.TABLAS + "\"  id=\"AlumnoForos\" width=\"100%\" >\n";
			    html+="  <thead>\n";
			    html+="  <tr>\n";
			    html+="    <th width=\"30%\">idObj</th>\n";
			    html+="    <th width=\"30%\">Nombre</th>\n";
			    html+="    <th width=\"30%\">Alcance</th>\n";
			    html+="    <th width=\"8%\">Vigencia</th>\n";
			    html+="    <th width=\"9%\">&Uacute;ltimo mensaje</th>\n";
			    html+="    <th width=\"8%\">Total mensajes</th>\n";
			    html+="    <th width=\"15%\"><div align=\"center\">Mensajes del Alumno</div></th>\n";
			    html+="  </tr>\n";
			    html+="  </thead>\n";
			    html+="  <tbody>\n";	     
			    html+=htmlForosMostrar;
			    html+="  </tbody>\n";
			    html+="</table><br/>\n";   
			  			    
			    html+=getHTMLVentanaModalMensajesForo();		    	
			  	html+="</li>";

		    }
		}
		catch (Exception ee){
		          Utils.generarExcepcion (ee, getClass().getSimpleName() + ".java", "getHTMLDatosAlumno_Foros");
		}
		return html;
	}

	
	public String getHTMLVentanaModalMensajesForo() throws Exception {	  
		String html="";
	    try{
	    	// These ids are the ones that both forum lists use to open the messages modal.
	    	html+=UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalMensajesDelForo", 
	    			"Mensajes en el Foro", 
	    			"DatosModal_MensajesDelForo");	    			  
	    }catch(Exception ee) {
               Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "getHTMLVentanaModalMensajesForo");
        }
	    return html;
	}

	
	public String getHTMLDatosModalMensajesForo() throws Exception {
		String html="";
		try {
		    // Both ids are request parameters written by the forum links or by the Ver mensajes
		    // button; the forum id is parsed by new Long to load the Foro.
		    String idForo=pagina.getParameter("idForo");
		    String idPersona=pagina.getParameter("idPersona");
		    Foro foro=(Foro)persistencia.getObjectoPorId("persistencia.dominio.Foro", new Long(idForo));
		    // el id de la persona se convierte a numero para no armar el filtro con texto del pedido
		    String filtro="foro.id == "+idForo+" && persona.id=="+(idPersona==null ? null : new Long(idPersona));
		    Vector mensajes=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "", filtro, null);

		    html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Foro: ", foro.getAsunto(), false, "");
			html += getHTMLScriptTabla("MensajesForos",
					0, 
					false,
					new String[0]);
						
			html+="<table class=\"" + ESTILOS_CSS.TABLAS + "\"  id=\"MensajesForos\" width=\"100%\" >\n";
			html+="  <thead>\n";
		    html+="  <tr>\n";
		    html+="    <th>Fecha</th>\n";
		    html+="    <th>Mensaje</th>\n";
		    html+="  </tr>\n";
		    html+="  </thead>\n";
		    html+="  <tbody>\n";
		    for(int i=0;i<mensajes.size();i++){
		    	Mensaje msj=(Mensaje)mensajes.elementAt(i);
		    	String msjmostrar=msj.getContenido();
		    	// A leading "<p>" is removed by dropping its three characters; the rest of the
		    	// content, including the closing tag, is written as HTML.
		    	if(msj.getContenido().indexOf("<p>")==0)
		    		msjmostrar=msj.getContenido().substring(3,msjmostrar.length());
		    	// Embedded videos are replaced by plain links before the message is placed in the
		    	// table.
		    	msjmostrar=quitandoVideos(msjmostrar);
		    	html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'><td>"+Utils.getStrSqlDate(msj.getFecha())+"</td><td>"+msjmostrar+"</td></tr>\n";
		    }
		    html+="  </tbody>\n";
		    html+="  </table>\n";
		}catch(Exception ee){
			Utils.generarExcepcion (ee, getClass().getSimpleName() + ".java", "getHTMLDatosModalMensajesForo");
		}
		return html;
	}

	
	public String quitandoVideos(String msj) throws Exception{
		String msjResultante=msj;
		try {
			// The loop runs while "iframe" appears anywhere in the text. Each pass replaces the
			// first <iframe ...>...</iframe> with a VIDEO link to its quoted src. Example: <iframe
			// src="u"></iframe> becomes <a href="u" target="_blank"> VIDEO</a>.
			while(msjResultante.indexOf("iframe")!=-1){
				//busco inicio de la sección de video
				int indexinicio=msjResultante.indexOf("<iframe");
				//busco el fin de la sección del video
				int indexfin=msjResultante.indexOf("</iframe>",indexinicio);
				// 9 is the length of "</iframe>", so the cut includes the closing tag. If the word
				// appears without a full tag pair, an index is -1, substring throws, and the catch
				// returns the text as changed so far.
				String secVideo=msjResultante.substring(indexinicio, indexfin+9);
				String url="";
				//busco la url
				int inicioSRC=secVideo.indexOf("src=");
				int inicioURL=secVideo.indexOf("\"", inicioSRC);
				int finURL=secVideo.indexOf("\"",inicioURL+1);
				// The cut starts at the opening quote and ends one past the closing quote, so the
				// url keeps both quotes and goes into href unquoted by the code itself.
				url=secVideo.substring(inicioURL,finURL+1);
				msjResultante=msjResultante.substring(0,indexinicio)+"<a href="+url+" target=\"_blank\"> VIDEO</a> "+
						msjResultante.substring(indexfin+9,msjResultante.length());
			}
			return msjResultante;
		}
		catch (Exception ee) {
               Utils.generarExcepcion(ee,getClass().getSimpleName() + ".java", "quitandoVideos");
        }
        return msjResultante;
	}

	
	protected boolean  tienePermisoSegunForoRecursoPermiso(Foro foro,String recurso,String permiso) throws Exception{
		boolean tienePermiso=false;	 
	    try {
	   	   // A forum whose aula is a Grupo asks for the group permission from any level, and other
	   	   // forums ask the aula table. The result must equal the requested permission exactly, so
	   	   // callers test LECTURA and ESCRITURA separately.
	   	   if (foro.getAula() instanceof Grupo)
	      	  tienePermiso=pagina.obtenerPermisoRecursoGrupoDesdeCualquierNivel(recurso, foro.getAula().getId()).compareTo(permiso)==0;
	       else
	          tienePermiso=pagina.obtenerPermisoRecursoTablaAula(recurso, foro.getAula().getId()).compareTo(permiso)==0;
	   }
	   catch (Exception ee){
	          Utils.generarExcepcion (ee, getClass().getSimpleName() + ".java", "tienePermisoSegunForoRecursoPermiso");
	   }
	   return tienePermiso;
	}

	
	public String obtenerSeguimientoAcceso() throws Exception {
		String html = "";
		try {
	      String idPers=pagina.getParameter("idPersona");
	      String idTipoUsr=pagina.getParameter("idTipoUsuario");
	      String idAula=pagina.getParameter("idAulaSel");
	      String invoca=pagina.getParameter("InvocadoPor");
	      // The idAulaSel parameter is loaded as a Curso, and its name heads the page.
	      TipoUsuario tUsr=(TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", new Long(idTipoUsr));
	      Curso c=(Curso)persistencia.getObjectoPorId("persistencia.dominio.Curso", new Long(idAula));
	      
	      // Only the exact ALUMNO type name takes the student path; every other user type gets the
	      // teaching-team path.
	      if(tUsr.getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0){
	    	 html+="       <h4>Seguimiento de "+tUsr.getNombreSingular()+"</h4>\n";
	    	 html+="<label>Aula:</label> "+c.getNombre()+"<br/>";
	    	 html+=getHTMLSeguimientoAlumno(new Long(idPers), new Long(idAula));
	      }else{
	    	  html+="       <h4>Seguimiento de un usuario del Equipo Docente</h4>\n";
	    	  html+="<label>Aula:</label> "+c.getNombre()+"<br/>";
	    	  html+=getHTMLSeguimientoEqDocente(new Long(idPers),
						new Long(idAula));  
	      }
	      // With no InvocadoPor, Volver leads to the user search page, and with "GestionarPersona"
	      // it leads back to person management with idPersonaGestionar. Any other value writes no
	      // Volver link.
	      if(invoca==null) {
	    	  ContenidoBuscarUsuarioTipoUsuario volver= new ContenidoBuscarUsuarioTipoUsuario(pagina);
	    	  html+="<center><a href=\"" + volver.getPathNombrePagina() + "\" class='"+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"' >Volver</a></center>";
	      }else if (invoca.compareTo("GestionarPersona")==0){
	    	  ContenidoGestionarPersonas volver=new ContenidoGestionarPersonas(pagina);
	    	  html+="<center><a href=\"" + volver.getPathNombrePagina() + "&" + 
	    	  		"idPersonaGestionar" + "=" + idPers + "\" class='"+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"' >Volver</a></center>";
	      }
		}
		catch (Exception ee){
	          Utils.generarExcepcion (ee, getClass().getSimpleName() + ".java", "obtenerSeguimientoAcceso");
		}
		return html;
	}

	
	public String getHTMLSeguimientoEqDocente(Long idPersona,Long idAula) throws Exception{
		String html="";
		try {
			//primero obtengo las comisiones del docente
			ControlAula controlAula=new ControlAula(persistencia);
			Vector comisiones=controlAula.getComisionesPersona(idAula, idPersona);
			Persona persona=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			//obtengo los grupos del Aula
			ControlConsultaGrupo controlGrupo=new ControlConsultaGrupo(persistencia);
			// Unlike the student path, the groups here are all the groups of the aula, not only
			// the person's own.
			Vector grupos=controlGrupo.getGruposDelAula(idAula);
			///obtener los datos del docente
			html+=getHTMLDatosPersona(persona,comisiones,grupos,idAula,false);
			//	obtener los datos de acceso
			html+=getHTMLDatosAcceso(persona,comisiones,idAula);
			//obtener los datos de comunicación
			Long idCom=comisiones.isEmpty() ? null : ((Aula)comisiones.elementAt(0)).getId();
			// The communications section gets both the aula id and the first commission id,
			// because its tools are checked at both levels.
			html+=getHTMLDatosDocente_Comunicaciones(comisiones,persona,idAula,idCom,grupos);
			//material
			if(existeHerramientaAula(TIPO_RECURSO.MATERIALES,idAula))
				html+=getHTMLDatosDocente_Material(comisiones,persona,idAula);
			if(existeHerramientaAula(TIPO_RECURSO.ACTIVIDADES,idCom))
				html+=getHTMLDatosDocente_Actividades(comisiones,grupos,persona,idAula);//Se usa la id de la com para ver las actividades.
			html+=getHTMLDatosDocente_Evaluaciones(comisiones,persona,idAula,
					existeHerramientaAula(TIPO_RECURSO.EVALUACIONES,idAula),
					existeHerramientaAula(TIPO_RECURSO.EVALUACIONES,idCom));
			html+=getHTMLDatosDocente_Foros(persona,comisiones,grupos,idAula,
					existeHerramientaAula(TIPO_RECURSO.FORO,idAula),
					existeHerramientaAula(TIPO_RECURSO.FORO,idCom));
		}
		catch (Exception ee){
	          Utils.generarExcepcion (ee, getClass().getSimpleName() + ".java", "getHTMLSeguimientoEqDocente");
		}
		return html;
	}

		
	//Obtiene la cantidad de archivos que tiene la carpeta y los de los hijos creados por un usuario
	private int[] getCantidadArchivos(Carpeta carp,Long idAutor) throws Exception
	{
		int cantArchsMios=0;
		int cantArchsTotal=0;
			try 
			{						
						// Two queries run per folder: the files authored by idAutor, and all
						// files. The method then recurses into child folders through padre.id and
						// adds their pairs. Example: a folder with 2 of 5 files and one child with
						// 1 of 3 gives {3, 8}.
						Vector archivosMiosDeCarpeta=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "nombre", "autor.id=="+idAutor+" && carpeta.id=="+carp.getId()); 			
						Vector archivosTotalesDeCarpeta=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "nombre", "carpeta.id=="+carp.getId()); 			
						
						cantArchsMios=archivosMiosDeCarpeta.size();
						cantArchsTotal=archivosTotalesDeCarpeta.size();
						
					    Vector carpetasHijas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Carpeta", "nombre", "padre.id=="+carp.getId());
					    Iterator i=carpetasHijas.iterator();
					    while(i.hasNext())
					    {
					    

					    	Carpeta hijo=(Carpeta)i.next();
					    	int datosCarpHijo[]=getCantidadArchivos(hijo, idAutor); 
					    	
					    	cantArchsMios+=datosCarpHijo[0]; //si es hijo, cuento los archivos del hijo tanto míos como totales
					    	cantArchsTotal+=datosCarpHijo[1];
					    	 
					    	
					    }
			}						
						
					catch(Exception ee)
					{
						// After a failure, the counts gathered so far, from this folder and any
						// children already visited, are still returned.
						Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java",        "getCantidadArchivos");
					}						
			int datos[]=new int[2];
			datos[0]=cantArchsMios;
			datos[1]=cantArchsTotal;
			
			return datos;	
			
	}

	
	//Muestra los materiales que ha subido el docente del aula,por comisión, y en extras como soft. 
	private String getHTMLDatosDocente_Material(Vector comisiones,Persona persona,Long idAula) throws Exception
	{
			String html="";
			
		try {
				// The aula is loaded from pagina.getIdAula(), not from the idAula argument, to
				// find its material and software folders.
				Aula aula=(Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());

				html+=" <li><h4><b>Materiales subidos</b></h4>\n";
				html+=getHTMLScriptTabla("DocenteMaterial", 0, false, new String[0]);	
				html +=
		          "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteMaterial\" width=\"100%\" >\n";
		          html +="  <thead>\n";
		          html +="   <tr>\n"; 
		          html +="    <th width=\"70%\"><div align=\"center\">Archivo</div></th>\n";
		          html +="    <th width=\"30%\"><div align=\"center\">Subidos por el usuario / Totales</div></th>\n";
		          html +="   </tr>\n"; 
		          html +="  </thead>\n";
		          html +="  <tbody>\n";
		          	          
		        // Each row shows files by this person over all files, counted recursively through
		        // getCantidadArchivos. This table is always written, even with no rows.
		        if(aula.getMaterial()!=null)
		          {
		        	  int[] datos=getCantidadArchivos(aula.getMaterial(), persona.getId());		        	
		        	  html +="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";
		        	  html +="    <td>Materiales del aula</td>\n";
		        	  html +="    <td><center>"+datos[0]+" / "+datos[1]+"</center></td>\n";
		        	  html +="  </tr>\n";		        	  
		          }
		        
		        if(aula.getSoftware()!=null)
		        {
		        	  int[] datos=getCantidadArchivos(aula.getSoftware(), persona.getId());
		        	  html +="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
			          html +="    <td>Software</td>\n";
			          html +="    <td><center>"+datos[0]+" / "+datos[1]+"</center></td>\n";
			          html +="  </tr>\n";		        	              		        			        	 
		        }
		          	        	        	        	        
		          for(int j=0;j<comisiones.size();j++) 
		          {
		        	  Comision com=(Comision)comisiones.elementAt(j); 		          
		        	  if (com.getMaterialAdicional()!=null)
		        	  {
		        		  int[] datos=getCantidadArchivos(com.getMaterialAdicional(), persona.getId());
		        		  html +="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
			        	  html +="    <td>Comisión: "+com.getNombre()+"</td>\n";
			        	  html +="    <td><center>"+datos[0]+" / "+datos[1]+"</center></td>\n";
			        	  html +="  </tr>\n";
		        	  }
		          }

		        // The person's own folder is counted by the same rule, so "mine" and "total" can
		        // differ only when others uploaded files into it.
		        if(persona.getCarpetaPersonal()!=null)
		        {
		        	
		        	  int[] datos=getCantidadArchivos(persona.getCarpetaPersonal(), persona.getId());	
		        	  
		        	  html +="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
			          html +="    <td>Mis Materiales</td>\n";
			          html +="    <td><center>"+datos[0]+" / "+datos[1]+"</center></td>\n";
			          html +="  </tr>\n";
			        	        	
		        }
	          	        	            	
		    
		          html +="  </tbody>\n";
		          html +="   </table><br/>\n"; 
		          html +=" </li>";
		
		}
		catch(Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java",        "getHTMLDatosDocente_Material");
		}
			
		return html;		
	}

	
	//Obtiene la cantidad de comunicaciones que generó el usuario y el total.
		private int[] getCantidadComunicaciones(Comunicacion comunicacion,Long idAutor) throws Exception
		{
			int cantComunicMios=0;
			int cantComunicTotal=0;
				try 
				{						
							// Texto entries with no tipoEvento are counted here, and those with
							// one are counted by getCantidadEventosProgs, so the two counts of a
							// calendar never overlap.
							Vector comunicacionesMias=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "", "tipoEvento==null && "+ "persona.id=="+idAutor+" && comunicacion.id=="+comunicacion.getId()); 			
							Vector comunicacionesTotales=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "", "tipoEvento==null &&  comunicacion.id=="+comunicacion.getId()); 			
												
							cantComunicMios=comunicacionesMias.size();
							cantComunicTotal=comunicacionesTotales.size();							
				}						
							
						catch(Exception ee)
						{
							Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java",        "getCantidadComunicaciones");
						}						
				int datos[]=new int[2];
				datos[0]=cantComunicMios;
				datos[1]=cantComunicTotal;
				
				return datos;	
				
		}

		
			//Obtiene la cantidad de Eventos en la comunicación de un evento que generó el usuario y el total.
				private int[] getCantidadEventosProgs(Comunicacion comunicacion,Long idAutor) throws Exception
				{
					int cantComunicMios=0;
					int cantComunicTotal=0;
						try 
						{						
									// This is the counterpart of getCantidadComunicaciones: only
									// Texto entries with tipoEvento set, for this person and for
									// everyone.
									Vector comunicacionesMias=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "", "tipoEvento!=null && "+ "persona.id=="+idAutor+" && comunicacion.id=="+comunicacion.getId()); 			
									Vector comunicacionesTotales=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "", "tipoEvento!=null && comunicacion.id=="+comunicacion.getId()); 
									
									cantComunicMios=comunicacionesMias.size();
									cantComunicTotal=comunicacionesTotales.size();
																	
						}						
									
								catch(Exception ee)
								{
									Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java",        "getCantidadEventosProgs");
								}				

					int datos[]=new int[2];
					datos[0]=cantComunicMios;
					datos[1]=cantComunicTotal;
					
					return datos;
				
				}

	/**
	 * Devuelve un string HTML con información sobre la participacion del docente en recursos de tipo Comunicacion
	 * en el aula, en sus comisiones y en sus grupos.
	 * @param comisiones comisiones a listar
	 * @param persona docente consultado
	 * @param idAula id del aula
	 * @param idCom id de la comisión
	 * @param grupos grupos a listar
	 * @return el HTML generado
	 * @throws Exception
	 */
	private String getHTMLDatosDocente_Comunicaciones(Vector comisiones, Persona persona,Long idAula,Long idCom,Vector grupos) throws Exception{
		String html="";
		try {
		Aula  aula=(Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
		// The aula-level table appears when news or FAQ exist at aula or first-commission level,
		// or the calendar exists at aula level.
		if(existeHerramientaAula(TIPO_RECURSO.NOTICIAS,idAula) || existeHerramientaAula(TIPO_RECURSO.NOTICIAS,idCom) ||
			existeHerramientaAula(TIPO_RECURSO.FAQ,idAula)  || existeHerramientaAula(TIPO_RECURSO.FAQ,idCom) || 
			existeHerramientaAula(TIPO_RECURSO.CALENDARIO,idAula) 
				){
			html+=" <li><h4><b>Comunicaciones</b></h4>\n" ;
			
		
		html+=this.getHTMLScriptTabla("DocenteComunicaciones",0,false,new String[]{});
		html+="   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteComunicaciones\" width=\"100%\" >\n";
		html+="  <thead>\n";
		html+="   <tr>\n";
		
		html+="    <th width=\"70%\"><div align=\"center\">Tipo de comunicación</div></th>\n";
		html+="    <th width=\"30%\"><div align=\"center\">Subidos por el usuario / Totales</div></th>\n"; 
		html+="   </tr>\n";
		html+="  </thead>\n";
		html+="  <tbody>\n";
		// A news or FAQ row needs both the tool and the aula's communication object; with either
		// missing the row is skipped.
		if((existeHerramientaAula(TIPO_RECURSO.NOTICIAS,idAula) || existeHerramientaAula(TIPO_RECURSO.NOTICIAS,idCom)) && (aula.getNovedad()!=null)) {
			
			int [] datos = getCantidadComunicaciones(aula.getNovedad(),persona.getId());
			html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
			html+="    <td>"+RECURSOS.NOTICIAS+"</td>\n";
			html+="    <td><center>"+datos[0]+" / "+datos[1]+"</center></td>\n";
			html+="  </tr>\n";
		}
    	if((existeHerramientaAula(TIPO_RECURSO.FAQ,idAula)  || existeHerramientaAula(TIPO_RECURSO.FAQ,idCom)) && (aula.getFaq()!=null)) {
			
			int [] datos = getCantidadComunicaciones(aula.getFaq(),persona.getId());
			html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
			html+="    <td>"+RECURSOS.FAQ+"</td>\n";
			html+="    <td><center>"+datos[0]+" / "+datos[1]+"</center></td>\n";
			html+="  </tr>\n";
		}
    	// With the aula calendar tool, the section shows manual entries and automatic events for
    	// the aula calendar when it exists, and always a row of personal events.
    	if(existeHerramientaAula(TIPO_RECURSO.CALENDARIO,idAula)) { 
    		if((aula.getCalendario()!=null)) {
				
				int [] datos = getCantidadComunicaciones(aula.getCalendario(),persona.getId());
				html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
				html+="    <td>"+RECURSOS.CALENDARIO+"</td>\n";
				html+="    <td><center>"+datos[0]+" / "+datos[1]+"</center></td>\n";
				html+="  </tr>\n";
				
				int [] evsProg = getCantidadEventosProgs(aula.getCalendario(),persona.getId());
				html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
				html+="    <td>"+RECURSOS.CALENDARIO+" Eventos Automáticos</td>\n";
				html+="    <td><center>"+evsProg[0]+" / "+evsProg[1]+"</center></td>\n";
				html+="  </tr>\n";
			}
    		// Personal events are Texto entries with tipoEvento and no communication; they all
    		// belong to the person, so the same count fills both sides.
    		Vector comunicacionesPersonales=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "", "tipoEvento!=null && comunicacion.id==null && persona.id==" + persona.getId());
    		html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
    		html+="    <td>"+RECURSOS.CALENDARIO+" Eventos personales</td>\n";
    		html+="    <td><center>"+comunicacionesPersonales.size()+" / "+comunicacionesPersonales.size()+"</center></td>\n";
    		html+="  </tr>\n";
		}
		html+="  </tbody>\n";
		html+="   </table><br/>\n";
		
		html+=" </li>";
		}
		//Pizarron de comisiones
		if(existeHerramientaAula(TIPO_RECURSO.PIZARRON,idCom) || existeHerramientaAula(TIPO_RECURSO.CALENDARIO,idCom) ){
			html+=" <li><h4><b>Comunicaciones en mis comisiones</b></h4>\n";
			html+=this.getHTMLScriptTabla("DocenteComunicacionesComs",0,false,new String[]{});
			html+="   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteComunicacionesComs\" width=\"100%\" >\n";
			html+="  <thead>\n";
			html+="   <tr>\n";
			html+="    <th width=\"55%\"><div align=\"center\">Comision</div></th>\n";
			if(existeHerramientaAula(TIPO_RECURSO.PIZARRON,idCom)){
				html+="    <th width=\"15%\"><div align=\"center\">"+RECURSOS.PIZARRON+"</div></th>\n";
			}
			if(existeHerramientaAula(TIPO_RECURSO.CALENDARIO,idCom)){
				html+="    <th width=\"15%\"><div align=\"center\">"+RECURSOS.CALENDARIO+"</div></th>\n";
				html+="    <th width=\"15%\"><div align=\"center\">"+RECURSOS.CALENDARIO+" Ev. Automáticos </div></th>\n";
			}
			html+="   </tr>\n";
			html+="  </thead>\n";
			html+="  <tbody>\n";
			// Each commission gets one row. A missing blackboard or calendar object shows "-" in
			// its cells, so the row keeps the same number of cells as the header.
			for(int i=0;i<comisiones.size();i++) {
				Comision com =(Comision)comisiones.elementAt(i);
				html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
				html+="    <td>Calendario Comisión: "+escaparHtml(com.getNombre())+"</td>\n";
				if(existeHerramientaAula(TIPO_RECURSO.PIZARRON,idCom)){
					if(com.getPizarron()!=null){
						int[] datosPizarron= getCantidadComunicaciones(com.getPizarron(),persona.getId());
						html+="    <td><center>"+datosPizarron[0]+" / "+datosPizarron[1]+"</center></td>\n";
					}else{
						html+="    <td><center>-</center></td>\n";
					}
				}
				if(existeHerramientaAula(TIPO_RECURSO.CALENDARIO,idCom)){
					if(com.getCalendario()!=null){
						int[] datosCalend= getCantidadComunicaciones(com.getCalendario(),persona.getId());
						int[] datosEvsProg= getCantidadEventosProgs(com.getCalendario(),persona.getId());
						html+="    <td><center>"+datosCalend[0]+" / "+datosCalend[1]+"</center></td>\n";
						html+="    <td><center>"+datosEvsProg[0]+" / "+datosEvsProg[1]+"</center></td>\n";
					}else{
						html+="    <td><center>-</center></td>\n";
						html+="    <td><center>-</center></td>\n";
					}
				}
				html+="  </tr>\n";
			}
			html+="  </tbody>\n";
			html+="   </table><br/>\n";
			
			html+=" </li>"; 
		}
		//Grupos
		if(grupos.size()>0) {
			boolean existeAnotador=false;
			boolean existeCalendario=false;
			for(int i=0;i<grupos.size();i++) {
				Grupo gr =(Grupo)grupos.elementAt(i);
				existeAnotador=existeAnotador || existeHerramientaAula(TIPO_RECURSO.GRUPO_ANOTADOR,gr.getId());
				existeCalendario=existeCalendario || existeHerramientaAula(TIPO_RECURSO.CALENDARIO,gr.getId());
			}
			if(existeAnotador || existeCalendario ){
				html+=" <li><h4><b>Comunicaciones en mis grupos</b></h4>\n";
				html+=this.getHTMLScriptTabla("DocenteComunicacionesGrupos",0,false,new String[]{});
				html+="   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteComunicacionesGrupos\" width=\"100%\" >\n";
				html+="  <thead>\n";
				html+="   <tr>\n";
				html+="    <th width=\"55%\"><div align=\"center\">Comision</div></th>\n";
				if(existeAnotador){
					html+="    <th width=\"15%\"><div align=\"center\">"+RECURSOS.ANOTADOR+"</div></th>\n";
				}
				if(existeCalendario){
					html+="    <th width=\"15%\"><div align=\"center\">"+RECURSOS.CALENDARIO+"</div></th>\n";
					html+="    <th width=\"15%\"><div align=\"center\">"+RECURSOS.CALENDARIO+" Ev. Automáticos </div></th>\n";
				}
				html+="   </tr>\n";
				html+="  </thead>\n";
				html+="  <tbody>\n";
				for(int i=0;i<grupos.size();i++) {
					Grupo gr =(Grupo)grupos.elementAt(i);
					
					html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";
					// The group's state description is appended after its name in the first cell.
					html+="    <td>Calendario Grupo: "+escaparHtml(gr.getNombre())+" "+escaparHtml(gr.getEstadoGrupo().getDescripcion())+"</td>\n"; 
					if(existeAnotador) {
					if(existeHerramientaAula(TIPO_RECURSO.GRUPO_ANOTADOR,gr.getId())){
						if(gr.getAnotador()!=null){
							int[] datosPizarron= getCantidadComunicaciones(gr.getAnotador(),persona.getId());
							html+="    <td><center>"+datosPizarron[0]+" / "+datosPizarron[1]+"</center></td>\n";
						}else{
							html+="    <td><center>-</center></td>\n";
						}
					}else {
						html+="    <td><center>Desabilitado</center></td>\n";
					}
					}
					if(existeCalendario) {
					if(existeHerramientaAula(TIPO_RECURSO.CALENDARIO,gr.getId())){
						if(gr.getCalendario()!=null){
							int[] datosCalend= getCantidadComunicaciones(gr.getCalendario(),persona.getId());
							int[] datosEvsProg= getCantidadEventosProgs(gr.getCalendario(),persona.getId());
							html+="    <td><center>"+datosCalend[0]+" / "+datosCalend[1]+"</center></td>\n";
							html+="    <td><center>"+datosEvsProg[0]+" / "+datosEvsProg[1]+"</center></td>\n";
						}else{
							html+="    <td><center>-</center></td>\n";
							html+="    <td><center>-</center></td>\n";
						}
					}else {
						html+="    <td><center>Desabilitado</center></td>\n";
						html+="    <td><center>-</center></td>\n";
					}
					}
					html+="  </tr>\n";
				}
				html+="  </tbody>\n";
				html+="   </table><br/>\n";
				
				html+=" </li>"; 
			}
		}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java", "getHTMLDatosDocente_Comunicaciones");
		}
		
		return html;
	}

/**Funcion que devuelve el html del listado de Foros de un docente en el marco de un USUARIO. */
 public String getHTMLDatosDocente_Foros(Persona persona, Vector comisiones, Vector grupos, Long idAula, boolean incluirAula, boolean incluirCom) throws Exception {
       String html = "";
       try {
           String nombreForo = "";
           String fechaIni = "";
           String horaIni = "";
           String fechaFin = "";
           String horaFin = "";
		   ContenidoOpinionForo contenidoOpinionForo = new ContenidoOpinionForo(pagina);

           ControlForo controlForo = new ControlForo(persistencia);
           ControlForoGrupo controlForoGrupo = new ControlForoGrupo(persistencia);

           Vector forosAula = new Vector();
           // false is passed to getAsuntosForo here, while the student forum list passes true.
           if(incluirAula) forosAula.addAll(controlForo.getAsuntosForo(idAula,false));

           if(incluirCom) {
        	   for (int j=0;j<comisiones.size();j++){
                   Comision com = (Comision)comisiones.elementAt(j);
                   Vector forosCom = controlForo.getAsuntosForoComision(com.getId(),idAula,false);
                   for (int i=0;i<forosCom.size();i++){
                       Foro f=(Foro)forosCom.elementAt(i);
                       if (!f.getAula().getId().equals(idAula)) forosAula.add(f);
                   }
               }
        	}

           for (int j=0;j<grupos.size();j++){
               Grupo gr = (Grupo)grupos.elementAt(j);
               Vector forosGrupo = controlForoGrupo.getForosDeUnGrupo(gr.getId(),null,false);
               forosAula.addAll(forosGrupo);
           }

           String htmlForosMostrar = "";
           if (forosAula.size()>0) {
               for (int i = 0; i < forosAula.size(); i++) {
                   Foro foro=(Foro)forosAula.elementAt(i);
                   // Vamos a ver si esta persona publicO EN ESTE FORO:
                   String filtro = "foro.id == " + foro.getId() + " && persona.id==" + persona.getId();
                   Vector msjDeLaPersona= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "", filtro, null);
                   if (msjDeLaPersona.size() > 0) {
                       // Mostramos el foro PORQUE esta persona publico ahi...
                       htmlForosMostrar = htmlForosMostrar + "  <tr " + " class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' " + " >\n";

                       nombreForo = escaparHtml(ManejoString.reduceNombre(foro.getAsunto(),35));

                       boolean nivel = ((pagina instanceof PaginaCurso) || (pagina instanceof PaginaComision));
                       if (nivel && (tienePermisoSegunForoRecursoPermiso(foro,RECURSOS.FORO_OPINION, TIPO_PERMISOS.LECTURA) ||
                       				tienePermisoSegunForoRecursoPermiso(foro,RECURSOS.FORO_OPINION, TIPO_PERMISOS.ESCRITURA))) {
                    	   	htmlForosMostrar = htmlForosMostrar +
                       		"             <td>" + "<a href=\"" +
                    		contenidoOpinionForo.getPathNombrePagina() + "&" +
                    		"idForo" + "=" +foro.getId()+"&"+
                    		"AsuntoForo" + "=" +escaparHtml(foro.getAsunto())+ "\">" +
                    		nombreForo + "</a></td>\n";
                       } else {
                     	  htmlForosMostrar = htmlForosMostrar +
                          "           <td>" + nombreForo + "</td>\n";
                       }
                       htmlForosMostrar = htmlForosMostrar +
                          "    <td>" + foro.getParaQuien() + "</td>\n";
                       fechaIni = utils.Utils.getStrSqlDate(foro.getPublicacion().getFechaApertura());
                       horaIni = "&nbsp;" + utils.Utils.getHoraTimestamp(foro.getPublicacion().getFechaApertura()) +"&nbsp;hs.";
                       fechaFin = utils.Utils.getStrSqlDate(foro.getPublicacion().getFechaCierre());
                       horaFin = "&nbsp;" + utils.Utils.getHoraTimestamp(foro.getPublicacion().getFechaCierre())+ "&nbsp;hs.";

                       htmlForosMostrar = htmlForosMostrar +
                          "           <td><center><a href=\"#\" alt=\""+fechaIni+horaIni+" - "+fechaFin+horaFin+"\" title=\""+fechaIni+horaIni+" - "+fechaFin+horaFin+"\" style=\"color:#000;text-decoration:none\" >"+fechaIni+" -"+fechaFin+"</a></center></td>\n";
                       // The creator column reads SI when this person authored the forum, NO for
                       // another author, and "No registra" when no author is set.
                       if (foro.getAutor() != null && foro.getAutor().getId().equals(persona.getId()))
                           htmlForosMostrar = htmlForosMostrar +
                           "             <td>SI</td>\n";
                       else if(foro.getAutor() != null)
                           htmlForosMostrar = htmlForosMostrar +
                           "             <td>NO</td>\n";
                       else
                           htmlForosMostrar = htmlForosMostrar +
                           "             <td>No registra</td>\n";

                       // MODERADOR:
                       if (esModerador(persona.getId(),idAula,foro.getId())) {
                           htmlForosMostrar = htmlForosMostrar +
                               "             <td>SI</td>\n";
                       } else {
                           htmlForosMostrar = htmlForosMostrar +
                               "             <td>NO</td>\n";
                       }

                       // The cell reads person's messages/forum total, followed by a Ver link.
                       // Example: 4 of 30 shows "4/30 Ver>".
                       htmlForosMostrar = htmlForosMostrar +"    <td>" + msjDeLaPersona.size() + "/" + foro.getMensajes().size()  +"&nbsp;&nbsp;&nbsp;";

                       String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?" +
						   "actualizarModalDe" +"="+ "SeguimientoPersonaMensajesForo";

				       // Unlike the student list, each row's link carries both the forum id and
				       // the person id, so no row selection is needed.
				       String paginaAjax = pathPagina + "&" + "idForo" + "=" + foro.getId() + "&" + "idPersona" + "=" + persona.getId();
					   String nombreFuncionJS = "cargarContenidoYAbrirModal('"+"DatosModal_MensajesDelForo"+"','"+paginaAjax+"','"+"ventanaModalMensajesDelForo"+"');";

                       htmlForosMostrar = htmlForosMostrar +
                          "  <a href=\"javascript:"+nombreFuncionJS+"\" >Ver></a></td>\n";

                       htmlForosMostrar = htmlForosMostrar +
                          "  </tr>\n";
                   }
               }
           }
           if (htmlForosMostrar.compareTo("")!=0){
               html += "<li>"+"<h4><b>Foros</b></h4>\n";
               html += getHTMLScriptTabla("DocenteForos",0,false,new String[0]);
               html += "<table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteForos\" width=\"100%\" "+">\n";
               html += "  <thead>\n";
               html += "  <tr>\n";
               html += "    <th width=\"25%\">"+"Nombre"+"</th>\n";
               html += "    <th width=\"25%\">"+"Alcance"+"</th>\n";
               html += "    <th width=\"20%\">"+"Vigencia"+"</th>\n";
               html += "    <th width=\"15%\">"+"Creado por el usuario"+"</th>\n";
               html += "    <th width=\"15%\">"+"Es moderador"+"</th>\n";
               html += "    <th width=\"18%\">"+"<div align=\"center\">Mensajes del Usuario/Total</div>"+"</th>\n";
               html += "  </tr>\n";
               html += "  </thead>\n";
               html += "  <tbody>\n";
               html += htmlForosMostrar;
               html += "  </tbody>\n";
               html += "</table><br/>\n";
               // The modal container is shared with the student forum list and uses the same ids.
               html += this.getHTMLVentanaModalMensajesForo();
               html += "</li>";
           }
           return html;
       }catch(Exception ee){
           utils.Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getHTMLDatosDocente_Foros");
       }
       return html;
 }

protected boolean esModerador(Long idPersona, Long idAula, Long idForo) throws Exception{
	try {
		// An explicit moderator list decides the answer. When the list is null or empty, or no
		// forum id is given, the answer falls back to the permission rule.
		if(idForo!=null){
			Foro foro=(Foro)persistencia.getObjectoPorId(Foro.class.getName(),idForo);
			if (foro.getModeradores()==null || foro.getModeradores().size()==0){
				return esModeradorForoSegunPermisos(idPersona, idAula);
			} else{
				boolean existe = false;
				Iterator it = foro.getModeradores().iterator();
				// The loop scans every moderator with no early exit, and existe ends true if any
				// id equals idPersona.
				while (it.hasNext()){
					Persona pers = (Persona)it.next();
					if (pers.getId().equals(idPersona)){
						existe = true;
					}
				}
				return existe;
			}
		} else {
			return esModeradorForoSegunPermisos(idPersona, idAula);
		}
	}catch(Exception ee){
        utils.Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","esModerador");
    }
	return false;
}

/**
 * Funcion que devuelve true si la persona cuenta con permisos ESCRITURA en el recurso FORO_ASUNTO
 */
public boolean esModeradorForoSegunPermisos (Long idPersona, Long idAula) throws Exception{
	boolean tienePermiso = false;
	try{
		// The filter joins the conditions with a single &, selecting all Participante records of
		// the person in the aula.
		String filtro="persona.id == "+idPersona+" & aula.id == "+idAula;
		Vector parts = persistencia.getObjectosPorClase(Participante.class.getName(),"", filtro, "", "", null, null, null);
		for(int i = 0; i < parts.size() && !tienePermiso; i++){
			Participante pa = (Participante) parts.elementAt(i);
			// Each participant record's user type name is looked up for FORO_ASUNTO, and the loop
			// stops as soon as one of them yields ESCRITURA.
			String permiso = super.obtenerPermisoRecurso(RECURSOS.FORO_ASUNTO, pa.getTipoUsuario().getNombre(), false);
			if(permiso.compareTo(TIPO_PERMISOS.ESCRITURA) == 0){
				tienePermiso = true;
			}
		}
	}catch(Exception ee){
		utils.Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","esModeradorForoSegunPermisos");
	}
	return tienePermiso;
}


public boolean esCalificacionManualExamen(Evaluacion evaluacion){
	// The cast requires getPreguntas to return a HashSet. The loop stops at the first open-answer
	// question, since one such question is enough to make grading manual.
	HashSet preguntas = (HashSet) evaluacion.getPreguntas();
    boolean califManual = false;
    for (Iterator i = preguntas.iterator(); i.hasNext() && !califManual; ) {
        PreguntaEx preg = (PreguntaEx) i.next();
        if (preg.getTipoPreg().compareTo(TIPO_PREGUNTA.RESPUESTA_ABIERTA)==0){
            califManual = true;
        }
    }
    return califManual;
}

/**
  * Funcion que devuelve el html del listado de Evaluaciones de un docente en
  * el marco de un USUARIO.
  */
 public String getHTMLDatosDocente_Evaluaciones(Vector comisiones, Persona persona, Long idAula, boolean incluirAula, boolean incluirCom) throws Exception {
     String html = "";
     try{
		 	Date hoy = new Date();

			String htmlExAula="";
			String htmlAutoexAula="";
			String htmlCuestAula="";

			if(incluirAula) {
				// The aula-level rows use Nivel "Aula", and the questionnaire builder gets
				// enCom=false so its counts are not limited to a commission's students.
				htmlExAula += getHTMLDatosDocente_Examenes("Aula", persona.getId(),hoy,idAula);
				htmlAutoexAula += getHTMLDatosDocente_Autoexamenes("Aula",persona.getId(),hoy,idAula);
				htmlCuestAula += getHTMLDatosDocente_Cuestionario("Aula",persona.getId(),hoy,idAula,false);
			}

			if(incluirCom) {
				for(int m=0;m<comisiones.size();m++) {
		    	   	Comision com=(Comision)comisiones.elementAt(m);
				   	// Se va concantenando las evaluaciones de cada comision
				   	htmlExAula += getHTMLDatosDocente_Examenes(com.getNombre(),persona.getId(),hoy,com.getId());
				   	htmlAutoexAula += getHTMLDatosDocente_Autoexamenes(com.getNombre(),persona.getId(),hoy,com.getId());
				   	// For commission rows enCom is true, and the commission id is passed where the
				   	// builders take an aula id.
				   	htmlCuestAula += getHTMLDatosDocente_Cuestionario(com.getNombre(),persona.getId(),hoy,com.getId(),true);
				  }
			}

		 	if (htmlExAula.compareTo("")!=0){
				html += " <li>"+"<h4><b>"+"Ex&aacute;menes"+"</b></h4>\n";
				html += getHTMLScriptTabla("DocenteExamen",0,false,new String[0]);
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteExamen\" width=\"100%\" "+">\n";
				html += "  <thead>\n";
				html += "   <tr> <th width=\"10%\">Nivel</th> <th width=\"35%\">Nombre</th> <th width=\"15%\"><center>Tiempo L&iacute;mite</center></th>  <th width=\"10%\"><center>Creado por el usuario</center></th> <th width=\"15%\"><center>Calificados por el usuario / Calificados</center></th>  <th width=\"15%\"><center>Entregas Finales / Entregas Parciales</center></th> </tr>\n";
				html += "  </thead>\n";
				html += "  <tbody>\n";
				html += htmlExAula;
				html += "  </tbody>\n";
				html += "   </table>" + "<br/>\n";
				html += " </li>";
			}
			if (htmlAutoexAula.compareTo("")!=0){
				html += " <li>"+"<h4><b>"+"Autoex&aacute;menes"+"</b></h4>\n";
				html += getHTMLScriptTabla("DocenteAutoexamen",0,false,new String[0]);
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteAutoexamen\" width=\"100%\" "+">\n";
				html += "  <thead>\n";
				html += "   <tr> <th width=\"10%\">Nivel</th> <th width=\"45%\">Nombre</th> <th width=\"20%\"><center>Tiempo L&iacute;mite</center></th>  <th width=\"15%\"><center>Creado por el usuario</center></th> <th width=\"10%\"><center>Entregados/Solo visualizados</center></th> </tr>\n";
				html += "  </thead>\n";
				html += "  <tbody>\n";
				html += htmlAutoexAula;
				html += "  </tbody>\n";
				html += "   </table>" + "<br/>\n";
				html += " </li>\n";
			}
			if (htmlCuestAula.compareTo("")!=0){
				html += " <li>"+"<h4><b>"+"Cuestionarios"+"</b></h4>\n";
				html += getHTMLScriptTabla("DocenteCuestionario",0,false,new String[0]);
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteCuestionario\" width=\"100%\" "+">\n";
				html += "  <thead>\n";
				html += "   <tr> <th width=\"10%\">Nivel</th> <th width=\"50%\">Nombre</th> <th width=\"20%\"><center>Tiempo L&iacute;mite</center></th> <th width=\"15%\"><center>Creado por el usuario</center></th> <th width=\"10%\"><center>Entregados/Cancelados/Solo visualizado</center></th> </tr>\n";
				html += "  </thead>\n";
				html += "  <tbody>\n";
				html += htmlCuestAula;
				html += "  </tbody>\n";
				html += "   </table>" + "<br/>\n";
				html += " </li>\n";
			}
			// The question-bank table is added whenever either evaluation flag holds, even if all
			// three evaluation tables are empty.
			if(incluirAula || incluirCom) {
				html += this.getHTMLDatosDocente_PreguntasEval(persona.getId());
			}
	}catch(Exception ee){
        utils.Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getHTMLDatosDocente_Evaluaciones");
    }
     return html;
 }

    private String getHTMLDatosDocente_PreguntasEval(Long idPersona) throws Exception{
    String html="";
    try {        
            html+=" <li><h4><b>Base de datos de preguntas</b></h4>\n";
            String[] columnas={"Tipo de pregunta","Creado por el usuario"};
            html+=getHTMLScriptTabla("DocenteBDPreguntas", 0, true, columnas);              
              html+="   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"DocenteBDPreguntas\" width=\"100%\" >\n";
                html+="  <thead>\n";                           
                html+="   <tr> <th>idObj</th> <th width=\"50%\">Tipo de pregunta</th><th width=\"15%\"><center>Creado por el usuario</center></th></tr>\n";                    
                html+="  </thead>\n";
                html+="  <tbody>\n";
                // Questions are split by deCuestionario: eight classes are counted for exams and
                // autoexams, and four counts for questionnaires. Closed answer and table format
                // appear in both sets, and questionnaire multiple choice is split by unaRespuesta.
                String filtroExAuto="persona.id=="+idPersona+" && deCuestionario=="+false;
                 String filtroCuest="persona.id=="+idPersona+" && deCuestionario=="+true;
                Vector at=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PAsociacion", filtroExAuto);
                Vector cf=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PCompletarFrase", filtroExAuto);
                Vector ft=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PFormatoTabla", filtroExAuto);
                Vector nc=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PNumericaCalculada", filtroExAuto);
                Vector om=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.POpcionMultiple", filtroExAuto);
                Vector ra=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PRespuestaAbierta", filtroExAuto);
                Vector rc=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PRespuestaCerrada", filtroExAuto);
                Vector vf=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PVerdaderoFalso", filtroExAuto);
                Vector ct=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PRespuestaCerrada", filtroCuest);
                Vector ftc=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PFormatoTabla", filtroCuest);
                Vector om1=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.POpcionMultiple", filtroCuest+" && unaRespuesta=="+true);
                Vector omm=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.POpcionMultiple", filtroCuest+" && unaRespuesta=="+false);
                // The totals add the eight exam counts and the four questionnaire counts. Example:
                // 3 true/false plus 2 open answers with no others gives 5, and with 4
                // questionnaire questions the grand total is 9.
                int cantExAuto=at.size()+cf.size()+ft.size()+nc.size()+om.size()+ra.size()+rc.size()+vf.size();
                int cantCuest=ct.size()+ftc.size()+om1.size()+omm.size();
                // The fixed numbers 01 to 15 fill the idObj column, which is passed to the table
                // script with ocultarOrden true.
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>01</td><td>"+TIPO_PREGUNTA.ASOCIACION_TERMINOS+"</td><td><center>"+at.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>02</td><td>"+TIPO_PREGUNTA.COMPLETAR_FRASE+"</td><td><center>"+cf.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>03</td><td>"+TIPO_PREGUNTA.FORMATO_TABLA+"</td><td><center>"+ft.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>04</td><td>"+TIPO_PREGUNTA.NUMERICA_CALCULADA+"</td><td><center>"+nc.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>05</td><td>"+TIPO_PREGUNTA.OPCION_MULTIPLE+"</td><td><center>"+om.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>06</td><td>"+TIPO_PREGUNTA.RESPUESTA_ABIERTA+"</td><td><center>"+ra.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>07</td><td>"+TIPO_PREGUNTA.RESPUESTA_CERRADA+"</td><td><center>"+rc.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>08</td><td>"+TIPO_PREGUNTA.VERDADERO_FALSO+"</td><td><center>"+vf.size()+"</center></td></tr>";
                html+="    <tr class='"+ESTILOS_CSS.FILA_TABLA_AMARILLO+"' ><td>09</td><td>Total De Exámenes Autoexámenes</td><td><center>"+cantExAuto+"</center></td></tr>\n";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>10</td><td> Campo de texto</td><td><center>"+ct.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>11</td><td>"+TIPO_PREGUNTA.FORMATO_TABLA+" </td><td><center>"+ftc.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>12</td><td>"+TIPO_PREGUNTA.OPCION_MULTIPLE+" unica resp. </td><td><center>"+om1.size()+"</center></td></tr>";
                html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>13</td><td>"+TIPO_PREGUNTA.OPCION_MULTIPLE+" multiples res. </td><td><center>"+omm.size()+"</center></td></tr>";
                html+="    <tr class='"+ESTILOS_CSS.FILA_TABLA_AMARILLO+"' ><td>14</td><td>Total De Cuestionarios</td><td><center>"+cantCuest+"</center></td></tr>\n";
                html+="    <tr class='"+ESTILOS_CSS.FILA_TABLA_AMARILLO+"' ><td>15</td><td>Cantidad Total</td><td><center>"+(cantExAuto+cantCuest)+"</center></td></tr>\n";
                html+="  </tbody>\n";                        
               html+="   </table><br/>\n";              
            html+=" </li>\n";            
        } catch(Exception ee){
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosDocente_PreguntasEval");
        }
    return html;
    }

    
    public String getHTMLDatosDocente_Examenes(String nivel,Long idPers,Date hoy,Long idAula) throws Exception{
    String html="";
    try {       
                ControlExamen controlE=new ControlExamen(persistencia);
                // Every exam of the given aula or commission id is listed, not only those created
                // by the person; the creator column then marks which ones are theirs.
                Vector examenes=controlE.getExamenes(idAula);                                  
                for (int i = 0; i < examenes.size(); i++) {
                    Examen e=(Examen)examenes.elementAt(i);                    
                    html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";                            
                    html+="    <td>"+nivel+"</td>\n";                                                      
                    html+="    <td>"+escaparHtml(e.getNombre())+"</td>\n";                            
                    html+="    <td><div align=\"center\">"+Utils.getStrSqlDate(e.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(e.getFechaHoraFin())+"</div></td>\n";                            
                            if(e.getPersona()!=null && e.getPersona().getId().equals(idPers)) html+="    <td><center> SI </center></td>\n";                                                         
                                    else if(e.getPersona()!=null) html+="    <td><center> NO </center></td>\n";                                                         
                                        else html+="    <td><center> No registra </center></td>\n";
                            // For exams with an open-answer question, the cell shows records
                            // corrected by this person over all corrected records; otherwise the
                            // fixed text "Calificación automática".
                            if (esCalificacionManualExamen(e)){                               
                                Vector exFinalizCalif=controlE.getExamenFinalizadoCorregidos(e.getId());
                                Vector exFinalizCalifUsr=controlE.getExamenFinalizadoCorregidosPorUsuario(e.getId(), idPers);
                                html+="    <td><center> "+exFinalizCalifUsr.size()+"/"+exFinalizCalif.size()+"</center> </td>\n";                                                         
                            }else html+="    <td><center> Calificación automática </center></td>\n";
                        
                    // The last column reads final/partial deliveries. Example: 12 finals and 3
                    // partials show "12/3".
                    int cantidadEntregas=controlE.cantidadEntregasFinales(e.getId());
                    int cantidadEntregasParciales=controlE.cantidadEntregasParciales(e.getId());                         
                    html+="    <td><center> "+cantidadEntregas+"/"+cantidadEntregasParciales+"</center></td>\n";                                                                                                                              
                    html+="  </tr>\n";
        }
    return html;
    }catch (Exception ee) {
    Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosDocente_Examenes");
    }
    return html;
    }


    public String getHTMLDatosDocente_Autoexamenes(String nivel,Long idPers,Date hoy,Long idAula) throws Exception{
    String html="";
    try {                 
                ControlAutoexamen controlA=new ControlAutoexamen(persistencia);                                                                                                                    
                // Every autoexam of the aula or commission is listed, with the person marked as
                // creator or not, and final/partial realization counts.
                Vector autoexam=controlA.getAutoexamenes(idAula);                                    
                for (int i = 0; i < autoexam.size(); i++) {
                    Autoexamen a=(Autoexamen)autoexam.elementAt(i);                                   
                    html+="  <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";                            
                    html+="   <td>"+nivel+"</td>\n";
                    html+="    <td>"+escaparHtml(a.getNombre())+"</td>\n";                             
                    html+="    <td><div align=\"center\">"+Utils.getStrSqlDate(a.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(a.getFechaHoraFin())+"&nbsp;hs. </div></td>\n";                            
                            if(a.getPersona()!=null && a.getPersona().getId().equals(idPers)) html+="    <td><center> SI </center></td>\n";
                                    else if(a.getPersona()!=null) html+="    <td><center> NO </center></td>\n";
                                        else html+="    <td><center> No registra </center></td>\n";                                                
                    int cantidadEntregas=controlA.cantidadRealizacionesFinales(a.getId());
                    int cantidadEntregasParciales=controlA.cantidadRealizacionesParciales(a.getId());                                                                                      
                    html+="    <td><center> "+cantidadEntregas+"/"+cantidadEntregasParciales+"</center></td>\n";                                            
                    html+="  </tr>\n";
        }
    return html;
    }catch (Exception ee) {
    Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosDocente_Autoexamenes");
    }
    return html;
    }

    public String getHTMLDatosDocente_Cuestionario(String nivel,Long idPers,Date hoy,Long idAula,boolean enCom) throws Exception{
    String html="";
    try {                                                            
                ControlCuestionario controlC=new ControlCuestionario(persistencia);                                                              
                ControlAula controlAula=new ControlAula(persistencia);
                Vector cuestionarios=controlC.getCuestionarios(idAula);                        
                for (int i = 0; i < cuestionarios.size(); i++) {
                    Cuestionario c=(Cuestionario)cuestionarios.elementAt(i);                             
                    String filtroAlumnos="";
                    // An aula-level questionnaire shown for a commission has its counts limited to
                    // the commission's students by an OR clause. Example: students 5 and 9 give "
                    // && (alumno.id==5 || alumno.id==9)". With no students the clause stays empty
                    // and the counts are unrestricted.
                    if (enCom && c.isEnNivelAula()){
                        Vector alumnos=controlAula.getPersonasParticipanteComision(idAula, TIPO_USUARIOS.ALUMNO);
                        for (int j = 0; j < alumnos.size(); j++) {
                            Persona pers=(Persona)alumnos.elementAt(j);
                            if (j==0) filtroAlumnos+=" && (";
                            filtroAlumnos+="alumno.id=="+pers.getId();
                            if (j<alumnos.size()-1) filtroAlumnos+=" || ";
                                else if (j==alumnos.size()-1) filtroAlumnos+=")";
                        }
                    } 
                    html+="  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";                                                                                                
                    html+="    <td>"+nivel+"</td>\n";                      
                    html+="    <td>"+escaparHtml(c.getNombre())+"</td>\n";                                                                
                    html+="    <td><div align=\"center\">"+Utils.getStrSqlDate(c.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(c.getFechaHoraFin())+"&nbsp;hs. </div></td>\n";
                    if(c.getPersona()!=null && c.getPersona().getId().equals(idPers)) html+="    <td><center> SI </center></td>\n";                                                                                 
                            else if(c.getPersona()!=null) html+="    <td><center> NO </center></td>\n";                                                                                 
                                else html+="    <td><center> No registra </center></td>\n";                                                                                 
                    int cantidadEntregas=controlC.cantCuestionario(c.getId(),filtroAlumnos);                                                 
                    int cantidadEntregasParciales=controlC.cantCuestionarioVisualizados(c.getId(),filtroAlumnos);
                    int cantidadCancelados=controlC.cantCuestionariosCancelados(c.getId(),filtroAlumnos);                       
                    // The counts are written as delivered/cancelled/viewed, in the order of the
                    // table header.
                    html+="    <td> <center>"+cantidadEntregas+"/"+cantidadCancelados+"/"+cantidadEntregasParciales+"</center></td>\n";                                                                                 
                    html+="  </tr>\n";
        }
    return html;
    }catch (Exception ee) {
    Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosDocente_Cuestionario");
    }
    return html;
    }

    private String getHTMLScriptTabla(String idTabla,int orden,boolean ocultarOrden,String[] columnas){
        String html="";   
        // Only the table id, the order column, ocultarOrden and the column names vary; every other
        // plugin option is fixed for the tables in this class.
        html+=jQueryUIPluginsTablas.getHTMLScriptTabla(idTabla, false, false, 
                                                       ocultarOrden, columnas, orden, "",true, true, false, pagina.getPathRaiz(),
                                                       false,false, false, false, false, false, false, "",
                                                       false, "", false, "");                
        return html;
    }

    
    public boolean existeHerramientaAula(String nombreHerram,Long idAulaCom) throws Exception{
        try{                        
            // true when at least one AulaHerramienta links this id to a resource type of that
            // name. A null id puts "aula.id==null" into the filter, and any failure answers false.
            Vector herramientas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaHerramienta","aula.id=="+idAulaCom+" &&  tipoRecurso.nombre==\""+nombreHerram+"\"");            
            if (herramientas.size()>0) return true;
            else return false;
        }catch(Exception ex){
            Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "existeHerramientaAula");
            return false;
        }
    }

    
    public String getHTMLDatosDocente_Actividades(Vector comisiones,Vector grupos,Persona persona,Long idAula) throws Exception{
        String html="";
        try{
            String htmlActCom="";
            String htmlActGrup="";            
            for (int m = 0; m < comisiones.size(); m++) {
                Comision com=(Comision)comisiones.elementAt(m);                                
                htmlActCom+=getHTMLDatosDocente_ActividadesComision(com,persona,idAula);
                // Each commission adds its own activity rows and its group-scope activity rows,
                // and each group then adds its rows with the commission passed as null.
                htmlActGrup+=getHTMLDatosDocente_ActividadesGrupales(com,null,persona,idAula);                                                
            }            
            for (int j = 0; j < grupos.size(); j++) {
                Grupo gr=(Grupo)grupos.elementAt(j);                
                htmlActGrup+=getHTMLDatosDocente_ActividadesGrupales(null,gr,persona,idAula);                                
            }
            // Group rows are written only inside this table, so they appear only when at least one
            // commission row exists.
            if(htmlActCom.compareTo("")!=0){
                html+=" <li><h4><b>Actividades</b></h4>";
                html+=getHTMLScriptTabla("AlumnoActividadesComision", 0, false, new String[0]);                                                            
                html+="   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AlumnoActividadesComision\" width=\"100%\">\n";
                    html+="  <thead>\n";                                       
                    html+="   <tr> <th>Nivel</th> <th>Actividad</th> <th>Plazo</th> <th>Creado por el usuario</th> <th>Enviados/Total</th><th>Calificados por el usuario/Calificados</th> <th>Devolución por el usuario/Devolución</th> </tr>";                          
                    html+="  </thead>\n";
                    html+="  <tbody>\n";                    
                    html+=htmlActCom;                    
                    html+=htmlActGrup;                    
                html+="  </tbody>\n";                        
                html+="   </table><br/>\n";              
                html+=" </li>\n";
            }                                    
        } catch(Exception ee){
            Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosDocente_Actividades");
        }
    return html;
    }       


   /**
    * Itera por las actividades de una comisión.
    * muestra los datos de cada actividad (curso, descripcion, fechas y cantidades)
    */
   public String getHTMLDatosDocente_ActividadesComision(Comision com, Persona persona, Long idAula) throws Exception {
      String html = "";
      try {
         ControlActividades controlActividades = new ControlActividades(this.persistencia);
         //obtengo las actividades de una Comision
         Vector actividades = controlActividades.getActividades(com.getId(), null, null, null, true);
         if (actividades.size() > 0) {
            //si hay actividades
            for (int n = 0; n < actividades.size(); n++) {
               //muestro cada actividad
               Actividad actividad = (Actividad) actividades.elementAt(n);
               //styleRow
               html += "        <tr  class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >";
               html += "         <td >" + escaparHtml(com.getNombre()) + "</td>\n";
               html += "         <td>" + escaparHtml(ManejoString.reduceNombre(actividad.getDescripcion(), 15)) + "</a></td>\n";
               html += "         <td>" + Utils.getStrSqlDate(actividad.getPublicacion().getFechaCierre()) + "</td>\n";
               if (actividad.getPersona() != null && actividad.getPersona().getId().equals(persona.getId())) {
                  html += "    <td><center> SI </center></td>\n";
               } else if (actividad.getPersona() != null) {
                  html += "    <td><center> NO </center></td>\n";
               } else {
                  html += "    <td><center> No registra </center></td>\n";
               }
               String tipo = TIPO_ACTIVIDAD.SOLO_NOTA;
               // For file-delivery activities the cell reads sent/total: notes with a file for the
               // activity, from any commission, over this commission's notes not marked as no
               // delivery required. Other activity types show the SOLO_NOTA constant.
               if (actividad.getTipoActividad().getNombre().compareTo(TIPO_ACTIVIDAD.ENVIO_TRABAJO) == 0) {
                  String filtroEnviados = "actividad.id== " + actividad.getId() + " && archivo != null";
                  Vector trabajosEnviados = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Nota", filtroEnviados);
                  String filtro = "persona.participantes.contains(participante) & ";
                  filtro += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
                  filtro += " actividad.id == " + actividad.getId() + " && ((calificacionIndividual==null) "
                          + "|| (calificacionIndividual!=null && ((calificacionIndividual.estadoCalificacion==null) || (calificacionIndividual.estadoCalificacion!=null && calificacionIndividual.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR + "\"))))";

                  // The vars string declares the participant and commission variables that the
                  // contains clauses of the filter bind.
                  String vars = "ParticipanteComision participanteComision; Participante participante";
                  Vector todosTrabajos = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtro, vars, "", null, null, null);
                  tipo = trabajosEnviados.size() + "/" + todosTrabajos.size();
               }
               html += "         <td> " + tipo + " </td>\n";

               // Graded notes leave out the no-delivery-required and not-graded states. The
               // person's share adds a condition on the grading author, giving mine/all, e.g.
               // "2/5".
               String filtroCalificados = "persona.participantes.contains(participante) & ";
               filtroCalificados += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
               //                                             \\\ con calificacion (no necerariamente enviada)
               filtroCalificados += " actividad.id == " + actividad.getId() + " && calificacionIndividual!=null && calificacionIndividual.estadoCalificacion!=null "
                       + "&& calificacionIndividual.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR + "\"" + "&& calificacionIndividual.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.SIN_CALIFICAR + "\"";

               String vars = "ParticipanteComision participanteComision; Participante participante";
               Vector todosTrabajosCalif = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroCalificados, vars, "", null, null, null);

               //calificados por la persona
               String filtroCalifPers = filtroCalificados + " && calificacionIndividual.autorCalificacion!=null && calificacionIndividual.autorCalificacion.id==" + persona.getId();
               Vector todosTrabajosCalifPersona = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroCalifPers, vars, "", null, null, null);

               html += "         <td> " + todosTrabajosCalifPersona.size() + "/" + todosTrabajosCalif.size() + " </td>\n";

               // A devolution is a note with either a return file or a return text, and the
               // person's share is filtered by the devolution author.
               String filtroDev = "persona.participantes.contains(participante) & ";
               filtroDev += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
               filtroDev += " actividad.id == " + actividad.getId() + " && calificacionIndividual!=null && (calificacionIndividual.archivoDevolucion!=null "
                       + "|| calificacionIndividual.devolucionTexto!=null)";

               Vector todosTrabajosDev = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroDev, vars, "", null, null, null);

               String filtroDevPers = filtroDev + " && calificacionIndividual.autorDevolucion!=null && calificacionIndividual.autorDevolucion.id==" + persona.getId();
               Vector todosTrabajosDevPersona = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroDevPers, vars, "", null, null, null);

               html += "         <td> " + todosTrabajosDevPersona.size() + "/" + todosTrabajosDev.size() + " </td>\n";

               html += "        </tr>";
            }
            return html;
         } //fin si hay actividades
      } catch (Exception e) {
         Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java", "getHTMLDatosDocente_ActividadesComision");
      }
      return html;
   }

   public String getHTMLDatosDocente_ActividadesGrupales(Comision com,Grupo gpo, Persona persona, Long idAula) throws Exception {
      String html = "";
      try {
         Vector actividades= new Vector();
         ControlActividades controlActividades = new ControlActividades(this.persistencia);
         // A commission gives its group-scope activities. A group gives its group-scope and
         // individual activities combined. With both null the list stays empty and no rows are
         // written.
         if (com!=null ){
            //curso
            //obtengo las actividades de una Comision
            actividades = controlActividades.getActividades(com.getId(), null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL, null, true);
         }else{
            if (gpo!=null){
               //actividades de un grupo
               actividades = controlActividades.getActividadesPorTipo(gpo.getId(),null, TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL,null,true);
               Vector actividades2 = controlActividades.getActividadesGrupales(gpo.getId(),null, TIPO_ACTIVIDAD_EN_GRUPOS.INDIVIDUAL,true);
               actividades.addAll(actividades2);
            }
         }

         if (actividades.size() > 0) {
            //si hay actividades
            for (int n = 0; n < actividades.size(); n++) {
               //muestro cada actividad
               Actividad actividad = (Actividad) actividades.elementAt(n);
               //styleRow
               html += "        <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >";
               if (com!=null){
                  html += "         <td >" + escaparHtml(com.getNombre()) + "</td>\n";
               }else{
                  if (gpo!=null){
                     html += "         <td >" + escaparHtml(gpo.getNombre()) + "</td>\n";
                  }
               }
               html += "         <td>" + escaparHtml(ManejoString.reduceNombre(actividad.getDescripcion(), 15)) + "</a></td>\n";
               html += "         <td>" + Utils.getStrSqlDate(actividad.getPublicacion().getFechaCierre()) + "</td>\n";
               if (actividad.getPersona() != null && actividad.getPersona().getId().equals(persona.getId())) {
                   html += "    <td><center> SI </center></td>\n";
               } else if (actividad.getPersona() != null) {
                   html += "    <td><center> NO </center></td>\n";
               } else {
                   html += "    <td><center> No registra </center></td>\n";
               }
               String tipo = TIPO_ACTIVIDAD.SOLO_NOTA;
               if (actividad.getTipoActividad().getNombre().compareTo(TIPO_ACTIVIDAD.ENVIO_TRABAJO) == 0) {
                  String filtroEnviados = "actividad.id== " + actividad.getId() + " && archivo != null";
                  Vector trabajosEnviados = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Nota", filtroEnviados);
                  String filtro = "persona.participantes.contains(participante) & ";
                  if (com!=null){
                     filtro += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
                  }else{
                     if (gpo!=null){
                        //validar q participen en una comision de este grupo
                        filtro += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + gpo.getId() + " & ";
                     }
                  }
                  filtro += " actividad.id == " + actividad.getId() + " && ((calificacionIndividual==null) "
                          + "|| (calificacionIndividual!=null && ((calificacionIndividual.estadoCalificacion==null) || (calificacionIndividual.estadoCalificacion!=null && calificacionIndividual.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR + "\"))))";

                  String vars =  "ParticipanteComision participanteComision; Participante participante";
                  Vector todosTrabajos = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtro, vars, "", null, null, null);
                  tipo = trabajosEnviados.size() + "/" + todosTrabajos.size();
               }
              html += "         <td> " + tipo + " </td>\n";

              String filtroCalificados = "persona.participantes.contains(participante) & ";

              if (com!=null){
                  filtroCalificados += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
              }else {
                 if (gpo!=null){
                     //validar q participen en una comision de este grupo
                     filtroCalificados += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + gpo.getId() + " & ";
                 }
              }


              filtroCalificados += " actividad.id == " + actividad.getId() + " && calificacionIndividual!=null && calificacionIndividual.estadoCalificacion!=null "
                  + "&& calificacionIndividual.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR + "\"" + "&& calificacionIndividual.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.SIN_CALIFICAR + "\"";

              String vars =  "ParticipanteComision participanteComision; Participante participante";
              Vector todosTrabajosCalif = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroCalificados, vars, "", null, null, null);

              //calificados por la persona
              String filtroCalifPers = filtroCalificados + " && calificacionIndividual.autorCalificacion!=null && calificacionIndividual.autorCalificacion.id==" + persona.getId();
              Vector todosTrabajosCalifPersona = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroCalifPers, vars, "", null, null, null);

              String califInd = todosTrabajosCalifPersona.size() + "/" + todosTrabajosCalif.size();
              String filtroDev = "persona.participantes.contains(participante) & ";
              if (com!=null){
                  filtroDev += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
              } else {
                 if (gpo!=null){
                     //validar q participen en una comision de este grupo
                     filtroDev += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + gpo.getId() + " & ";
                 }
              }
              filtroDev += " actividad.id == " + actividad.getId() + " && calificacionIndividual!=null && (calificacionIndividual.archivoDevolucion!=null "
                      + "|| calificacionIndividual.devolucionTexto!=null)";

              Vector todosTrabajosDev = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroDev, vars, "", null, null, null);

              String filtroDevPers = filtroDev + " && calificacionIndividual.autorDevolucion!=null && calificacionIndividual.autorDevolucion.id==" + persona.getId();
              Vector todosTrabajosDevPersona = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroDevPers, vars, "", null, null, null);

              String devolInd = todosTrabajosDevPersona.size() + "/" + todosTrabajosDev.size();

              //calificado y devuelto grupales
              if (actividad.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL)==0){
                  String filtroCalificadosGr = "persona.participantes.contains(participante) & ";
                  if (com != null) {
                      filtroCalificadosGr += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
                  } else {
                      if (gpo != null) {
                          //validar q participen en una comision de este grupo
                          filtroCalificadosGr += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + gpo.getId() + " & ";
                      }
                  }

                  filtroCalificadosGr +=" actividad.id == " + actividad.getId() + " && calificacionGrupal!=null && calificacionGrupal.estadoCalificacion!=null "
                          + "&& calificacionGrupal.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR + "\"" + "&& calificacionGrupal.estadoCalificacion.nombre!=\"" + TIPOS_CALIFICACION.SIN_CALIFICAR + "\"";

                  Vector todosTrabajosCalifGr = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "", filtroCalificadosGr, vars, "", null, null, null);

                  //calificados por la persona
                  String filtroCalifPersGr = filtroCalificadosGr + " && calificacionGrupal.autorCalificacion!=null && calificacionGrupal.autorCalificacion.id==" + persona.getId();
                  Vector todosTrabajosCalifPersonaGr = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "",  filtroCalifPersGr, vars, "", null, null, null);

                  califInd = "Grupal: " + todosTrabajosCalifPersonaGr.size() + "/" + todosTrabajosCalifGr.size() + " Individual: "+califInd;

                  String filtroDevGr= "persona.participantes.contains(participante) & ";
                  if (com!=null){
                      filtroDevGr += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + com.getId() + " & ";
                  }else {
                     if (gpo!=null){
                         //validar q participen en una comision de este grupo
                         filtroDevGr += "participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id == " + gpo.getId() + " & ";
                     }
                  }
                  filtroDevGr+= " actividad.id == " + actividad.getId() + " && calificacionGrupal!=null && (calificacionGrupal.archivoDevolucion!=null "
                          + "|| calificacionGrupal.devolucionTexto!=null)";

                  Vector todosTrabajosDevGr = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "",  filtroDevGr, vars, "", null, null, null);

                  String filtroDevPersGr = filtroDevGr + " && calificacionGrupal.autorDevolucion!=null && calificacionGrupal.autorDevolucion.id==" + persona.getId();

                  Vector todosTrabajosDevPersonaGr = this.persistencia.getObjectosPorClase("persistencia.dominio.Nota", "",  filtroDevPersGr, vars, "", null, null, null);

                  devolInd = "Grupal: " + todosTrabajosDevPersonaGr.size() + "/" + todosTrabajosDevGr.size() + " Individual: "+devolInd;

              }
              html += "         <td> " + califInd + " </td>\n";
              html += "         <td> " + devolInd + " </td>\n";

              html += "        </tr>";
            }
         } //fin si hay actividades
         // The return comes after the if block, so no activities and a full set of rows both end
         // here with the accumulated html.
         return html;
      } catch (Exception e) {
         Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java", "getHTMLDatosDocente_ActividadesGrupales");
      }
      return html;
   }
}

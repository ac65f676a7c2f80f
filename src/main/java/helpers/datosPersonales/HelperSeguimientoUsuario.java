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

// Builds the HTML for a student's tracking page: personal data, access, activities, evaluations,
// material and forums.
public class HelperSeguimientoUsuario extends Helper
{
	
	public HelperSeguimientoUsuario() {}
	
	public HelperSeguimientoUsuario(Pagina pag) {
		super(pag);
	}
	
	public HelperSeguimientoUsuario(Pagina pag, int tipoAislamiento) {
		super(pag, tipoAislamiento);
	}
	
	/** Convierte un texto plano para mostrarlo dentro de HTML. */
	private static String escaparHtml(String texto) {
		if(texto == null)
			return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for(int i=0; i<texto.length(); i++) {
			char c = texto.charAt(i);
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
	
	
	
	/**
	 * Builds the sections in a fixed order: personal data, access, activities, evaluations,
	 * material and forums. Some sections are added only when the aula, or its first commission,
	 * has the matching tool.
	 */
	public String getHTMLSeguimientoAlumno(Long idPersona, Long idAula) throws Exception {
		String html = "";
		try {
			ControlAula controlAula = new ControlAula(persistencia);
			Vector comisiones = controlAula.getComisionesPersona(idAula,idPersona);
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
			ControlConsultaGrupo controlGrupo = new ControlConsultaGrupo(persistencia);
			Vector grupos = controlGrupo.getGruposAulaPersona(idAula, idPersona);
			
			html += getHTMLDatosPersona(persona, comisiones, grupos, idAula, true);
			html += getHTMLDatosAcceso(persona, comisiones, idAula);
			
			// Only the first element of comisiones is read here, cast to Aula, and its id is used
			// for the activities and per-commission forum checks. An empty vector throws at this
			// point, before any activity, evaluation, material or forum section is added.
			Long idCom = ((Aula)comisiones.elementAt(0)).getId();
			if(existeHerramientaAula(TIPO_RECURSO.ACTIVIDADES, idCom))
				html += getHTMLDatosAlumno_Actividades(comisiones, persona, idAula);
			
			// Two flags are passed: whether evaluations exist at the aula level, and whether
			// activities exist on the first commission. The evaluations section decides for itself
			// what to show from them.
			html += getHTMLDatosAlumno_Evaluaciones(comisiones, persona, idAula, existeHerramientaAula(TIPO_RECURSO.EVALUACIONES, idAula), existeHerramientaAula(TIPO_RECURSO.ACTIVIDADES,idCom));
			if(existeHerramientaAula(TIPO_RECURSO.MATERIALES, idAula))
				html += getHTMLDatosAlumno_DescargaMaterial(persona, idAula);
			// The forum tool is checked twice, once for the aula and once for the first
			// commission, so each scope can be shown on its own.
			html += getHTMLDatosAlumno_Foros(persona, comisiones, grupos, idAula,  existeHerramientaAula(TIPO_RECURSO.FORO, idAula),  existeHerramientaAula(TIPO_RECURSO.FORO, idCom));
			
		} catch(Exception ee) {
			// The exception is handed to Utils.generarExcepcion. Any HTML already built, such as
			// the personal and access sections, is still returned below.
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
			html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre y Apellido:", escaparHtml(persona.getNombreYApellido()), false, "");
			html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Tipo y Nro de documento:", escaparHtml(persona.getTipoDoc()+" "+persona.getNumeroDoc()), false, "");
			if(persona.getCiudad()!=null) {
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Ciudad:", escaparHtml(persona.getCiudad().getNombre()), false, "");
			}
			// Street and number are escaped separately and joined with &nbsp;. A null street or
			// number comes out as the text "null" through string concatenation.
			html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Direcci&oacute;n:", escaparHtml(persona.getCalle())+"&nbsp;"+escaparHtml(""+persona.getAlturaCalle()), false, "");
			// A stored telephone of "null" or "" is treated as absent, so no row is shown for it.
			if(persona.getTelefono()!=null && persona.getTelefono().compareTo("null")!=0 && persona.getTelefono().compareTo("")!=0) {
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Tel&eacute;fono:", escaparHtml(persona.getTelefono()), false, "");
			}
			// Either a non-empty area code or a non-empty number is enough to show the mobile row.
			// The literal strings "nul" and "null" count as empty here, just as null and "" do.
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
			
			String htmlCorreo = "";
			String mailPersona = "";
			mailPersona = persona.getEmail();
			if(mailPersona != null) {
				// Only a real address gets the send-mail icon. The MAIL_NO_DISPONIBLE marker and
				// "" both show "No Disponible". A null email leaves the field blank, but the
				// E-mail row is still added.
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
			
			if(!alumno) {
				Vector participantes = controlAula.getParticipantes(idAula, persona.getId());
				String datos = "";
				for(int i=0; i<participantes.size();i++) {
					Participante participante = (Participante) participantes.elementAt(i);
					// The participant at index 0 is never listed. Any later participant whose user
					// type is null is skipped too. Each listed entry is a role and its enrolment
					// date, separated by <br/>.
					if(participante.getTipoUsuario() != null && i!=0)   
					datos += participante.getTipoUsuario().getNombreSingular() + " - " + participante.getFechaAlta().toLocaleString() + "<br/>";
				
				}
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Rol - Fecha de Alta al Aula:", datos, false, "");
			} else {

				// This path expects getParticipante to return a row for the student in this aula,
				// since getFechaAlta is called on it directly.
				Participante participante =  controlAula.getParticipante(idAula,persona.getId());
				if(participante.getFechaAlta() != null){
					html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de Alta al Aula:", participante.getFechaAlta().toLocaleString(), false, "");
				}
			}

			
			
			ControlActualizaciones controlActualizaciones = new ControlActualizaciones(persistencia);
			AccesoPagina ultAccesoPagina = controlActualizaciones.getUltimoAcceso(persona.getId());
			if(ultAccesoPagina!=null)
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("&Uacute;ltimo Acceso al Aula:", ultAccesoPagina.getFechaHoraEntrada().toLocaleString(), false, "");
			if(comisiones.size()>0) 	{
				// When there are several commissions, the loop starts at index 1, so the first
				// commission's name is left out of the list. With three commissions only the
				// second and third are shown.
				if( comisiones.size()!=1 ) {
					String nombresCom = "";
					for(int i=0; i<comisiones.size();i++) {
						Comision com = (Comision) comisiones.elementAt(i);
						if(i!=0)
							nombresCom += escaparHtml(com.getNombre()) + "<br/>";
					}
					html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Comisiones:", nombresCom, false, "");
				} else {
					Comision com = (Comision) comisiones.elementAt(0);
					html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Comisi&oacute;n:", escaparHtml(com.getNombre()), false, "");
				}
			}
			if(grupos.size()>0) 	{
				// Groups follow the same rule as commissions: with more than one, the entry at
				// index 0 is skipped in the joined list.
				if( grupos.size()!=1 ) {
					String nombresGr = "";
					for(int i=0; i<grupos.size();i++) {
						Grupo gr = (Grupo) grupos.elementAt(i);
						if(i!=0)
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
			helperActividades = new HelperActividadesGrupos(pagina);
			String htmlActCom = "";
			String htmlActGrup="";
			String htmlActInd="";
			// Group and individual rows are built before the commission rows. The helper is
			// committed only after all the HTML has been assembled, and it is rolled back on
			// failure.
			htmlActGrup = getHTMLDatosAlumno_ActividadesGrupales(persona, idAula);
			htmlActInd = getHTMLDatosAlumno_ActividadesIndividuales(persona, idAula);
			for(int m=0;m<comisiones.size();m++) {
				Comision com= (Comision)comisiones.elementAt(m);
				// Commission rows are joined into a single table. The commission name fills the
				// Nivel column.
				htmlActCom += getHTMLDatosAlumno_ActividadesComision(com.getNombre(),com, persona, idAula);
			}
			
			
			html += helperActividades.getHTMLVentanaModalDetallesActividad(); 
			html += helperActividades.getHTMLVentanaModalDescripcionEntregaActividad();
			html += helperActividades.getHTMLVentanaModalDevolucion();
			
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
			Vector actividades = controlActividades.getTrabajosEnviados(persona.getId(), idAula, com.getId());
			
			if(actividades.size()>0) {
				helperActividades = new HelperActividadesGrupos(pagina);
		
				for(int n=0;n<actividades.size();n++) {
					Nota nota = (Nota) actividades.elementAt(n);

					// Each activity link opens the details modal through ajax, passing the Nota
					// id. For example, id 7 gives
					// ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDetalles&idNota=7.
					String pathPagina = pagina.getPathPaginas()+"ajax_ventanas_modales.jsp?actualizarModalDe=ActividadesDetalles";
					String paginaAjax = pathPagina+"&"+"idNota"+"="+nota.getId();
					String nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_Actividad','"+ paginaAjax + "','ventanaModalDetallesActividad');";
					
					html += "        <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >";
					html += "         <td >"+escaparHtml(nivel)+"</td>\n";
					// The description is shortened with ManejoString.reduceNombre using a limit of
					// 15, and then escaped.
					html += "         <td>"+"<a href=\"javascript:"+nombreFuncionJS+"\">"+ escaparHtml(ManejoString.reduceNombre(nota.getActividad().getDescripcion(), 15))+"</a>"+"</td>\n";					
					html += "         <td>"+Utils.getStrSqlDate(nota.getActividad().getPublicacion().getFechaCierre())+"</td>\n";
					html += "         <td>"+helperActividades.enlacesActividadEntregada(nota, true, false)+"</td>\n";
					html += "         <td>"+Utils.getStrSqlDate(nota.getFecha())+"</td>\n";
					String calif = "";
					// The grade cell shows the state name. For open grading it adds " / " and the
					// free-text grade when that grade is non-empty. Otherwise it adds the value
					// name, unless that value is SIN_CALIFICAR. With no individual grade or no
					// state, NO_ENTREGO is shown instead.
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
					html += "         <td>"+helperActividades.generarHTMLDevolucion(nota)+" "+calif+"</td>\n";
					html += "        </tr>";
				}
				// This commits the helper created for these rows. The early return skips the final
				// return, which is reached only when there are no rows or after an exception.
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
	
	
	
}

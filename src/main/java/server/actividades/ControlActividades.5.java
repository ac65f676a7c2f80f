package server.actividades;

import cliente.pagina.Pagina;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTADO_NOTAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD;
import comun.constantes.TIPO_PUBLICACION;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Vector;
import persistencia.dominio.Actividad;
import persistencia.dominio.Aula;
import persistencia.dominio.CalificacionActividad;
import persistencia.dominio.Comision;
import persistencia.dominio.EstadoCalificacion;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.TipoActividad;
import persistencia.dominio.ValorCalificacion;

import server.Control;
import server.datosPersonales.ControlConfiguracionPersonal;
import server.general.ControlGeneral;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsObjetosDominio;

public class ControlActividades extends Control {

	public void notificarCambioDeNota( Actividad act, Nota nota, String tipoActGrupal, Long idGrupo, Pagina pagina ) throws Exception {
		try {
			Long idAutor = pagina.getIdPersona();
			Long idAula = pagina.getIdAula();
			Long idOrg = pagina.getIdOrganizacion();
			boolean historial = pagina.isHistorial();
			String anioHist = (String) pagina.getSession().getAttribute( ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL );
			Vector personasNotificar = new Vector();
			// A null scope is treated like an individual activity: only the graded student is
			// notified.
			if ( act.getAlcance() == null ) {
				personasNotificar.add( nota.getPersona().getId() );
			} else if ( act.getAlcance() .compareTo( "Grupal" ) == 0  ) {
				// For group activities graded as a group, every member's note in that group is
				// notified, so each one gets the mail, not just the student whose note was edited.
				if ( tipoActGrupal.compareTo( "Grupal" ) == 0) {
					ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo( persistencia );
					Vector notas = controlActividadesGrupo.getNotasDeUnaActividadDeUnGrupo( idGrupo, act.getId(), null );
					for (int i = 0; i < notas.size(); i++) {
						Nota notai = (Nota) notas.elementAt( i );
						personasNotificar.add( notai.getPersona().getId() );
					}
				} else {
					personasNotificar.add( nota.getPersona().getId() );
				}
			} else if ( act.getAlcance() .compareTo( "Individual" ) == 0  ) {
				personasNotificar.add( nota.getPersona().getId() );
			} 
			// Nothing is queued when the scope is an unrecognised value; the mail data is only
			// left in the session for another step to send.
			if ( personasNotificar.size() > 0 ) {
				new ControlConfiguracionPersonal( persistencia );
				Persona autor = (Persona)persistencia.getObjectoPorId( Persona.class.getName(), idAutor );			
				Aula aulaPpal = (Aula) persistencia.getObjectoPorId( Aula.class.getName(), idAula );
				String comision = "";
				Long idComision = null;
				Long idGpo = null;
				// The activity's room may be a commission or a group; the label and the matching
				// id are set for whichever it is, and both stay empty or null for a plain room.
				if ( act.getAula() instanceof  Comision) {
					comision = new StringBuffer( " Comisión: " ).append( '"' ).append( act.getAula().getNombre() ).append('"' ).toString();
					idComision =  act.getAula().getId();
				}
				if ( act.getAula() instanceof  Grupo) {
					comision = new StringBuffer( " Grupo: " ).append('"' ).append(  act.getAula().getNombre() ).append('"' ).toString();
					idGpo = act.getAula().getId();
				}
				String cuerpo = new StringBuffer( "Ud. posee una calificación en la actividad: " ).append('"' ).append(  act.getDescripcion() ).append( "\"\n\n" ).toString();
				cuerpo = new StringBuffer( cuerpo ).append( "efectuada por: " ).append( '"' ).append( autor.getNombre() ).append( " " ).append( autor.getApellido() ).append( "\". \n\n" ).toString();
				cuerpo = new StringBuffer( cuerpo ).append( "Correspondiente al aula virtual:  " ).append( '"' ).append( aulaPpal.getNombre() ).append( "\" " ).append( comision ).append( ". \n\n" ).toString();
				cuerpo = new StringBuffer( cuerpo ).append( "Para visualizar la actividad " ).toString();
				String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion( pagina, RECURSOS.CALIFICACIONES_VISTA_ALUMNO, idOrg, idAula, idComision, idGpo, historial, anioHist );
				pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "ActividadCalificada" );
				pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula );
				pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar );
				pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_ASUNTO, "Calificacion de actividad" );
				pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo );
				pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion );
			}
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName() + ".java", "notificarCambioDeNota" );
		}
	}

		
	public void actualizarEstadoYCalificacionNota( Persona alumno, Actividad actividad, Long idEstCalificacion, String valorCalif, boolean esNotaAbierta,
			Long idAula, Long idComision, Timestamp fechaProrroga, Long idAutorCalificacion ) throws Exception {
		try {
			Persona autorCalificacion = (Persona) persistencia.getObjectoPorId( Persona.class.getName(), idAutorCalificacion );
			// A missing note is created and persisted first so that a rating can always be
			// attached to it below.
			Nota nota = getNota( alumno, actividad, idAula, idComision, null );
			if ( nota == null) {
				nota = new Nota();
				nota.setEstadoNota( getEstadoAulaCerrada() );
				nota.setPersona( alumno );
				nota.setActividad( actividad );
				persistencia.hacerPersistente( nota );
			} 
			CalificacionActividad califAct = obtenerCalificacionIndividual( nota); 
			boolean cambiarEstado = false;
			EstadoCalificacion estado = (EstadoCalificacion) persistencia.getObjectoPorId( EstadoCalificacion.class.getName(), idEstCalificacion );
			// With no previous state, choosing SIN_CALIFICAR is not a change; any other state is.
			if ( califAct.getEstadoCalificacion() != null ) {
				if ( califAct.getEstadoCalificacion().getId().compareTo( idEstCalificacion ) != 0 ) {
					cambiarEstado = true;
				}
			} else if ( estado.getNombre().compareTo( TIPOS_CALIFICACION.SIN_CALIFICAR ) != 0 ) {
				cambiarEstado = true;
			}
			boolean cambiarNota = false;
			ValorCalificacion calif = null;
			if ( valorCalif != null ) {
				// An open grade stores free text; an empty string over no previous text counts as
				// no change.
				if ( esNotaAbierta ) {
					if ( califAct.getNota() != null ) {
						if ( califAct.getNota().compareTo(  valorCalif ) != 0 ) {
							cambiarNota = true;
						}
					} else if ( valorCalif.length() != 0 ) {
						cambiarNota = true;
					}					
				} else {
					// For closed grades valorCalif must be the numeric id of a ValorCalificacion;
					// a non-numeric value throws and ends in generarExcepcion.
					calif = (ValorCalificacion) persistencia.getObjectoPorId( ValorCalificacion.class.getName(),  new Long( valorCalif ) );
					if ( califAct.getValorCalificacion() != null ) {
						if ( califAct.getValorCalificacion().getId().compareTo( calif.getId() ) != 0 ) {
							cambiarNota = true;
						}
					} else if ( calif.getNombre().compareTo(TIPOS_CALIFICACION.SIN_CALIFICAR ) != 0 ) {
						cambiarNota = true;
					}					
				}

			}
			if ( cambiarNota ) {
				if ( esNotaAbierta ) {
					califAct.setNota( valorCalif );
				} else { 
					califAct.setValorCalificacion( calif );
				}
				califAct.setFechaCalificacion( Utils.hoySqlDate() );
				// Changing the grade also forces the state to CALIFICADO; if the state changed
				// too, the block below overwrites it with the chosen state.
				califAct.setEstadoCalificacion(obtenerEstadoCalificacion_Calificado() );
				califAct.setAutorCalificacion( autorCalificacion );
			}
			if ( cambiarEstado ) {
				califAct.setEstadoCalificacion( estado );
				califAct.setFechaCalificacion( Utils.hoySqlDate() );
				califAct.setAutorCalificacion( autorCalificacion );				
				// The extension date is only stored when the state changes; a new date sent with
				// the same state is ignored.
				if ( fechaProrroga != null ) {
					nota.setFechaProrroga( fechaProrroga  );
				}
			} 
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName() + ".java", "actualizarEstadoYCalificacionNota" );
		}
	}

	public EstadoCalificacion obtenerEstadoCalificacion_Calificado() throws Exception {
		EstadoCalificacion estCalificacion =  (EstadoCalificacion) persistencia.getObjectosPorClaseYFiltro(EstadoCalificacion.class.getName(), 
				new StringBuffer(  "nombre==\"" ).append( TIPOS_CALIFICACION.CALIFICADO ).append( "\"" ).toString() ).elementAt( 0 );
		return estCalificacion;
	}

	
	
	public Vector getActividadesDesbloqueadas( Long idAula, Long idPersona ) throws Exception {
		
		try {
			//traigo todas las actividades que esten creadas para ese aula en particular
			Vector actividades = getActividadesPorTipo( idAula,	TIPO_ACTIVIDAD.ENVIO_TRABAJO, null, null,false );
			Timestamp fechaHoy = Utils.hoySqlDate();
			// The filter keeps an activity when the person's note is open or marked for redo, the
			// activity is among the published ENVIO_TRABAJO activities of the room, its close date
			// is already past and it is not a draft; fechaHoy is bound as a query parameter, not
			// concatenated.
			String filtro =	new StringBuffer( "notas.contains(nota) &  ( nota.estadoNota.descripcion == \"" ).append( ESTADO_NOTAS.ABIERTA )
				.append( "\" || nota.calificacionIndividual.estadoCalificacion.nombre == \"" ).append( TIPOS_CALIFICACION.REHACER ).append( "\" )" )
				.append(" & nota.persona.id == ").append( idPersona ).append( " & (" ).toString();
			// If getActividadesPorTipo returned no activities the id list adds nothing inside the
			// parentheses, so the filter depends on what generarFiltroConIds yields for an empty
			// vector.
			filtro =  new StringBuffer( filtro ).append( UtilsObjetosDominio.generarFiltroConIds( null, new Vector( actividades ) ) ).toString();
			filtro =  new StringBuffer( filtro ).append( ")" ).toString();
			filtro =  new StringBuffer( filtro ).append( " & publicacion.fechaCierre <= fechaHoy " ).toString();
			filtro =  new StringBuffer( filtro ).append( " & publicacion.borrador==false" ).toString();
			String parametros = "java.sql.Timestamp fechaHoy";
			String vars =  "Nota nota" ;
			return persistencia.getObjectosPorClase( Actividad.class.getName(), "descripcion",filtro, vars, parametros, fechaHoy, null, null ); //trae las actividades ya cerradas cuyas notas de la persona estan abiertas o en rehacer
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName()+".java", "getActividadesDesbloqueadas" );
		}
		return null;
	}

	public Vector getActividadesIniciadasYNoVencidas(Long idAula) throws Exception {
		try {
			Vector actividades = getActividadesPorTipo(idAula, TIPO_ACTIVIDAD.ENVIO_TRABAJO, null, null,false );
			String filtro = "publicacion.fechaCierre >= fechaHoy  & publicacion.fechaApertura <= fechaHoy & (";
			filtro += UtilsObjetosDominio.generarFiltroConIds(null, new Vector(actividades));
			filtro += ")";
			filtro += " & publicacion.borrador==false";
			String parametros = "java.sql.Timestamp fechaHoy";
			// The copy back through setTime leaves the value unchanged; the timestamp is the
			// current instant, not Utils.hoySqlDate().
			Timestamp fechaHoy = new Timestamp( new java.util.Date().getTime() );
			fechaHoy.setTime( fechaHoy.getTime() );
			return persistencia.getObjectosPorClase(Actividad.class.getName(), "descripcion", filtro, "",  parametros, fechaHoy, null, null);
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName()+".java", "getActividadesIniciadasYNoVencidas" );
		}
		return null;
	}

	public Vector getActividadesFaltantes(Long idAula, Long idPersona) throws Exception {
		try {
			Vector actividades = getActividadesPorTipo( idAula, TIPO_ACTIVIDAD.ENVIO_TRABAJO, null, null, false );
			Vector actividadesTotales = getActividadesIniciadasYNoVencidas( idAula );
			String filtro =	new StringBuffer( "persona.id == " ).append( idPersona ).append(" & (" ).toString();
			filtro = new StringBuffer( filtro ).append( UtilsObjetosDominio.generarFiltroConIds( "actividad", new Vector( actividades ) ) ).toString();
			filtro = new StringBuffer( filtro ).append( ")" ).toString();
			Vector notasEnviadas  = persistencia.getObjectosPorClase( Nota.class.getName(), "actividad.descripcion", filtro, "",  "", null, null, null );
			Vector actividadesEnviadas  = new  Vector(); 
			// An activity counts as already sent when its note is marked as not due, or has a file
			// and is not in redo, or has no file but is graded; the rest stay pending.
			for (Enumeration enumeration = notasEnviadas.elements(); enumeration.hasMoreElements();) {
				Nota nota = (Nota) enumeration.nextElement();
				boolean mostrarNota = true;
				if ( nota.getCalificacionIndividual() != null && nota.getCalificacionIndividual().getEstadoCalificacion() != null 
						&& nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR ) == 0 ) {
					mostrarNota = false;	
				}
				if ( mostrarNota ) {
					if ( nota != null && nota.getArchivo() != null ) {
						if ( !estaEnRehacer(nota)) {
							mostrarNota = false;
						}
					} else {
						if ( estaCalificada(nota)) {
							mostrarNota = false;
						}						
					}
				}
				if ( !mostrarNota ) {
					actividadesEnviadas.add( nota.getActividad() ); //aunque no hayan enviado tienen que aparecer enviadas
				}
			}
			// Pending means open and not yet expired minus those counted as sent, so activities
			// still past their close date never appear here.
			return UtilsObjetosDominio.resta( actividadesTotales, actividadesEnviadas );
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName()+".java", "getActividadesFaltantes" );
		}
		return null;
	}

	public Vector getActividadesPorRehacer( Long idAula, Long idPersona ) throws Exception {
		Vector resultado = new Vector();
		try {
			Vector actividadesDesbloquedas = getActividadesDesbloqueadas(idAula, idPersona );
			for ( int i=0; i<actividadesDesbloquedas.size(); i++ ) {
				Actividad actividad = (Actividad) actividadesDesbloquedas.elementAt( i );
				// Each unlocked activity is expected to have a note for this person, since the
				// unlocking query selected it through that person's note.
				Nota nota = getNota( idPersona, actividad.getId() ); 
				boolean mostrarNota = true;
				if ( nota.getCalificacionIndividual() != null && nota.getCalificacionIndividual().getEstadoCalificacion() != null 
						&& nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR ) == 0 ) {
					mostrarNota = false;	
				}
				if ( mostrarNota ) {
					if ( estaEnRehacer(nota)) {
						resultado.add( actividad );					
					} else if (estaEnPlazoProrroga( nota )) {
						resultado.add( actividad );
					}
				}
			}
			return resultado;
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName()+".java", "getActividadesPorRehacer" );
		}
		return resultado;
	}

	public Vector getActividadesFaltantesParaCorregir(Long idAula, Long idPersona) throws Exception  {
		try {
			String filtro =  new StringBuffer( " aula.id == " ).append( idAula ).append( " & persona.id == " ).append( idPersona ).toString() ;
			Vector participantes = persistencia.getObjectosPorClaseYFiltro( Participante.class.getName(), filtro );
			Participante participante = null;
			ParticipanteComision participanteComision = null;
			// The person is looked up as a room participant first, then as a commission
			// participant; if neither exists elementAt(0) throws.
			if( participantes.size()!=0 ) {
				participante = (Participante)participantes.elementAt(0);
			} else {
				String filtroComision =  new StringBuffer( " comision.id == " ).append( idAula ).append( " & participante.persona.id == " ).append( idPersona ).toString() ;
				Vector participantesComision = persistencia.getObjectosPorClaseYFiltro( ParticipanteComision.class.getName(), filtroComision );
				participanteComision = (ParticipanteComision)participantesComision.elementAt(0);
			}
			ControlGeneral controlGeneral = new ControlGeneral( persistencia, getConexionSQL() );
			// Only notes with a file dated on or after the last access to the grading resource are
			// returned, newest first.
			Timestamp fechaUltimoAcceso = controlGeneral.ultimoAccesoARecursoOAula( idAula, idPersona, RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES, participante, participanteComision );
			String parametros = "java.sql.Timestamp fechaUltimoAcceso";
			String filtroFecha = " & fecha >= fechaUltimoAcceso";
			filtro = new StringBuffer( "actividad.aula.id == " ).append( idAula ).toString();
			filtro = new StringBuffer( filtro ).append(" & archivo != null" ).toString();
			Vector notas = persistencia.getObjectosPorClase( Nota.class.getName(), "fecha descending", 
					 new StringBuffer( filtro ).append( filtroFecha ).toString(), "", parametros, fechaUltimoAcceso, null, null );
			return notas;
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName()+".java", "getActividadesFaltantesParaCorregir" );
		}
		return null;
	}
	
	public Vector getTipoActividades() throws Exception {
		return persistencia.getObjectosPorClase( TipoActividad.class.getName(), "nombre", "", "", "", null, null, null );
	}

	public TipoActividad getTipoActividadSoloNota() throws Exception {
		// firstElement throws when no SOLO_NOTA type is stored.
		return  (TipoActividad) persistencia.getObjectosPorClaseYFiltro( TipoActividad.class.getName(),
				 new StringBuffer( "nombre == \"" ).append( TIPO_ACTIVIDAD.SOLO_NOTA ).append( "\"" ).toString() )
				 .firstElement();
	}

	public Vector getActividadesPorTipo(Long idAula, String tipoTrabajo, String alcance, String filtroParaQuien, boolean borrador) throws Exception {
		try {
			String filtro = "";
			if(tipoTrabajo == null)
				filtro = new StringBuffer( "aula.id == " ).append( idAula ).toString();
			else
				filtro = new StringBuffer( "aula.id == " ).append( idAula ).append( " & tipoActividad.nombre == \"" ).append( TIPO_ACTIVIDAD.ENVIO_TRABAJO ).append( "\"" ).toString();
			// A null alcance matches only activities with no scope at all, not every scope.
			if( alcance!=null) 
				filtro = new StringBuffer( filtro ).append( " & (alcance != null & alcance == \"" ).append( alcance ).append( "\")" ).toString();
			else
				filtro = new StringBuffer( filtro ).append( " & alcance == null" ).toString();
			// filtroParaQuien is appended as-is, so it has to start with its own " & " connector.
			if(filtroParaQuien!=null)
				filtro = new StringBuffer( filtro ).append( filtroParaQuien ).toString();
			Timestamp fechaHoy = Utils.hoySqlDate();
			String parametros = "java.sql.Timestamp fechaHoy";
			// Only when borrador is false are drafts excluded and the activity restricted to
			// start/end date publications that have already opened; with true, every activity of
			// the room is returned regardless of publication.
			if (!borrador) {
				filtro = new StringBuffer( "(" ).append( filtro ).append( ") & publicacion.borrador ==" ).append( borrador ).toString();
				filtro = new StringBuffer( filtro ).append( " && publicacion.tipoPublicacion==\"" ).append( TIPO_PUBLICACION.FECHAS_INICIO_FIN )
						.append("\" && publicacion.fechaApertura <=fechaHoy").toString();
  			}
			return persistencia.getObjectosPorClase( Actividad.class.getName(), "publicacion.fechaCierre descending", filtro, "",  parametros, fechaHoy, null, null );
		} catch (Exception ee) {
			Utils.generarExcepcion( ee, getClass().getSimpleName()+".java", "getActividadesPorTipo" );
		}
		return null;
	}

	public Vector getNotas(  Long idComision, Long idGrupo, String ordenarPor, String alcance ) throws Exception {
		return getNotas(null, idComision, idGrupo, ordenarPor, alcance);
	}


}

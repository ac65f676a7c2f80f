package server.calendario;

import comun.api.apimovil.API_APLICACION_MOVIL_Calendario;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.NIVEL;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_EVENTO_REPETICION;
import comun.constantes.TIPO_PUBLICACION;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Calendario;
import persistencia.dominio.Comision;
import persistencia.dominio.Comunicacion;
import persistencia.dominio.ConfiguracionCalendario;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.ConfiguracionPorAula;
import persistencia.dominio.EventoRepeticion;
import persistencia.dominio.Grupo;
import persistencia.dominio.Persona;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Texto;

import server.Singleton;
import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;

import utils.ManejoString;
import utils.ProcesosEnLinux;
import utils.Utils;

/**
 * Administra la informacion de los calendarios, de los eventos y personales.
 * 
 */
public class ControlCalendario  implements API_APLICACION_MOVIL_Calendario {

	private Persistencia persistencia = null;
	/**
	 * These three fields hold the nearest event found by the last alertaEventosProximosDias call.
	 * They are not cleared when no event is found, and two calls on the same instance overwrite
	 * each other's result.
	 */
	private String eventoMasCercano;
	private Timestamp fechaIniEventoCercano;
	private Timestamp fechaFinEventoCercano;

	public ControlCalendario(Persistencia persistencia) {
		this.persistencia = persistencia;
	}
	
	
	
	/**
	 * Consulta todos los eventos generados en un aula dada durante un determinado periodo de tiempo,
	 * incluyendo los eventos personales de evaluaciones y actividades. 
	 * 
	 *@param eventosDe nivel del aula
	 *@param idAula id de la organizacion, aula o grupo
	 *@param idPersona id de la persona que accede al calendario
	 *@param fechaDesde fecha de inicio del periodo
	 *@param fechaHasta fecha de fin del periodo
	 *@param eventosEvaluaciones indica si el usuario debe acceder a los eventos de evaluaciones
	 *@param eventosActividades indica si el usuario debe acceder a los eventos de actividades
	 *@return lista de los eventos que ocurren en el periodo de tiempo indicado
	 *@throws Exception
	 */
	public Vector obtenerEventosCalendario(String eventosDe, Long idAula, Long idPersona, Timestamp fechaDesde, Timestamp fechaHasta, boolean eventosEvaluaciones, boolean eventosActividades) throws Exception {
		try {
			Vector eventosCalendario = new Vector();
			ControlAula controlAula = new ControlAula(persistencia);
			Long idCalendario = null;
			Aula a = controlAula.getAulaDelNivel(idAula, eventosDe);
			Calendario c = a.getCalendario();
			if(c!=null) { idCalendario = c.getId(); }
			// An aula gets its calendar when its first event is stored, so an aula with no
			// calendar has no events and yields an empty list.
			if (idCalendario == null) {
				return  new Vector();
			}
			
			String imports = "import java.sql.Timestamp";			
			String parametros = "java.sql.Timestamp fechaDesde,java.sql.Timestamp fechaHasta,java.sql.Timestamp fechaHoy";
			
			String filtro = new StringBuffer(" comunicacion.id == ").append(idCalendario)
				.append(" & eliminado==false & fechaEvento >= fechaDesde & fechaEvento <= fechaHasta").toString();

			// A publication by someone else is visible as follows: SIEMPRE always;
			// FECHAS_INICIO_FIN while fechaApertura <= today <= fechaCierre; DESDE_FECHA from
			// fechaApertura on; HASTA_FECHA up to fechaCierre. The author's own events skip this
			// test and the draft test.
			String filtroFechas = new StringBuffer(" && ((publicacion.tipoPublicacion==\"").append(TIPO_PUBLICACION.SIEMPRE).append("\") || ")
				.append(" (publicacion.tipoPublicacion==\"").append(TIPO_PUBLICACION.FECHAS_INICIO_FIN)
				.append("\" && publicacion.fechaApertura <=fechaHoy  && fechaHoy<=publicacion.fechaCierre )  || ")
				.append(" (publicacion.tipoPublicacion==\"").append(TIPO_PUBLICACION.DESDE_FECHA)
				.append("\" && publicacion.fechaApertura <=fechaHoy )  || ")
				.append(" (publicacion.tipoPublicacion==\"").append(TIPO_PUBLICACION.HASTA_FECHA)
				.append("\" && fechaHoy<=publicacion.fechaCierre )) ").toString();
			
			filtro = new StringBuffer(filtro).append(" & ((tipoEvento == null || tipoEvento==\"").append(TIPO_EVENTO.EVALUACIONES)
					.append("\" || (tipoEvento.indexOf(\"").append(TIPO_EVENTO.ACTIVIDADES)
					.append("\")>= 0)) && ((persona.id == ").append(idPersona).append(") || (persona.id != ").append(idPersona)
					.append(" && publicacion.borrador == ").append(false)
					.append(filtroFechas)
					.append(")").append(")").toString();	
			if(eventosEvaluaciones && eventosActividades)
				filtro = new StringBuffer(filtro).append("|| ((tipoEvento.indexOf(\"").append(TIPO_EVENTO.PERS_EVAL)
						.append("\")>= 0 || tipoEvento.indexOf(\"").append(TIPO_EVENTO.PERS_ACTIV)
						.append("\")>= 0) && persona.id == ")
						.append(idPersona).append(" && publicacion.borrador == ").append(false).append("))")
						.toString();		
			else if(eventosEvaluaciones)
				filtro = new StringBuffer(filtro).append("|| (tipoEvento.indexOf(\"").append(TIPO_EVENTO.PERS_EVAL)
						.append("\")>= 0 && persona.id == ")
						.append(idPersona).append(" && publicacion.borrador == ").append(false).append("))")
						.toString();
			else if(eventosActividades) 
				filtro = new StringBuffer(filtro).append("|| (tipoEvento.indexOf(\"").append(TIPO_EVENTO.PERS_ACTIV)
						.append("\")>= 0 && persona.id == ")
						.append(idPersona).append(" && publicacion.borrador == ").append(false).append("))")
						.toString();
			else 
				filtro = new StringBuffer(filtro).append(")")
						.toString();
				
			Timestamp fechaHoy = Utils.hoySqlDate();
			eventosCalendario = persistencia.getObjectosPorClase("persistencia.dominio.Texto", "fechaEvento  descending", filtro,  "", parametros, fechaDesde,fechaHasta,fechaHoy);
		
			return eventosCalendario;

		} catch (Exception ee) {	
					
			// Errors are reported through Utils.generarExcepcion and an empty Vector is returned,
			// the same result as having no events.
			String nombreClase = new StringBuffer(getClass().getSimpleName()).append(".java").toString();
			Utils.generarExcepcion( ee, nombreClase, "obtenerEventosCalendario");
			return new Vector();
		}
	}

	
	/**
	 * Consulta todos los eventos generados en un aula durante un determinado periodo de tiempo. 
	 * 
	 *@param eventosDe nivel del aula
	 *@param idAula id de la organizacion, aula o grupo
	 *@param fechaDesde fecha de inicio del periodo
	 *@param fechaHasta fecha de fin del periodo
	 *@return lista de los eventos que ocurren en el periodo de tiempo indicado
	 *@throws Exception
	 */
	@Override	
	public Vector obtenerEventosCalendario(String eventosDe, Long idAula, Timestamp fechaDesde, Timestamp fechaHasta) throws Exception {
		try {
			Vector eventosCalendario = new Vector();
			ControlAula controlAula = new ControlAula(persistencia);
			Long idCalendario = null;
			Aula a = controlAula.getAulaDelNivel(idAula, eventosDe);
			Calendario c = a.getCalendario();
			if(c!=null) { idCalendario = c.getId(); }
			if (idCalendario == null) {
				return  new Vector();
			}
			
			String imports = "import java.sql.Timestamp";
			
			String parametros = "";

			String filtro = new StringBuffer(" comunicacion.id == ").append(idCalendario).append(" & eliminado==false").toString();
			if (fechaDesde != null) {
				filtro = new StringBuffer(filtro).append(" & fechaEvento >= fechaDesde").toString();
				parametros = "java.sql.Timestamp fechaDesde";
			}
			if (fechaHasta != null) {
				filtro = new StringBuffer(filtro).append(" & fechaEvento <= fechaHasta").toString();
				// A comma is inserted only when fechaDesde was already declared, so parametros
				// stays a valid declaration list in all three cases.
				if(parametros.compareTo("")==0)
					parametros = new StringBuffer(parametros).append("java.sql.Timestamp fechaHasta").toString();
				else
					parametros = new StringBuffer(parametros).append(", java.sql.Timestamp fechaHasta").toString();
			}
			filtro = new StringBuffer(filtro).append(" & (tipoEvento == null || tipoEvento==\"").append(TIPO_EVENTO.EVALUACIONES)
					.append("\" || (tipoEvento.indexOf(\"").append(TIPO_EVENTO.ACTIVIDADES).append("\")>= 0)) ")
					.toString();
			// Values bind by position to the names declared in parametros. When only fechaHasta is
			// given, parametros declares just fechaHasta, so it has to go first: the arguments
			// become (fechaHasta, null, null).
			if(fechaDesde != null || fechaHasta != null)
				eventosCalendario = persistencia.getObjectosPorClase("persistencia.dominio.Texto", "fechaEvento  descending", filtro,  "", parametros, fechaDesde != null ? fechaDesde : fechaHasta, fechaDesde != null ? fechaHasta : null, null);
			else
				eventosCalendario = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "fechaEvento  descending", filtro);

			return eventosCalendario;

		} catch (Exception ee) {	
					
			String nombreClase = new StringBuffer(getClass().getSimpleName()).append(".java").toString();
			Utils.generarExcepcion( ee, nombreClase, "obtenerEventosCalendario");
			return new Vector();
		}
	}
	

	/**
	 * Consulta todos los eventos personales generados por la persona dada durante un determinado periodo de tiempo. 
	 * 
	 *@param idPersona id de la persona
	 *@param fechaDesde fecha de inicio del periodo
	 *@param fechaHasta fecha de fin del periodo
	 *@return lista con los eventos personales generados por la persona en el periodo indicado
	 *@throws Exception
	 */
	public Vector obtenerEventosPersonales(Long idPersona, Timestamp fechaDesde, Timestamp fechaHasta) throws Exception {
		try {
			Vector eventosCalendario = new Vector();
			
			String parametros = "";
			
			String filtro = new StringBuffer(" persona.id == ").append(idPersona).toString();
			if (fechaDesde != null) {
				filtro = new StringBuffer(filtro).append(" & fechaEvento >= fechaDesde").toString();
				parametros = "java.sql.Timestamp fechaDesde";
			}
			if (fechaHasta != null) {
				filtro = new StringBuffer(filtro).append(" & fechaEvento <= fechaHasta").toString();
				if(parametros.compareTo("")==0)
					parametros = new StringBuffer(parametros).append("java.sql.Timestamp fechaHasta").toString();
				else
					parametros = new StringBuffer(parametros).append(", java.sql.Timestamp fechaHasta").toString();
			}
			// Personal events are selected by owner and PERSONALES type only, with no calendar
			// condition.
			filtro = new StringBuffer(filtro).append(" & tipoEvento==\"").append(TIPO_EVENTO.PERSONALES).append("\" ").toString();
			if(fechaDesde != null || fechaHasta != null)
				eventosCalendario = persistencia.getObjectosPorClase("persistencia.dominio.Texto", "fechaEvento  descending", filtro,  "", parametros, fechaDesde != null ? fechaDesde : fechaHasta, fechaDesde != null ? fechaHasta : null, null);
			else
				eventosCalendario = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto", "fechaEvento  descending", filtro);

			
			return eventosCalendario;
		} catch (Exception ee) {	
			String nombreClase = new StringBuffer(getClass().getSimpleName()).append(".java").toString();
			Utils.generarExcepcion( ee, nombreClase, "obtenerEventosPersonales");
			return new Vector();
		}
	}

	
	/**
	 * Determina si hay algun evento programado para el aula dada antes de 'N' dias después de la fecha actual,
	 * donde N es la cantidad de dias de alerta configurada en el curso (10 si no esta configurada).  
	 * 
	 * 
	 *@param idAula id del aula
	 *@param idPersona id de la persona que accede al calendario
	 *@param nivel nivel del aula
	 *@param idComision id de la comision
	 *@return la cantidad de dias que faltan para que se produzca el evento indicado, -1 si no existe un evento
	 *proximo.
	 *
	 *@throws Exception
	 */
	public int alertaEventosProximosDias(Long idAula, Long idPersona, String nivel, Long idComision) throws Exception {
		// -1 is returned when there is no calendar, no event in the window, or any failure.
		int diferencia = -1;
		try {
			Long idCalendario = null;
			String filtroCalendario="";
			// An id that belongs to a Grupo uses only the group's calendar, whatever nivel says. A
			// group with no calendar fails at getId, and the catch block returns -1.
			if(persistencia.existeObjetoPorId("persistencia.dominio.Grupo", idAula)) {
				ControlGrupo controlGrupo = new ControlGrupo(persistencia);
				Grupo grupo = controlGrupo.getGrupo(idAula);
				idCalendario = grupo.getCalendario().getId();
				filtroCalendario = new StringBuffer("comunicacion.id == ").append(idCalendario).toString();
			}	else {
				ControlAula controlAula = new ControlAula(persistencia);
				
				// At course and comision level, the course calendar is combined with comision
				// calendars. A course uses every comision of the person; a comision uses only
				// idComision.
				if(nivel.compareTo(TIPO_AULAS.CURSO)==0 || nivel.compareTo(TIPO_AULAS.COMISION)==0) {
					
					Calendario calendarioCurso = controlAula.getCurso(idAula).getCalendario();
					if(calendarioCurso!=null) {
						filtroCalendario = new StringBuffer(" || comunicacion.id == ").append(calendarioCurso.getId()).toString();
					}
					if(nivel.compareTo(TIPO_AULAS.CURSO)==0) {
						Vector comisiones = controlAula.getComisionesPersona(idAula, idPersona);
						for(int k=0;k<comisiones.size();k++) {
							Comision com = (Comision)comisiones.elementAt(k);
							if(com.getCalendario()!=null) {
								filtroCalendario = new StringBuffer(filtroCalendario).append(" || comunicacion.id == ").append(com.getCalendario().getId()).toString();
							}
						}
					}
					else if(nivel.compareTo(TIPO_AULAS.COMISION)==0) {
						Comision com = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", idComision);
						if(com.getCalendario()!=null) {
							filtroCalendario = new StringBuffer(filtroCalendario).append(" || comunicacion.id == ").append(com.getCalendario().getId()).toString();
						}
					}
					// un calendario se crea con su primer evento: sin calendarios no hay eventos proximos
					if(filtroCalendario.compareTo("")==0)
						return diferencia;
					// Every clause built above starts with " || ", so dropping the first 4
					// characters removes the leading operator. For example, " || comunicacion.id
					// == 5 || comunicacion.id == 7" becomes "(comunicacion.id == 5 ||
					// comunicacion.id == 7)". A clause added without that prefix would lose its
					// first characters.
					filtroCalendario = new StringBuffer("(").append(filtroCalendario.substring(4)).append(")").toString();
				} else {
	
					Calendario calendarioOrganizacion = controlAula.getOrganizacion(idAula).getCalendario();
					if(calendarioOrganizacion==null)
						return diferencia;
					filtroCalendario = new StringBuffer("comunicacion.id == ").append(calendarioOrganizacion.getId()).toString();
				}
			}
	
			String imports = "import java.sql.Timestamp";
			String parametros = new StringBuffer()
					.append("java.sql.Timestamp fechaHoy ,java.sql.Timestamp fechaNDiasDespues").toString();
			// The lower bound is the start of today, so events earlier today still count and give
			// a result of 0 days.
			Timestamp fechaHoy = Utils.comienzoDia(Utils.hoySqlDate());
			AulaCompuesta curso = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta", idAula);
			// A stored 0 means the course has no alert setting, so 10 days are used.
			int cantDiasCalendario = curso.getCantDiasAlertaCalendario();
			//si el curso no tiene configurada la cantidad de dias se usan 10 por defecto.
			if(cantDiasCalendario==0)
				cantDiasCalendario = 10;
			// 86400000 is the number of milliseconds in a day. The long literal keeps the product
			// from overflowing int: 25 days would be 2,160,000,000, above the int maximum of
			// 2,147,483,647. The upper bound counts from the current moment, while the lower bound
			// is the start of today.
			Timestamp fechaDiezNDiasDespues = new Timestamp(86400000L*cantDiasCalendario + new Date().getTime());

			String filtro = new StringBuffer(filtroCalendario).append(" && eliminado == false && generarAlerta == true ").toString();
			// Only events marked generarAlerta with a non-draft publicacion count. The publication
			// date window is not checked here.
			filtro = new StringBuffer(filtro).append(" && fechaEvento >= fechaHoy && fechaEvento <= fechaNDiasDespues && publicacion!=null && publicacion.borrador ==false ").toString();
			
			Vector textos = persistencia.getObjectosPorClase("persistencia.dominio.Texto", "fechaEvento ascending", filtro, "",parametros, fechaHoy,fechaDiezNDiasDespues,null);
			// The results are sorted by fechaEvento ascending, so element 0 is the nearest event.
			// Its title and dates are stored in this instance for the getters.
			if (textos.size() > 0) {
				Texto eventoMasCercano = (Texto)textos.elementAt(0);
				Timestamp fechaPrimerEvento = Utils.comienzoDia(eventoMasCercano.getFechaEvento());
				setEventoMasCercano(eventoMasCercano.getTitulo());
				setFechaIniEventoCercano(eventoMasCercano.getFechaEvento());
				setFechaFinEventoCercano(eventoMasCercano.getFechaFinEvento());
				// Both instants are at the start of a day, so the long division already yields
				// whole days. An event three days ahead gives 259,200,000 / 86,400,000 = 3.
				int diferenciaDias = new Float((fechaPrimerEvento.getTime() - fechaHoy.getTime())/86400000L).intValue();
				diferencia = diferenciaDias;
				
			} else
				diferencia = -1;
	
			
		} catch (Exception ee) {	
			String nombreClase = new StringBuffer(getClass().getSimpleName()).append(".java").toString();
			Utils.generarExcepcion( ee, nombreClase, "alertaEventosProximosDias");
		}
		return diferencia;
	}

	public void setEventoMasCercano(String eventoMasCercano) {
		this.eventoMasCercano = eventoMasCercano;
		
	}	

	public String getEventoMasCercano() {
		return eventoMasCercano;
	}	

	
	
	/**
	 * Habilita para que se pueda visualizar en el calendario el aula indicada. 
	 * 
	 *@param idPersona id de la persona
	 *@param tipoIdAula tipo y id del aula
	 *@param idAulaActual id del aula en la que se encuentra el usuario
	 *
	 *@throws Exception
	 */
	public void habilitarVisualizacionAula(Long idPersona, String tipoIdAula, Long idAulaActual) throws Exception {
		
		try {

			Aula aula = ((Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaActual));
			Persona persona = ((Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona));
			ConfiguracionPersonal configuracionPersonal = persona.getConfiguracionPersonal();
			// The personal configuration is created on first use and made persistent before it is
			// linked to the person.
			if(configuracionPersonal==null) {
				configuracionPersonal = new ConfiguracionPersonal();
				persistencia.hacerPersistente(configuracionPersonal);
				persona.setConfiguracionPersonal(configuracionPersonal);
			}
			Vector confPorAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionPorAula","configuracionPersonal.id=="+configuracionPersonal.getId()+" && aula.id=="+idAulaActual);
			ConfiguracionPorAula configAula = null;
			// There is one ConfiguracionPorAula per configuration and aula. Only the first match
			// is used, and a new one starts with the grey personal color.
			if(confPorAula.size()==0) {
				configAula = new ConfiguracionPorAula();
				persistencia.hacerPersistente(configAula);
				configAula.setConfiguracionPersonal(configuracionPersonal);
				configAula.setAula(aula);
				configAula.setColorCalendarioPersonal("D4D4D4");
			} else {
				configAula = (ConfiguracionPorAula)confPorAula.elementAt(0);
			}
			
			// A null tipoIdAula means the personal calendar is being viewed.
			if(tipoIdAula == null) {
				//entro aca si se esta viendo el calendario personal
				configAula.setMostrarCalendarioPersonal(true);
			} else {
				// tipoIdAula has the form "<nivel>-<id>", for example "Com-42". A value without
				// '-' fails at datosAula[1] and ends in the catch block.
				String[] datosAula = tipoIdAula.split("-");
				String nivel = datosAula[0];
				Long idAulaV = new Long(datosAula[1]);
				Aula aulaV = ((Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAulaV));
				Vector confCalendario = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionCalendario","configuracionPorAula.id=="+configAula.getId()+" && aula.id=="+idAulaV);
				ConfiguracionCalendario configCalend = null;
				if(confCalendario.size()==0) {
					configCalend = new ConfiguracionCalendario();
					persistencia.hacerPersistente(configCalend);
					configCalend.setConfiguracionPorAula(configAula);
					configCalend.setAula(aulaV);
					String colorDef = "";
					if(nivel.compareTo("Org")==0) 
						colorDef="F5F6CE";
					if(nivel.compareTo(NIVEL.AULA)==0)
						colorDef="F6CEEC";
					if(nivel.compareTo("Com")==0) {
						ControlAula controlAula = new ControlAula(persistencia);
						Vector comisiones = controlAula.getComisionesDelAula(aulaV.getId());
						// A comision of an aula with a single comision gets the aula color, so it
						// looks the same as its aula. Only aulas with several comisiones get a
						// separate color.
						if(comisiones.size()>1) 
							colorDef="D8F6CE";
						else
							colorDef="F6CEEC";
					}
					if(nivel.compareTo(NIVEL.GRUPO)==0)
						colorDef="CEF6EC";
					configCalend.setColor(colorDef);
				} else {
					configCalend = (ConfiguracionCalendario)confCalendario.elementAt(0);
				}
				// Visibility is forced on even for an existing configuration, and its stored color
				// is kept.
				configCalend.setMostrar(true);

			}			
			
			
		} catch (Exception ee) {	
			String nombreClase = new StringBuffer(getClass().getSimpleName()).append(".java").toString();
			Utils.generarExcepcion( ee, nombreClase, "habilitarVisualizacionAula");
		}
	
	}


	
	/**
	 * Agrega/modifica los datos de un evento, eventualmente el evento puede estar asociado a un archivo.
	 * Se considera un evento personal si no se indica el aula.
	 *  
	 *@param idPersona id de la persona
	 *@param idTexto id del texto
	 *@param tipoIdAula tipo y id del aula
	 *@param tituloTexto título del texto
	 *@param contenidoTexto contenido del texto
	 *@param fechaHoraInicio fecha y hora de inicio del evento
	 *@param eventoPlazo indica si el evento es por un determinado tiempo o no
	 *@param fechaHoraFin fecha y hora de fin del evento
	 *@param idAulaActual id del aula en la que se encuentra el usuario
	 *@param generarAlerta indica si se generará alerta
	 *@param archivos archivos a adjuntar
	 *@param historial indica si se usa la carpeta de historial
	 *@param eliminarAdjunto indica si se eliminará o no el archivo
	 *@param borrador indica si la publicacion es un borrador
	 *@param tipoPublicacion tipo de publicacion
	 *@param fechaInicio fecha de apertura de la publicacion
	 *@param fechaFin fecha de cierre de la publicacion
	 *@return id del {@link Texto} del evento
	 *@throws Exception
	 */	
	@SuppressWarnings("unchecked")
	public Long agregarModificarEvento(Long idPersona, Long idTexto, String tipoIdAula, String tituloTexto, String contenidoTexto, Timestamp fechaHoraInicio, boolean eventoPlazo, Timestamp fechaHoraFin, Long idAulaActual, boolean generarAlerta, Vector archivos, boolean historial, String eliminarAdjunto, boolean borrador, String tipoPublicacion, Timestamp fechaInicio, Timestamp fechaFin) throws Exception{
		try {
			Comunicacion comunicacion = null;
			Persona persona = null;
			Texto texto = null;
			
			// A missing Texto is created with idPersona as its owner. An existing one keeps its
			// original author, and the author's folder is used for personal attachments.
			if(!persistencia.existeObjetoPorId("persistencia.dominio.Texto", idTexto)) {
				texto = new Texto();
				texto.setFecha(Utils.hoySqlDate());
			
				persistencia.hacerPersistente(texto);
				persona = ((Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona));
				texto.setPersona(persona);

				
			} else {
				texto = (Texto)persistencia.getObjectoPorId("persistencia.dominio.Texto", idTexto);
				persona = texto.getPersona();
			}
			
				
			String pathArchivoAbsoluto="";
			String generadoPor = "";
			String idsGenera = "";
			
			if(tipoIdAula != null) {
				//entro aca si se esta visualizando el calendario de un aula.
				String[] datosAula = tipoIdAula.split("-");
				String nivel = datosAula[0];
				Long idAula = new Long(datosAula[1]);
				
				
				if(nivel.compareTo(NIVEL.GRUPO)!=0) {
					Aula a = ((Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula));
					comunicacion = a.getCalendario();
					// An aula without a calendar gets a new Calendario, which is then linked to
					// the aula. A group gets one only when it had none.
					if(comunicacion==null) {
						comunicacion = new Calendario();
					}
					a.setCalendario((Calendario)comunicacion);
					comunicacion = a.getCalendario();
					
					// A Comision stores its files under its AulaCompuesta folder. Groups use the
					// folder of the aula the user is in.
					Long idAulaArch = idAula;
					if(nivel.compareTo("Com")==0)
						idAulaArch = a.getAulaCompuesta().getId();
					
					
					pathArchivoAbsoluto = getPathCarpetaArchivosRecurso(true, idAulaArch, historial);
				} else {
					Grupo grupo = ((Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", idAula));
					comunicacion = grupo.getCalendario();
					if(comunicacion==null) {
						comunicacion = new Calendario();
						grupo.setCalendario((Calendario)comunicacion);
					}
					comunicacion = grupo.getCalendario();
					
					pathArchivoAbsoluto = getPathCarpetaArchivosRecurso(true, idAulaActual, historial);
				}
				
				
				texto.setComunicacion(comunicacion);
				// Aula events carry a null tipoEvento. The queries above treat null as an ordinary
				// aula event.
				texto.setTipoEvento(null);
				
				generadoPor = TIPO_PUBLICACION.GENERADA_POR_CALENDARIO;
				// idsGenera is the Texto id alone for aula events and "<idTexto>_<idPersona>" for
				// personal ones, for example "15_7". The id must already exist, which is why the
				// Texto was made persistent first.
				idsGenera = texto.getId().toString();
			} else {
				//entro aca cuando se esta viendo el propio calendario personal
				pathArchivoAbsoluto = getPathMiCarpeta_Calendario(persona.getNumeroDoc(), persona.getId().toString(), true);
				texto.setTipoEvento(TIPO_EVENTO.PERSONALES);
				texto.setComunicacion(null);
				
				generadoPor = TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_PERSONAL;
				idsGenera = new StringBuffer(texto.getId().toString()).append("_").append(texto.getPersona().getId()).toString();
				// Personal events skip drafts; the caller's borrador value is ignored.
				borrador = false; //Evento personal se publica directamente.
			}

			// "SI" only unlinks the Archivo from the Texto. The file and its record are left as
			// they are here.
			if((eliminarAdjunto!=null)&&(eliminarAdjunto.compareTo("SI")==0))
				if(texto.getArchivo()!=null) {
					texto.setArchivo(null);
				}


			// archivos must not be null. Only the first Archivo returned is kept, and it replaces
			// any attachment already linked.
			if(!archivos.isEmpty()) {
					ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
					try {
						Vector resultados = new Vector();
						if (archivos.size() > 0) {
							resultados = controlMultiplesAdjuntos.almacenarUnicoAdjuntoNuevo(archivos, persona, pathArchivoAbsoluto, ARCHIVO_DE.CALENDARIO);
							Archivo archivo = (Archivo) resultados.elementAt(0);
							boolean estadoPsicologico = Boolean.parseBoolean((String) resultados.elementAt(1));// El atributo esPsicologico no se
																							// utiliza
							texto.setArchivo(archivo);
						}
					} catch (Exception e) {
						e.printStackTrace();
						throw e;
					}
			}

			texto.setFechaEvento(fechaHoraInicio);
			// The end date is kept only for events with a duration; otherwise it is cleared.
			if(eventoPlazo)
				texto.setFechaFinEvento(fechaHoraFin);
			else
				texto.setFechaFinEvento(null);
			texto.setTitulo(ManejoString.transformaSimbolosAHTML(tituloTexto));
			texto.setContenido(ManejoString.transformaSimbolosAHTML(contenidoTexto));
			texto.setGenerarAlerta(generarAlerta);
			
			// A new publicacion records generadoPor and idsGenera once. Later edits change only
			// draft, type and dates, so the origin set at creation is kept.
			if(texto.getPublicacion()==null){
				Publicacion publicacion = new Publicacion();
				publicacion.setBorrador(borrador);
				publicacion.setTipoPublicacion(tipoPublicacion);
				publicacion.setFechaApertura(fechaInicio);
				publicacion.setFechaCierre(fechaFin);
				publicacion.setGeneradoPor(generadoPor);
				publicacion.setIdsGenera(idsGenera);
				persistencia.hacerPersistente(publicacion);
				texto.setPublicacion(publicacion);
			} else {
				texto.getPublicacion().setBorrador(borrador);
				texto.getPublicacion().setTipoPublicacion(tipoPublicacion);
				texto.getPublicacion().setFechaApertura(fechaInicio);
				texto.getPublicacion().setFechaCierre(fechaFin);
			}

			
			return texto.getId();
		} catch (Exception ee) {	
			String nombreClase = new StringBuffer(getClass().getSimpleName()).append(".java").toString();
			Utils.generarExcepcion( ee, nombreClase, "agregarModificarEvento");
			// Any failure is reported through Utils.generarExcepcion and returns null instead of
			// an id.
			return null;
		}
	}

	/**
	 * Agrega los datos del evento repetido cada cierta cantidad de semanas, en los dias de la semana indicados.
	 * Se considera un evento personal si no se indica el aula.
	 *  
	 *@param idPersona id de la persona
	 *@param idTexto id del texto
	 *@param tipoIdAula tipo y id del aula
	 *@param tituloTexto título del texto
	 *@param contenidoTexto contenido del texto
	 *@param fechaHoraInicio fecha y hora de inicio del evento
	 *@param eventoPlazo indica si el evento es por un determinado tiempo o no
	 *@param fechaHoraFin fecha y hora de fin del evento
	 *@param idAulaActual id del aula en la que se encuentra el usuario
	 *@param generarAlerta indica si se generará alerta
	 *@param repiteCada cada cuantas semanas se repetirá el evento
	 *@param fInicio fecha con la que comienzan las repeticiones
	 *@param tipoFinal tipo de fin que tendrá la repetición
	 *@param termina fecha de fin o cantidad de repeticiones
	 *@param diaDom indica si se repetirá el domingo
	 *@param diaLun indica si se repetirá lunes
	 *@param diaMar indica si se repetirá martes
	 *@param diaMie indica si se repetirá miercoles
	 *@param diaJue indica si se repetirá jueves
	 *@param diaVie indica si se repetirá viernes
	 *@param diaSab indica si se repetirá sabados
	 *@param archivos archivos a adjuntar
	 *@param historial indica si se usa la carpeta de historial
	 *@param borrador indica si la publicacion es un borrador
	 *@param tipoPublicacion tipo de publicacion
	 *@param fechaInicio fecha de apertura de la publicacion
	 *@param fechaFin fecha de cierre de la publicacion
	 *@return id del {@link EventoRepeticion} creado
	 *@throws Exception
	 */
	@SuppressWarnings("unchecked")	
	public Long agregarEventoSemana(Long idPersona, Long idTexto, String tipoIdAula, String tituloTexto, String contenidoTexto, Timestamp fechaHoraInicio, boolean eventoPlazo, Timestamp fechaHoraFin, Long idAulaActual, boolean generarAlerta, int repiteCada, Timestamp fInicio, String tipoFinal, String termina, boolean diaDom, boolean diaLun, boolean diaMar, boolean diaMie, boolean diaJue, boolean diaVie, boolean diaSab, Vector archivos, boolean historial, boolean borrador, String tipoPublicacion, Timestamp fechaInicio, Timestamp fechaFin) throws Exception{
		try {
			Comunicacion comunicacion = null;
			String tipoEvento= null;
			Persona persona = null;
			persona = ((Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona));

			
			String pathArchivoAbsoluto="";
			
			String generadoPor = "";
			String idsGenera = "";
			
			if(tipoIdAula != null) {
				//entro aca si se esta visualizando el calendario de un aula.
				String[] datosAula = tipoIdAula.split("-");
				String nivel = datosAula[0];
				Long idAula = new Long(datosAula[1]);
				
				
				if(nivel.compareTo(NIVEL.GRUPO)!=0) {
					Aula a = ((Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula));
					comunicacion = a.getCalendario();
					if(comunicacion==null) {
						comunicacion = new Calendario();
					}
					a.setCalendario((Calendario)comunicacion);
					comunicacion = a.getCalendario();
					
					Long idAulaArch = idAula;
					if(nivel.compareTo("Com")==0)
						idAulaArch = a.getAulaCompuesta().getId();
					
					
					pathArchivoAbsoluto = getPathCarpetaArchivosRecurso(true, idAulaArch, historial);
				} else {
					Grupo grupo = ((Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", idAula));
					comunicacion = grupo.getCalendario();
					if(comunicacion==null) {
						comunicacion = new Calendario();
						grupo.setCalendario((Calendario)comunicacion);
					}
					comunicacion = grupo.getCalendario();
					
					pathArchivoAbsoluto = getPathCarpetaArchivosRecurso(true, idAulaActual, historial);
				}
				generadoPor = TIPO_PUBLICACION.GENERADA_POR_CALENDARIO;
			} else {
				//entro aca cuando se esta viendo el propio calendario personal
				tipoEvento = TIPO_EVENTO.PERSONALES;
				pathArchivoAbsoluto = getPathMiCarpeta_Calendario(persona.getNumeroDoc(), persona.getId().toString(), true);
				generadoPor = TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_PERSONAL;
				// The suffix carries the person id; the Texto id is prefixed per event at
				// creation.
				idsGenera = new StringBuffer("_").append(idPersona).toString();
				borrador = false; //Evento personal se publica directamente.
			}

			Archivo archivo = null;
			if(!archivos.isEmpty()) {
				ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
				Vector resultados = new Vector();
				if (archivos.size() > 0) {
					resultados = controlMultiplesAdjuntos.almacenarUnicoAdjuntoNuevo(archivos, persona, pathArchivoAbsoluto, ARCHIVO_DE.CALENDARIO);
					archivo = (Archivo) resultados.elementAt(0);
					boolean estadoPsicologico = Boolean.parseBoolean((String) resultados.elementAt(1));// El atributo esPsicologico no se
																					// utiliza
				}
			}
			// The EventoRepeticion is made persistent before the Textos point to it. Every Texto
			// created below shares this record and the same Archivo.
			EventoRepeticion evRep = new EventoRepeticion();
			persistencia.hacerPersistente(evRep);
			evRep.setTipoRepeticion(TIPO_EVENTO_REPETICION.TIPO_REPETICION_SEMANA);
			evRep.setRepiteCada(repiteCada);
			evRep.setFechaInicio(fInicio);
			evRep.setTipoFinalizacion(tipoFinal);
			int cantRepet= 0;
			Timestamp fechaLimRep = null;
			// An empty or null count leaves cantRepet at 0. The first end check then stops the
			// loop, so at most one event is created.
			if((tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_REPETICIONES)==0)&&(termina!=null)&&(termina.compareTo("")!=0)) {
				cantRepet = Integer.parseInt(termina);
			}
			// The four characters after the last '/' of termina are taken as the year; month and
			// day come from Utils.getMes and Utils.getDia. The limit is 23:59:59 of that day, so
			// events on the last day still fall before it.
			if((tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_FECHA)==0)&&(termina!=null)&&(termina.compareTo("")!=0)) {
				int ult2 = termina.lastIndexOf("/");
				String fin = new StringBuffer(termina.substring(ult2+1, ult2+5)).append("-").append(Utils.getMes(termina)).append("-").append(Utils.getDia(termina)).toString();
				fechaLimRep = Timestamp.valueOf(new StringBuffer(fin).append(" 23:59:59.0").toString());
			}
			evRep.setFechaLimite(fechaLimRep);
			evRep.setCantRepeticiones(cantRepet);
			evRep.setRepDom(diaDom);
			evRep.setRepLun(diaLun);
			evRep.setRepMar(diaMar);
			evRep.setRepMie(diaMie);
			evRep.setRepJue(diaJue);
			evRep.setRepVie(diaVie);
			evRep.setRepSab(diaSab);

			boolean crear = true;
			int cantCreaciones = 0;
			int contadorProvisorio = 0;
			// These copies drop nanoseconds and act as the start of the current week block.
			// fechaHoraInicio and fechaHoraFin are moved day by day and re-copied from them each
			// week. fechaHoraFin must be non-null here even when eventoPlazo is false.
			Timestamp iniEvSem =  new Timestamp(fechaHoraInicio.getYear(), fechaHoraInicio.getMonth(), fechaHoraInicio.getDate(), fechaHoraInicio.getHours(), fechaHoraInicio.getMinutes(), fechaHoraInicio.getSeconds(),0);
			Timestamp finEvSem =  new Timestamp(fechaHoraFin.getYear(), fechaHoraFin.getMonth(), fechaHoraFin.getDate(), fechaHoraFin.getHours(), fechaHoraFin.getMinutes(), fechaHoraFin.getSeconds(),0);
			// The cap counts week blocks, not events, so at most 100 blocks of 7 days are scanned.
			// It also ends the loop when tipoFinal is neither end type.
			while(crear && contadorProvisorio<100) {
				contadorProvisorio++;
				fechaHoraInicio =  new Timestamp(iniEvSem.getYear(),iniEvSem.getMonth(),iniEvSem.getDate(),iniEvSem.getHours(),iniEvSem.getMinutes(),iniEvSem.getSeconds(),0);
				fechaHoraFin =  new Timestamp(finEvSem.getYear(),finEvSem.getMonth(),finEvSem.getDate(),finEvSem.getHours(),finEvSem.getMinutes(),finEvSem.getSeconds(),0);
			
				for(int i=0; i<7&&crear;i++) {
					// getDay follows java.util.Date: 0 is Sunday through 6 is Saturday. Because &&
					// binds tighter than ||, each day pairs with its own flag.
					if(((fechaHoraInicio.getDay() == 0) && (diaDom)) || 
						(fechaHoraInicio.getDay() == 1) && (diaLun) || 
						(fechaHoraInicio.getDay() == 2) && (diaMar) ||
						(fechaHoraInicio.getDay() == 3) && (diaMie) ||
						(fechaHoraInicio.getDay() == 4) && (diaJue) ||
						(fechaHoraInicio.getDay() == 5) && (diaVie) ||
						(fechaHoraInicio.getDay() == 6) && (diaSab) ) {
						
						Texto texto = new Texto();
						texto.setFecha(Utils.hoySqlDate());
					
						persistencia.hacerPersistente(texto);
						texto.setPersona(persona);
						texto.setComunicacion(comunicacion);
						texto.setTipoEvento(tipoEvento);

						texto.setFechaEvento(fechaHoraInicio);
						if(eventoPlazo)
							texto.setFechaFinEvento(fechaHoraFin);
						else
							texto.setFechaFinEvento(null);
						texto.setTitulo(ManejoString.transformaSimbolosAHTML(tituloTexto));
						texto.setContenido(ManejoString.transformaSimbolosAHTML(contenidoTexto));
						texto.setGenerarAlerta(generarAlerta);
						texto.setEventoRepeticion(evRep);
						

						texto.setArchivo(archivo);

												
						Publicacion publicacion = new Publicacion();
						publicacion.setBorrador(borrador);
						publicacion.setTipoPublicacion(tipoPublicacion);
						publicacion.setFechaApertura(fechaInicio);
						publicacion.setFechaCierre(fechaFin);
						publicacion.setGeneradoPor(generadoPor);
						// Each repetition gets its own publicacion, and idsGenera becomes its
						// Texto id followed by the suffix built above. That is the id alone for
						// aulas, or "15_7" for the personal calendar.
						publicacion.setIdsGenera(new StringBuffer().append(texto.getId()).append(idsGenera).toString());
						persistencia.hacerPersistente(publicacion);
						texto.setPublicacion(publicacion);
						


						cantCreaciones++;
					}
					fechaHoraInicio.setDate(fechaHoraInicio.getDate()+1);
					if(eventoPlazo)
						fechaHoraFin.setDate(fechaHoraFin.getDate()+1);
					// The end condition is tested after every day, so a repetition count can stop
					// partway through a week.
					if(tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_REPETICIONES)==0)
						crear = cantCreaciones < cantRepet;
					if(tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_FECHA)==0)
						crear = fechaHoraInicio.before(fechaLimRep);
				}
				// The next block starts 7 * repiteCada days after the previous block's start. With
				// repiteCada 2, one week is skipped between blocks.
				iniEvSem.setDate(iniEvSem.getDate() + (7*repiteCada));
				if(eventoPlazo)
					finEvSem.setDate(finEvSem.getDate() + (7*repiteCada));
				
				if(!crear) {
					if(tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_REPETICIONES)==0)
						crear = cantCreaciones < cantRepet;
					if(tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_FECHA)==0)
						crear = iniEvSem.before(fechaLimRep);
				}
			}
			
			return evRep.getId();
		} catch (Exception ee) {	
			String nombreClase = new StringBuffer(getClass().getSimpleName()).append(".java").toString();
			Utils.generarExcepcion( ee, nombreClase, "agregarEventoSemana");
			return null;
		}
	}	
	
	
	/**
	 * Agrega los datos del evento repetido cada cierta cantidad de días.
	 * Se considera un evento personal si no se indica el aula.
	 *  
	 *@param idPersona id de la persona
	 *@param idTexto id del texto
	 *@param tipoIdAula tipo y id del aula
	 *@param tituloTexto título del texto
	 *@param contenidoTexto contenido del texto
	 *@param fechaHoraInicio fecha y hora de inicio del evento
	 *@param eventoPlazo indica si el evento es por un determinado tiempo o no
	 *@param fechaHoraFin fecha y hora de fin del evento
	 *@param idAulaActual id del aula en la que se encuentra el usuario
	 *@param generarAlerta indica si se generará alerta
	 *@param repiteCada cada cuantos días se repetirá el evento
	 *@param fInicio fecha con la que comienzan las repeticiones
	 *@param tipoFinal tipo de fin que tendrá la repetición
	 *@param termina fecha de fin o cantidad de repeticiones
	 *@param archivos archivos a adjuntar
	 *@param historial indica si se usa la carpeta de historial
	 *@param borrador indica si la publicacion es un borrador
	 *@param tipoPublicacion tipo de publicacion
	 *@param fechaInicio fecha de apertura de la publicacion
	 *@param fechaFin fecha de cierre de la publicacion
	 *@return id del {@link EventoRepeticion} creado
	 *@throws Exception
	 */
	public Long agregarEventoDia(Long idPersona, Long idTexto, String tipoIdAula, String tituloTexto, String contenidoTexto, Timestamp fechaHoraInicio, boolean eventoPlazo, Timestamp fechaHoraFin, Long idAulaActual, boolean generarAlerta, int repiteCada, Timestamp fInicio, String tipoFinal, String termina, Vector archivos, boolean historial, boolean borrador, String tipoPublicacion, Timestamp fechaInicio, Timestamp fechaFin) throws Exception{
		try {
			Comunicacion comunicacion = null;
			String tipoEvento= null;
			Persona persona = null;
			persona = ((Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona));

			
			String pathArchivoAbsoluto="";
			
			String generadoPor = "";
			String idsGenera = "";
			
			if(tipoIdAula != null) {
				//entro aca si se esta visualizando el calendario de un aula.
				String[] datosAula = tipoIdAula.split("-");
				String nivel = datosAula[0];
				Long idAula = new Long(datosAula[1]);
				
				
				if(nivel.compareTo(NIVEL.GRUPO)!=0) {
					Aula a = ((Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula));
					comunicacion = a.getCalendario();
					if(comunicacion==null) {
						comunicacion = new Calendario();
					}
					a.setCalendario((Calendario)comunicacion);
					comunicacion = a.getCalendario();
					
					Long idAulaArch = idAula;
					if(nivel.compareTo("Com")==0)
						idAulaArch = a.getAulaCompuesta().getId();
					
					
					pathArchivoAbsoluto = getPathCarpetaArchivosRecurso(true, idAulaArch, historial);
				} else {
					Grupo grupo = ((Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", idAula));
					comunicacion = grupo.getCalendario();
					if(comunicacion==null) {
						comunicacion = new Calendario();
						grupo.setCalendario((Calendario)comunicacion);
					}
					comunicacion = grupo.getCalendario();
					
					pathArchivoAbsoluto = getPathCarpetaArchivosRecurso(true, idAulaActual, historial);
				}
				generadoPor = TIPO_PUBLICACION.GENERADA_POR_CALENDARIO;
			} else {
				//entro aca cuando se esta viendo el propio calendario personal
				tipoEvento = TIPO_EVENTO.PERSONALES;
				pathArchivoAbsoluto = getPathMiCarpeta_Calendario(persona.getNumeroDoc(), persona.getId().toString(), true);
				generadoPor = TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_PERSONAL;
				idsGenera = new StringBuffer("_").append(idPersona.toString()).toString();
				borrador = false; //Evento personal se publica directamente.
			}

			Archivo archivo = null;
			if(!archivos.isEmpty()) {
				ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
				Vector resultados = new Vector();
				if (archivos.size() > 0) {
					resultados = controlMultiplesAdjuntos.almacenarUnicoAdjuntoNuevo(archivos, persona, pathArchivoAbsoluto, ARCHIVO_DE.CALENDARIO);
					archivo = (Archivo) resultados.elementAt(0);
					boolean estadoPsicologico = Boolean.parseBoolean((String) resultados.elementAt(1));// El atributo esPsicologico no se
																					// utiliza
				}
			}
			
			EventoRepeticion evRep = new EventoRepeticion();
			persistencia.hacerPersistente(evRep);
			evRep.setTipoRepeticion(TIPO_EVENTO_REPETICION.TIPO_REPETICION_DIA);
			evRep.setRepiteCada(repiteCada);
			evRep.setFechaInicio(fInicio);
			evRep.setTipoFinalizacion(tipoFinal);
			int cantRepet= 0;
			Timestamp fechaLimRep = null;
			if((tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_REPETICIONES)==0)&&(termina!=null)&&(termina.compareTo("")!=0)) {
				cantRepet = Integer.parseInt(termina);
			}
			if((tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_FECHA)==0)&&(termina!=null)&&(termina.compareTo("")!=0)) {
				int ult2 = termina.lastIndexOf("/");
				String fin = new StringBuffer(termina.substring(ult2+1, ult2+5)).append("-").append(Utils.getMes(termina)).append("-").append(Utils.getDia(termina)).toString();
				fechaLimRep = Timestamp.valueOf(new StringBuffer(fin).append(" 23:59:59.0").toString());
			}
			evRep.setFechaLimite(fechaLimRep);
			evRep.setCantRepeticiones(cantRepet);


			boolean crear = true;
			int cantCreaciones = 0;
				// At most 100 events are created. The first occurrence is always created, since
				// the end checks run only after each creation. If tipoFinal is neither end type,
				// exactly 100 are created.
				while(crear && cantCreaciones<100) {
					
					Texto texto = new Texto();
					texto.setFecha(Utils.hoySqlDate());
				
					persistencia.hacerPersistente(texto);
					texto.setPersona(persona);
					texto.setComunicacion(comunicacion);
					texto.setTipoEvento(tipoEvento);

					texto.setFechaEvento(fechaHoraInicio);
					if(eventoPlazo)
						texto.setFechaFinEvento(fechaHoraFin);
					else
						texto.setFechaFinEvento(null);
					texto.setTitulo(ManejoString.transformaSimbolosAHTML(tituloTexto));
					texto.setContenido(ManejoString.transformaSimbolosAHTML(contenidoTexto));
					texto.setGenerarAlerta(generarAlerta);
					texto.setEventoRepeticion(evRep);
					
					texto.setArchivo(archivo);
						
											
					Publicacion publicacion = new Publicacion();
					publicacion.setBorrador(borrador);
					publicacion.setTipoPublicacion(tipoPublicacion);
					publicacion.setFechaApertura(fechaInicio);
					publicacion.setFechaCierre(fechaFin);
					publicacion.setGeneradoPor(generadoPor);
					publicacion.setIdsGenera(new StringBuffer().append(texto.getId()).append(idsGenera).toString());
					persistencia.hacerPersistente(publicacion);
					texto.setPublicacion(publicacion);
					


					cantCreaciones++;
					// setDate past the end of the month rolls into the following month, so day 30
					// plus 3 moves into the next month.
					fechaHoraInicio.setDate(fechaHoraInicio.getDate()+repiteCada);
					if(eventoPlazo)
						fechaHoraFin.setDate(fechaHoraFin.getDate()+repiteCada);
					if(tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_REPETICIONES)==0) {
						crear = cantCreaciones < cantRepet;
					}
					if(tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_FECHA)==0) {
						crear = fechaHoraInicio.before(fechaLimRep);
					}
				}
			
			return evRep.getId();
		} catch (Exception ee) {	
			String nombreClase = new StringBuffer(getClass().getSimpleName()).append(".java").toString();
			Utils.generarExcepcion( ee, nombreClase, "agregarEventoDia");
			return null;
		}
	}	

	
	/**
	 * Agrega los datos del evento repetido cada cierta cantidad de meses.
	 * Se considera un evento personal si no se indica el aula.
	 *  
	 *@param idPersona id de la persona
	 *@param idTexto id del texto
	 *@param tipoIdAula tipo y id del aula
	 *@param tituloTexto título del texto
	 *@param contenidoTexto contenido del texto
	 *@param fechaHoraInicio fecha y hora de inicio del evento
	 *@param eventoPlazo indica si el evento es por un determinado tiempo o no
	 *@param fechaHoraFin fecha y hora de fin del evento
	 *@param idAulaActual id del aula en la que se encuentra el usuario
	 *@param generarAlerta indica si se generará alerta
	 *@param repiteCada cada cuantos meses se repetirá el evento
	 *@param fInicio fecha con la que comienzan las repeticiones
	 *@param tipoFinal tipo de fin que tendrá la repetición
	 *@param termina fecha de fin o cantidad de repeticiones
	 *@param archivos archivos a adjuntar
	 *@param historial indica si se usa la carpeta de historial
	 *@param borrador indica si la publicacion es un borrador
	 *@param tipoPublicacion tipo de publicacion
	 *@param fechaInicio fecha de apertura de la publicacion
	 *@param fechaFin fecha de cierre de la publicacion
	 *@return id del {@link EventoRepeticion} creado
	 *@throws Exception
	 */	
	public Long agregarEventoMes(Long idPersona, Long idTexto, String tipoIdAula, String tituloTexto, String contenidoTexto, Timestamp fechaHoraInicio, boolean eventoPlazo, Timestamp fechaHoraFin, Long idAulaActual, boolean generarAlerta, int repiteCada, Timestamp fInicio, String tipoFinal, String termina, Vector archivos, boolean historial, boolean borrador, String tipoPublicacion, Timestamp fechaInicio, Timestamp fechaFin) throws Exception{
		try {
			Comunicacion comunicacion = null;
			String tipoEvento= null;
			Persona persona = null;
			persona = ((Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona));

			
			String pathArchivoAbsoluto="";
			
			String generadoPor = "";
			String idsGenera = "";
			
			if(tipoIdAula != null) {
				//entro aca si se esta visualizando el calendario de un aula.
				String[] datosAula = tipoIdAula.split("-");
				String nivel = datosAula[0];
				Long idAula = new Long(datosAula[1]);
				
				
				if(nivel.compareTo(NIVEL.GRUPO)!=0) {
					Aula a = ((Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula));
					comunicacion = a.getCalendario();
					if(comunicacion==null) {
						comunicacion = new Calendario();
					}
					a.setCalendario((Calendario)comunicacion);
					comunicacion = a.getCalendario();

					Long idAulaArch = idAula;
					if(nivel.compareTo("Com")==0)
						idAulaArch = a.getAulaCompuesta().getId();
					
					pathArchivoAbsoluto = getPathCarpetaArchivosRecurso(true, idAulaArch, historial);
				} else {
					Grupo grupo = ((Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", idAula));
					comunicacion = grupo.getCalendario();
					if(comunicacion==null) {
						comunicacion = new Calendario();
						grupo.setCalendario((Calendario)comunicacion);
					}
					comunicacion = grupo.getCalendario();

					pathArchivoAbsoluto = getPathCarpetaArchivosRecurso(true, idAulaActual, historial);
				}
				generadoPor = TIPO_PUBLICACION.GENERADA_POR_CALENDARIO;
			} else {
				//entro aca cuando se esta viendo el propio calendario personal
				tipoEvento = TIPO_EVENTO.PERSONALES;
				pathArchivoAbsoluto = getPathMiCarpeta_Calendario(persona.getNumeroDoc(), persona.getId().toString(), true);
				generadoPor = TIPO_PUBLICACION.GENERADA_POR_CALENDARIO_PERSONAL;
				idsGenera = new StringBuffer("_").append(idPersona).toString();
				borrador = false; //Evento personal se publica directamente.
			}

			Archivo archivo = null;
			if(!archivos.isEmpty()) {
				ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
				Vector resultados = new Vector();
				if (archivos.size() > 0) {
					resultados = controlMultiplesAdjuntos.almacenarUnicoAdjuntoNuevo(archivos, persona, pathArchivoAbsoluto, ARCHIVO_DE.CALENDARIO);
					archivo = (Archivo) resultados.elementAt(0);
					boolean estadoPsicologico = Boolean.parseBoolean((String) resultados.elementAt(1));// El atributo esPsicologico no se
																					// utiliza
				}
			}
			
			EventoRepeticion evRep = new EventoRepeticion();
			persistencia.hacerPersistente(evRep);
			evRep.setTipoRepeticion(TIPO_EVENTO_REPETICION.TIPO_REPETICION_MES);
			evRep.setRepiteCada(repiteCada);
			evRep.setFechaInicio(fInicio);
			evRep.setTipoFinalizacion(tipoFinal);
			int cantRepet= 0;
			Timestamp fechaLimRep = null;
			if((tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_REPETICIONES)==0)&&(termina!=null)&&(termina.compareTo("")!=0)) {
				cantRepet = Integer.parseInt(termina);
			}
			if((tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_FECHA)==0)&&(termina!=null)&&(termina.compareTo("")!=0)) {
				int ult2 = termina.lastIndexOf("/");
				String fin = new StringBuffer(termina.substring(ult2+1, ult2+5)).append("-").append(Utils.getMes(termina)).append("-").append(Utils.getDia(termina)).toString();
				fechaLimRep = Timestamp.valueOf(new StringBuffer(fin).append(" 23:59:59.0").toString());
			}
			evRep.setFechaLimite(fechaLimRep);
			evRep.setCantRepeticiones(cantRepet);

			boolean crear = true;
			int cantCreaciones = 0;
			// The first occurrence's day of the month is kept apart from the running date. A
			// series starting on day 31 falls to day 30 in a 30-day month and returns to 31 in the
			// next 31-day month.
			int diaDelMesIni = fechaHoraInicio.getDate();
			int mesDeIni = fechaHoraInicio.getMonth();
			// The end values are only read when eventoPlazo is true, so fechaHoraFin may be null
			// for events without a duration.
			int diaDelMesFin = 0;
			int mesDeFin = 0;
			if(eventoPlazo) {
				diaDelMesFin = fechaHoraFin.getDate();
				mesDeFin = fechaHoraFin.getMonth();
			}
			
			// At most 100 monthly events are created, and the first one always is.
			while(crear && cantCreaciones<100) {
				
				Texto texto = new Texto();
				texto.setFecha(Utils.hoySqlDate());
			
				persistencia.hacerPersistente(texto);
				texto.setPersona(persona);
				texto.setComunicacion(comunicacion);
				texto.setTipoEvento(tipoEvento);

				texto.setFechaEvento(fechaHoraInicio);
				if(eventoPlazo)
					texto.setFechaFinEvento(fechaHoraFin);
				else
					texto.setFechaFinEvento(null);
				texto.setTitulo(ManejoString.transformaSimbolosAHTML(tituloTexto));
				texto.setContenido(ManejoString.transformaSimbolosAHTML(contenidoTexto));
				texto.setGenerarAlerta(generarAlerta);
				texto.setEventoRepeticion(evRep);
				
				texto.setArchivo(archivo);
				Publicacion publicacion = new Publicacion();
				publicacion.setBorrador(borrador);
				publicacion.setTipoPublicacion(tipoPublicacion);
				publicacion.setFechaApertura(fechaInicio);
				publicacion.setFechaCierre(fechaFin);
				publicacion.setGeneradoPor(generadoPor);
				publicacion.setIdsGenera(new StringBuffer().append(texto.getId()).append(idsGenera).toString());
				persistencia.hacerPersistente(publicacion);
				texto.setPublicacion(publicacion);
				


				cantCreaciones++;
				mesDeIni = mesDeIni + repiteCada;
				// A single subtraction is enough while repiteCada is between 1 and 12. For
				// example, month 11 plus 12 gives 23, which becomes month 11 of the next year.
				if(mesDeIni > 11) {
					fechaHoraInicio.setYear(fechaHoraInicio.getYear()+1);
					mesDeIni = mesDeIni - 12; 	

				}
				// The day is set to 1 before the month changes. Otherwise a day that does not
				// exist in the target month would roll forward: day 31 moved into a 30-day month
				// would land on day 1 of the month after. Because day and month are both reset
				// here, a roll-over caused by setYear above (from the 29th of February) does not
				// remain either.
				fechaHoraInicio.setDate(1);
				fechaHoraInicio.setMonth(mesDeIni);
				// Day 0 of month mesDeIni + 1 is the last day of month mesDeIni, because
				// java.util.Date is lenient. For February in a leap year this gives 29. The stored
				// start day is capped to that value.
				fechaHoraInicio.setDate(Math.min(diaDelMesIni, new Date(fechaHoraInicio.getYear(), mesDeIni + 1, 0).getDate()));
					
				if(eventoPlazo) {
					mesDeFin = mesDeFin + repiteCada;
					if(mesDeFin > 11) {
						fechaHoraFin.setYear(fechaHoraFin.getYear()+1);
						mesDeFin = mesDeFin - 12;
					}
					fechaHoraFin.setDate(1);
					fechaHoraFin.setMonth(mesDeFin);
					fechaHoraFin.setDate(Math.min(diaDelMesFin, new Date(fechaHoraFin.getYear(), mesDeFin + 1, 0).getDate()));
				}
				if(tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_REPETICIONES)==0) {
					crear = cantCreaciones < cantRepet;
				}
				if(tipoFinal.compareTo(TIPO_EVENTO_REPETICION.TIPO_FINALIZACION_FECHA)==0) {
					crear = fechaHoraInicio.before(fechaLimRep);
				}
			}
					
			return evRep.getId();

		} catch (Exception ee) {	
			String nombreClase = new StringBuffer(getClass().getSimpleName()).append(".java").toString();
			Utils.generarExcepcion( ee, nombreClase, "agregarEventoMes");
			return null;
		}
	}
	
	
	/**
	 * Elimina de la base de datos los datos del evento de idTexto.
	 *  
	 *@param idTexto id del texto
	 *@param elimArchivo indica si se elimina tambien el archivo adjunto
	 *@return escribe que el evento fue eliminado exitosamente
	 *@throws Exception
	 */
	public String eliminarEvento(Long idTexto, boolean elimArchivo) throws Exception {
		try {
			Texto texto = (Texto)persistencia.getObjectoPorId("persistencia.dominio.Texto", idTexto);

			Archivo arch = null;
			
			// The attachment is removed only when elimArchivo is true; otherwise the Archivo
			// record stays.
			if((elimArchivo)&&(texto.getArchivo() != null)) {
				arch = texto.getArchivo();
				// The path and the file name are passed as separate arguments to the removal
				// script. The process is not awaited, so the database records below are deleted
				// whether or not the file is gone.
				String sentencia = new StringBuffer(SCRIPT_BASH.ELIMINAR_RM).append(" ").append(arch.getPath()).append(" ").append(arch.getNombre()).toString();
				ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
				// The link is cleared before the Archivo record is deleted, so the Texto never
				// refers to a deleted record.
				texto.setArchivo(null);
				persistencia.deletePersistente(arch);
			}

			persistencia.deletePersistente(texto);
			
			return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
		} catch (Exception ee) {	
			String nombreClase = new StringBuffer(getClass().getSimpleName()).append(".java").toString();
			Utils.generarExcepcion( ee, nombreClase, "eliminarEvento");
			return "";
		}
	}
	
	/**
	 * Devuelve la parte del path que sigue a "webapps"; si los archivos estan fuera de webapps, la
	 * ruta con que se sirve la carpeta de archivos.
	 * 
	 * @param path
	 * @return String path
	 */
	public static String getPath(String path) {
		// "webapps" has 7 characters, so index + 7 is the position right after it:
		// "/srv/webapps/files/a.pdf" gives "/files/a.pdf". Paths outside webapps under
		// HOME_DIR_ARCHIVOS are mapped onto PATH_ARCHIVOS_RELATIVO.
		int index = path.indexOf("webapps");
		if (index < 0 && path.startsWith(Singleton.HOME_DIR_ARCHIVOS))
			return Singleton.PATH_ARCHIVOS_RELATIVO + path.substring(Singleton.HOME_DIR_ARCHIVOS.length());
		return path.substring(index + 7, path.length());
	}	
	
	/**
	 * Elimina de la base de datos los datos del evento de identificador idTexto y recurrencias de eventos del
	 * evento segun tipoElim.
	 * 
	 *@param idTexto id del texto
	 *@param tipoElim "TodosEventos" elimina todas las repeticiones, "ProxEvento" elimina este evento y los posteriores
	 *@return escribe que el evento fue eliminado exitosamente
	 *@throws Exception
	 */
	public String eliminarEventoRepeticion(Long idTexto, String tipoElim) throws Exception{
		try {
			Texto texto = (Texto)persistencia.getObjectoPorId("persistencia.dominio.Texto", idTexto);
			EventoRepeticion evPpal = texto.getEventoRepeticion();
			
			// Any other tipoElim deletes nothing but still returns the success text.
			if(tipoElim.compareTo("TodosEventos")==0) {
				
				Archivo arch = null;
				if(texto.getArchivo() != null) {
					arch = texto.getArchivo();
					String sentencia = new StringBuffer(SCRIPT_BASH.ELIMINAR_RM).append(" ").append(arch.getPath()).append(" ").append(arch.getNombre()).toString();
					ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
					
					texto.setArchivo(null);
					persistencia.deletePersistente(arch);
				}


				// Repetitions created by the agregarEvento methods all point to one Archivo, so
				// removing it once through this Texto covers the whole series.
				persistencia.deletePersistente(evPpal.getEventos());
				persistencia.deletePersistente(evPpal);
				
			} else if(tipoElim.compareTo("ProxEvento")==0) {
				
				// Only events strictly after the selected one, plus the selected one, are deleted.
				// Earlier events, the EventoRepeticion and the shared attachment remain.
				// getEventos must return a HashSet for this cast.
				HashSet eventos = (HashSet) evPpal.getEventos();
				HashSet evElim = new HashSet();
				Iterator it = eventos.iterator();
				while(it.hasNext()) {
					Texto txt = (Texto) it.next();
					if(txt.getFechaEvento().after(texto.getFechaEvento())) 
						evElim.add(txt);
				}
				evElim.add(texto);
				persistencia.deletePersistente(evElim);
				
			}

			
			return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
		} catch (Exception ee) {	
			String nombreClase = new StringBuffer(getClass().getSimpleName()).append(".java").toString();
			Utils.generarExcepcion( ee, nombreClase, "eliminarEventoRepeticion");
			return null;
		}
	}

	
	/**
	 * Consulta si existe una configuración preestablecida en el calendario.
	 * 
	 *@param idPersona id de la persona
	 *@param idAula id del aula en la que se encuentra el usuario
	 *@return true si existe una configuracion guardada de la persona para el aula
	 *@throws Exception
	 */	
	public boolean existeConfiguracionGuardada(Long idPersona, Long idAula) throws Exception{
		// Any failure also yields false.
		boolean existe = false;
		try {
			Persona pers = ((Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona));
			ConfiguracionPersonal configuracionPersonal = pers.getConfiguracionPersonal();
			if(configuracionPersonal == null) {
				existe = false;
			} else {
				Vector confPorAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionPorAula","configuracionPersonal.id=="+configuracionPersonal.getId()+" && aula.id=="+idAula);
				if(confPorAula.size()==0) {
					existe = false;
				} else 
					existe = true;
			}
		} catch (Exception ee) {	
			String nombreClase = new StringBuffer(getClass().getSimpleName()).append(".java").toString();
			Utils.generarExcepcion( ee, nombreClase, "existeConfiguracionGuardada");
		}
		return existe;
	}
	
	/**
	 * Se guarda la configuración dada por el usuario en la base de datos.
	 * 
	 *@param idPersona id de la persona
	 *@param idAula id del aula en la que se encuentra el usuario
	 *@param mostrarCalendPers indica si se mostrará el calendario personal 
	 *@param colorCalendPers color del calendario personal
	 *@param confsAulas lista con id de aula, si se muestra y color de cada calendario de aula
	 *@throws Exception
	 */
	public void guardarConfiguracionCalendario(Long idPersona, Long idAula, boolean mostrarCalendPers, String colorCalendPers, Vector confsAulas) throws Exception{
		try {
			Persona pers = ((Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona));
			Aula aula = ((Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula));
			ConfiguracionPersonal configuracionPersonal = pers.getConfiguracionPersonal();
			if(configuracionPersonal==null) {
				configuracionPersonal = new ConfiguracionPersonal();
				persistencia.hacerPersistente(configuracionPersonal);
				pers.setConfiguracionPersonal(configuracionPersonal);
			}
			Vector confPorAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionPorAula","configuracionPersonal.id=="+configuracionPersonal.getId()+" && aula.id=="+idAula);
			ConfiguracionPorAula configAula = null;
			if(confPorAula.size()==0) {
				configAula = new ConfiguracionPorAula();
				persistencia.hacerPersistente(configAula);
				configAula.setConfiguracionPersonal(configuracionPersonal);
				configAula.setAula(aula);
			} else { 
				configAula = (ConfiguracionPorAula)confPorAula.elementAt(0);
			}
			configAula.setMostrarCalendarioPersonal(mostrarCalendPers);
			configAula.setColorCalendarioPersonal(colorCalendPers);
			// Each entry is a Vector of three Strings: aula id, "true"/"false" and color. Any
			// value other than "true", ignoring case, parses as false.
			for(int i=0; i<confsAulas.size(); i++) {
				Vector datos = (Vector) confsAulas.elementAt(i);
				String idAulaV = (String)datos.elementAt(0);
				Aula aulaV = ((Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(idAulaV)));
				boolean mostrar = Boolean.parseBoolean((String)datos.elementAt(1));
				String color = (String)datos.elementAt(2);
				
				Vector confCalendario = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionCalendario","configuracionPorAula.id=="+configAula.getId()+" && aula.id=="+idAulaV);
				ConfiguracionCalendario configCalend = null;
				if(confCalendario.size()==0) {
					configCalend = new ConfiguracionCalendario();
					persistencia.hacerPersistente(configCalend);
					configCalend.setConfiguracionPorAula(configAula);
					configCalend.setAula(aulaV);
					
				} else { 
					configCalend = (ConfiguracionCalendario)confCalendario.elementAt(0);
				}
				configCalend.setColor(color);
				configCalend.setMostrar(mostrar);
			}

		} catch (Exception ee) {	
			String nombreClase = new StringBuffer(getClass().getSimpleName()).append(".java").toString();
			Utils.generarExcepcion( ee, nombreClase, "guardarConfiguracionCalendario");
		}
	}
	

	/**
	 * Devuelve el path a la carpeta del aula que contiene todos los calendarios
	 *@param absoluto define si se manda el path absoluto o relativo
	 *@param idAula id del aula en la que se encuentra el usuario
	 *@param historial indica si se usa la carpeta de historial
	 *@return el path a la carpeta de calendario del aula, dentro de historial o de la carpeta de archivos
	 */
	public String getPathCarpetaArchivosRecurso(boolean absoluto, Long idAula, boolean historial) {
		// No separator is inserted between the base directory and "idAula". For id 42 the result
		// ends in "idAula42/calendario".
		if(historial) {
			if(absoluto)
				return new StringBuffer(Singleton.HOME_DIR_ARCHIVOS_HISTORIAL).append("idAula").append(idAula).append("/calendario").toString();
			else
				return new StringBuffer(Singleton.PATH_ARCHIVOS_HISTORIAL_RELATIVO).append("idAula").append(idAula).append("/calendario").toString();
		} else {
			if(absoluto)  
				return new StringBuffer(Singleton.HOME_DIR_ARCHIVOS).append("idAula").append(idAula).append("/calendario").toString();
			else
				return new StringBuffer(Singleton.PATH_ARCHIVOS_RELATIVO).append("idAula").append(idAula).append("/calendario").toString();
		}
	}	
	
	/**
	 * Devuelve el path a la carpeta de calendario dentro de Mi Carpeta de la persona 
	 *@param numero_documento numero de documento de la persona
	 *@param id_persona id de la persona
	 *@param absoluto define si se manda el path absoluto o relativo
	 *@return el path a la carpeta de calendario personal
	 */
	public String getPathMiCarpeta_Calendario(String numero_documento, String id_persona, boolean absoluto) {
		// The folder name joins both ids with no separator, for example
		// "idPersona7nroDoc123/calendario" after the base.
		if(absoluto)
			return new StringBuffer(Singleton.HOME_DIR_CARPETA_PERSONAL).append("idPersona").append(id_persona).append("nroDoc").append(numero_documento).append("/calendario").toString();
		else
			return new StringBuffer(Singleton.PATH_ARCHIVOS_PERSONAL_RELATIVO).append("idPersona").append(id_persona).append("nroDoc").append(numero_documento).append("/calendario").toString();

	}	
	
	/**
	 * Obtiene un evento dado el id del mismo
	 *@param idTexto id del texto
	 *@return evento con ese id del texto
	 *@throws Exception
	 */
	public Texto getEvento(Long idTexto) throws Exception{
		return (Texto)persistencia.getObjectoPorId("persistencia.dominio.Texto", idTexto);
	}




	public Timestamp getFechaIniEventoCercano() {
		return fechaIniEventoCercano;
	}



	public void setFechaIniEventoCercano(Timestamp fechaIniEventoCercano) {
		this.fechaIniEventoCercano = fechaIniEventoCercano;
	}



	public Timestamp getFechaFinEventoCercano() {
		return fechaFinEventoCercano;
	}



	public void setFechaFinEventoCercano(Timestamp fechaFinEventoCercano) {
		this.fechaFinEventoCercano = fechaFinEventoCercano;
	}		
	
}

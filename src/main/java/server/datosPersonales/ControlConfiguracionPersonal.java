/*
 * Manages each person's notification and personal settings as persistent domain objects, and sends
 * automatic notifications by mail and by internal message. enviarNotificacionAutomatica first
 * checks the aula-level switch in verificarActivoEnvioNotificacion. For each recipient id it then
 * resolves the settings through getConfiguracionNotificacion (the aula-specific configuration
 * first, then the personal one) and filters by notification type in
 * habilitadoEnvioTipoNotificacion. Recipient lists come from the getPersonas* and getIdsPersonas*
 * methods, which drop seven user-type names; the Ids variants yield the Long vectors that
 * enviarNotificacionAutomatica casts its input to. The storage methods append
 * SeguimientoAlmacenamientoMaterial records. Every method hands caught exceptions to
 * Utils.generarExcepcion and, if that call returns, falls through to a default result.
 */
package server.datosPersonales;

import comun.constantes.DATOS_GENERALES;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_USUARIOS;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Aula;
import persistencia.dominio.ConfiguracionNotificacion;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.ConfiguracionPorAula;
import persistencia.dominio.Curso;
import persistencia.dominio.Grupo;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.SeguimientoAlmacenamientoMaterial;

import server.Control;
import server.mensajeriaInterna.ControlMensajeriaInterna;

import utils.ManejoString;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.mail.EnviarMailGmail;

/**
 * 
 * Determina la configuración de notificación para individual y por aula 
 * Genera la notificación automatica, tanto el mensaje interno o el mail
 */
public class ControlConfiguracionPersonal extends Control {	
	/**
	 * Uses only the persistence layer; conexionSQL keeps whatever value the Control superclass
	 * gives it.
	 */
	public ControlConfiguracionPersonal(Persistencia persistencia) {
		this.persistencia = persistencia;
	}

	/**
	 * Sets both the persistence layer and the SQL connection inherited from Control.
	 */
	public ControlConfiguracionPersonal(Persistencia persistencia, Connection conexion) {
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}
	
	/**
	 * Sets only the SQL connection. persistencia is not assigned here, and every method below
	 * reads it.
	 */
	public ControlConfiguracionPersonal(Connection conexion) {
		this.conexionSQL = conexion;
	}
	
	/**
	 * True only when the person has a personal configuration and that configuration holds a
	 * notification configuration; aula-specific settings are not looked at.
	 */
	public boolean existeConfiguracionNotificacionEnPersona(Long idPers) throws Exception{
		boolean existe = false;
		try{
			Persona pers = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
			// The null check on getConfiguracionPersonal must come first because the second
			// operand dereferences it; the && short-circuit keeps a person with no personal
			// configuration from throwing.
			if (pers.getConfiguracionPersonal() != null && 
				pers.getConfiguracionPersonal().getConfiguracionNotificacion() != null){
				return true;
			}
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "existeConfiguracionNotificacionEnPersona");
		}
		return existe;
	}
	
	/**
	 * True when the person's personal configuration has a ConfiguracionPorAula for idAula and that
	 * entry carries a notification configuration. A person without a personal configuration yields
	 * false without querying.
	 */
	public boolean existeConfiguracionNotificacionEnAula(Long idPers, Long idAula) throws Exception{
		boolean existe = false;
		try{
			Persona pers = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
			if (pers.getConfiguracionPersonal() != null){
				// The filter pairs the personal configuration id with the aula id, so it matches
				// at most the entries of this person in this aula.
				String filtro = "configuracionPersonal.id==" + pers.getConfiguracionPersonal().getId() + 
					" && aula.id==" + idAula;						
				Vector confsAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionPorAula", filtro);
				// Only the first matching entry is inspected; any further matches for the same
				// pair are ignored.
				if (confsAula.size()>0){
					ConfiguracionPorAula confA = (ConfiguracionPorAula) confsAula.elementAt(0);
					if (confA.getConfiguracionNotificacion() != null) existe = true; 
				}
			}		
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "existeConfiguracionNotificacionEnAula");
		}
		return existe;
	}
	
	/**
	 * Mirrors getConfiguracionNotificacion but answers only whether a configuration would be
	 * found. A null idAula checks the personal level only. Otherwise the aula level is tried first
	 * and the personal level is used as the fallback.
	 */
	public boolean existeConfiguracionNotificacion(Long idPers, Long idAula) throws Exception{
		boolean existe = false;
		try{
			if (idAula == null){
				existe = existeConfiguracionNotificacionEnPersona(idPers);
			}else{
				existe = existeConfiguracionNotificacionEnAula(idPers, idAula);
				if (!existe) existe = existeConfiguracionNotificacionEnPersona(idPers);
			}
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "existeConfiguracionNotificacion");
		}
		return existe;
	}
	
	/**
	 * Returns the notification configuration attached directly to the person's personal
	 * configuration, or null when either link is missing.
	 */
	public ConfiguracionNotificacion getConfiguracionNotificacionEnPersona(Long idPers) throws Exception{
		ConfiguracionNotificacion confNot = null;
		try{
			Persona pers = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
			if (pers.getConfiguracionPersonal() != null && 
				pers.getConfiguracionPersonal().getConfiguracionNotificacion() != null){
				confNot = pers.getConfiguracionPersonal().getConfiguracionNotificacion();
			}
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "getConfiguracionNotificacionEnPersona");
		}
		return confNot;
	}
	
	/**
	 * Returns the notification configuration of the first ConfiguracionPorAula that matches this
	 * person and aula, or null. An aula entry that exists but has no notification configuration
	 * also yields null.
	 */
	public ConfiguracionNotificacion getConfiguracionNotificacionEnAula(Long idPers, Long idAula) throws Exception{
		ConfiguracionNotificacion confNot = null;
		try{
			Persona pers = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
			if (pers.getConfiguracionPersonal() != null){
				String filtro = "configuracionPersonal.id==" + pers.getConfiguracionPersonal().getId() + 
					" && aula.id==" + idAula;						
				Vector confsAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionPorAula", filtro);
				if (confsAula.size()>0){
					ConfiguracionPorAula confA = (ConfiguracionPorAula) confsAula.elementAt(0);
					if (confA.getConfiguracionNotificacion() != null) confNot = confA.getConfiguracionNotificacion(); 
				}
			}			
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "getConfiguracionNotificacionEnAula");
		}
		return confNot;
	}
	
	/**
	 * Resolves the effective settings used when sending. Example: with idAula 9 and an aula entry
	 * for 9 that lacks a notification configuration, the aula lookup returns null and the personal
	 * configuration is returned instead. With a null idAula the aula lookup is skipped entirely.
	 */
	public ConfiguracionNotificacion getConfiguracionNotificacion(Long idPers, Long idAula) throws Exception{
		ConfiguracionNotificacion confNot = null;
		try{
			if (idAula == null){
				confNot = getConfiguracionNotificacionEnPersona(idPers);				
			}else{
				// The aula-specific settings win; the personal ones are consulted only when this
				// returns null.
				confNot = getConfiguracionNotificacionEnAula(idPers, idAula);
				if (confNot == null) confNot = getConfiguracionNotificacionEnPersona(idPers);
			}
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "getConfiguracionNotificacion");
		}
		return confNot;
	}
	
	/**
	 * Returns the notification configuration that a settings edit should write to, creating
	 * objects when needed, and always stores desactivarNotificaciones on the result. A null
	 * idConfNotif creates a personal-level configuration regardless of confGral or idAula.
	 * confGral with an id loads that id. For an aula edit, the id is loaded only if an aula-level
	 * configuration already exists; otherwise a fresh one is created and linked to the aula entry.
	 */
	public ConfiguracionNotificacion obtenerConfiguracionNotificacion(Long idPers, Long idAula, 
			Long idConfNotif, boolean confGral, boolean desactivarNotificaciones) throws Exception{
		ConfiguracionNotificacion confNot = null;
		try{
			Persona pers = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);
			// No configuration id was given, so a new one is made persistent and linked to the
			// person's personal configuration, which is itself created when absent.
			if (idConfNotif == null){
				//NO ESTÁ CREADA AÚN				
				confNot = new ConfiguracionNotificacion();
				persistencia.hacerPersistente(confNot);
				ConfiguracionPersonal confPers = null;
				// A newly created personal configuration starts with 50 table rows; on this path
				// it is attached to the person without its own hacerPersistente call.
				if (pers.getConfiguracionPersonal() == null){
					confPers = new ConfiguracionPersonal();
					confPers.setCantidadFilasEnTablas(50);
					pers.setConfiguracionPersonal(confPers);
				}else{
					confPers = pers.getConfiguracionPersonal();
				}
				confPers.setConfiguracionNotificacion(confNot);	
			}else{
				// confGral selects the person-wide configuration, which is loaded directly by id.
				if (confGral){
					confNot = (ConfiguracionNotificacion) persistencia.getObjectoPorId("persistencia.dominio.ConfiguracionNotificacion", idConfNotif);
				}else{
					//ES PARA AULA
					if (existeConfiguracionNotificacionEnAula(idPers, idAula)){
						// An aula-level configuration already exists for this person and aula, and
						// the object loaded is the one whose id the caller passed.
						confNot = (ConfiguracionNotificacion) persistencia.getObjectoPorId("persistencia.dominio.ConfiguracionNotificacion", idConfNotif);
					}else{
						//NO EXISTE PARA AULA AUN -- ALTA 
						confNot = new ConfiguracionNotificacion();
						// The new aula-level configuration comes from the no-argument constructor;
						// the settings behind idConfNotif are not read on this path.
						persistencia.hacerPersistente(confNot);
						// This reads getConfiguracionPersonal().getId() without a null check, so
						// this path expects the person to have a personal configuration already.
						String filtro = "configuracionPersonal.id==" + pers.getConfiguracionPersonal().getId() + 
							" && aula.id==" + idAula;						
						Vector confsAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ConfiguracionPorAula", filtro);
						ConfiguracionPorAula confA = null;
						// An existing aula entry without notification settings is reused, so its
						// calendar fields are kept.
						if (confsAula.size()>0){							
							confA = (ConfiguracionPorAula) confsAula.elementAt(0);
						}else{
							//NO HAY confAula
							confA = new ConfiguracionPorAula();
							// A new aula entry is persisted and then filled in: it is linked to
							// the personal configuration and the aula, shows the personal
							// calendar, and uses the fixed colour string.
							persistencia.hacerPersistente(confA);
							confA.setConfiguracionPersonal(pers.getConfiguracionPersonal());
							Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
							confA.setAula(aula);
							confA.setMostrarCalendarioPersonal(true);
							confA.setColorCalendarioPersonal("D4D4D4");
						}
						// Linking here is what makes later aula lookups find this configuration
						// instead of falling back to the personal one.
						confA.setConfiguracionNotificacion(confNot);
					}
				}				
			}
			// Runs on every successful path, so the disable flag is applied whether the
			// configuration was created or loaded.
			confNot.setDesactivarNotificaciones(desactivarNotificaciones);			
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "obtenerConfiguracionNotificacion");
		}
		return confNot;
	}
	
	/**
	 * Delivers one notification to the eligible persons of personas, a vector of Long person ids.
	 * The recipients are resolved first, then one mail goes to every collected address and one
	 * internal message goes to every eligible person. The method always returns the empty string;
	 * any failure goes to Utils.generarExcepcion.
	 */
	public String enviarNotificacionAutomatica(String tipoNotificacion, Long idAula, 
										Vector personas, String asunto, String cuerpo, 
										String paramRedireccion) throws Exception{
		String resultado = "";
		try{
			int cantNot = 0;
			cantNot = personas.size();
			// When the aula-level switch is off, or idAula is null, nothing is sent to anyone.
			if (verificarActivoEnvioNotificacion(idAula)){
				String mails = "";
				Vector personasNotifMsjInt = new Vector();
				int cantPers = 0;
				//PRIMERO ARMO LA LISTA DE PERSONAS QUE RECIBIRAN LA NOTIFICACION
				for (int i = 0; i < personas.size(); i++){					
					// Each element is cast to Long, so callers pass ids (for example from
					// getIdsPersonasAulaNotificar), not Persona objects.
					Long idPersona = (Long) personas.elementAt(i);
					Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);					
					ConfiguracionNotificacion confNotPers = getConfiguracionNotificacion(persona.getId(), idAula);					
					boolean enviarNotif = false;
					// A person with no settings at either level gets every notification type. A
					// person with settings gets nothing while desactivarNotificaciones is set;
					// otherwise the per-type flag decides.
					if (confNotPers == null){//NO TIENE CONFIGURACION -> se puede enviar
						enviarNotif = true;
					}else{
						if (!confNotPers.isDesactivarNotificaciones()){
							enviarNotif = habilitadoEnvioTipoNotificacion(tipoNotificacion, confNotPers);
						}
					}					
					// Eligible persons always go into the internal-message list, even when they
					// have no mail address.
					if (enviarNotif){
						personasNotifMsjInt.add(persona);
						
						// An empty string from obtenerMailPersona means no address, and that
						// person is left out of the mail only.
						String mailPersona = EnviarMailGmail.obtenerMailPersona(persona);
						if (mailPersona.compareTo("") != 0){
							// Builds a comma-separated list without a leading comma. Example: ids
							// whose addresses are m1, none, m2 give "m1,m2" and cantPers 2.
							if (cantPers == 0){
								mails += mailPersona;
							}else{
								mails += "," + mailPersona;
							}
							cantPers++;
						}
					}										
				}
				// The mail needs both the global mail flag and at least one address.
				if (DATOS_GENERALES.NOTIFICAR_POR_MAIL && mails.compareTo("") != 0){					
					EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
					// The body converts symbols to HTML, adds a redirection link only when
					// paramRedireccion is non-null, and appends the generic greeting.
					String cuerpoMail  = ManejoString.transformaSimbolosAHTML(cuerpo) + 
										 ((paramRedireccion!=null) ?("presione el siguiente enlace "+
										 UtilsGenerarHtml.enlaceRedireccion(true, paramRedireccion)):"") +
										"<br/><br/>" + DATOS_GENERALES.SALUDO_MAIL_GENERICO;
					// The first argument is true only when exactly one address was collected.
					enviarMailGmail.enviandoMail(cantPers==1, mails, asunto,
							   cuerpoMail, "", "");
				}	
				
				// The internal message is sent under its own global flag, independently of whether
				// a mail went out.
				if (DATOS_GENERALES.NOTIFICAR_POR_MENSAJE_INT && personasNotifMsjInt.size()>0){												
					String[] destino = new String[personasNotifMsjInt.size()];
					for (int i = 0; i < personasNotifMsjInt.size(); i++){
						Persona pers = (Persona) personasNotifMsjInt.elementAt(i);
						// Recipients are passed as person id strings, in the order the persons
						// were found eligible.
						destino[i] = pers.getId().toString();
					}							
					String cuerpoMsjInt  = ManejoString.transformaSimbolosAHTML(cuerpo) + 
										((paramRedireccion!=null) ?("presione el siguiente enlace "+
										UtilsGenerarHtml.enlaceRedireccion(false, paramRedireccion)):"") +
										"<br/><br/>" + DATOS_GENERALES.SALUDO_MAIL_GENERICO;					
					ControlMensajeriaInterna controlMensajeriaInterna = new ControlMensajeriaInterna(persistencia);
					// The sender argument is null, with an empty attachment vector and empty extra
					// text.
					controlMensajeriaInterna.agregarMensaje(null, destino, asunto, cuerpoMsjInt, new Vector(), "", null);
				}
			}
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "enviarNotificacionAutomatica");
		}
		// resultado is never changed, so callers always get "".
		return resultado;
	}
	
	/**
	 * Decides whether the aula allows automatic notifications at all. It returns false for a null
	 * idAula, when DATOS_GENERALES.HABILITAR_NOTIFICACIONES is off, or for an Aula that is neither
	 * a Curso nor an Organizacion.
	 */
	private boolean verificarActivoEnvioNotificacion(Long idAula) throws Exception{
		boolean retorno = false;
		try{
			if (idAula != null && DATOS_GENERALES.HABILITAR_NOTIFICACIONES){		
				Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
				// A Curso needs two switches: its composite aula must enable notification mails,
				// and then its own flag gives the result.
				if (aula instanceof Curso){
						if (aula.getAulaCompuesta().isEnviarMailsNotificacion()){
							retorno = aula.isEnviarMailsNotificacion();
						}
				}else{
					// An Organizacion depends only on its own flag.
					if (aula instanceof Organizacion){							
						retorno = aula.isEnviarMailsNotificacion();
					}
				}
			}
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "verificarActivoEnvioNotificacion");
		}
		return retorno;
	}
	
	/**
	 * Maps the type name to the matching flag of the person's configuration by exact string
	 * comparison. A name that matches none of the listed types returns false, so a person with a
	 * configuration never receives an unknown type. The names are distinct, so at most one branch
	 * assigns.
	 */
	private boolean habilitadoEnvioTipoNotificacion(String tipoNotificacion,
			ConfiguracionNotificacion confNotPers) throws Exception{
		boolean enviar = false;
		try{
			if (tipoNotificacion.compareTo("ActualizacionesSiat") == 0){			
				enviar = confNotPers.isActualizacionesSiat();
			}
			
			if (tipoNotificacion.compareTo("AltaAula") == 0){			
				enviar = confNotPers.isAltaEnAula();
			}
			
			if (tipoNotificacion.compareTo("MensajeriaInterna") == 0){			
				enviar = confNotPers.isMensajeriaInterna();
			}
			
			if (tipoNotificacion.compareTo("ActividadCreada") == 0){			
				enviar = confNotPers.isActividadCreada();
			}
			
			if (tipoNotificacion.compareTo("ActividadModificada") == 0){			
				enviar = confNotPers.isActividadModificada();
			}
			
			if (tipoNotificacion.compareTo("ActividadCalificada") == 0){			
				enviar = confNotPers.isActividadCalificada();
			}
			
			if (tipoNotificacion.compareTo("ActividadCambioEstado") == 0){			
				enviar = confNotPers.isActividadCambioEstado();
			}
			
			if (tipoNotificacion.compareTo("ActividadProrrogada") == 0){			
				enviar = confNotPers.isActividadProrroga();
			}
			
			if (tipoNotificacion.compareTo("ActividadRehacer") == 0){			
				enviar = confNotPers.isActividadRehacer();
			}
			
			if (tipoNotificacion.compareTo("ActividadDevolucion") == 0){			
				enviar = confNotPers.isActividadDevolucion();
			}
			
			if (tipoNotificacion.compareTo("ActividadEntregas") == 0){			
				enviar = confNotPers.isActividadEntregas();
			}
			
			if (tipoNotificacion.compareTo("ActividadResumenEntregas") == 0){			
				enviar = confNotPers.isActividadResumenEntregas();
			}
			
			if (tipoNotificacion.compareTo("NoticiaNueva") == 0){			
				enviar = confNotPers.isNoticiaNueva();
			}
			
			if (tipoNotificacion.compareTo("MensajePizarronNuevo") == 0){			
				enviar = confNotPers.isMensajePizarronNuevo();
			}			

			if (tipoNotificacion.compareTo("ForoNuevo") == 0){			
				enviar = confNotPers.isForoNuevo();
			}
			
			if (tipoNotificacion.compareTo("ForoModificado") == 0){			
				enviar = confNotPers.isForoModificado();
			}
			
			if (tipoNotificacion.compareTo("ForoPorCerrar") == 0){			
				enviar = confNotPers.isForoPorCerrar();
			}
			
			if (tipoNotificacion.compareTo("ForoCerrado") == 0){			
				enviar = confNotPers.isForoCerrado();
			}
			
			if (tipoNotificacion.compareTo("ForoNuevaOpinion") == 0){			
				enviar = confNotPers.isForoNuevaOpinion();
			}
			
			if (tipoNotificacion.compareTo("ForoNuevaRespuesta") == 0){			
				enviar = confNotPers.isForoNuevaRespuesta();
			}
			
			if (tipoNotificacion.compareTo("ForoNuevoComentario") == 0){			
				enviar = confNotPers.isForoNuevoComentario();
			}
			
			if (tipoNotificacion.compareTo("ForoOpinionEliminada") == 0){			
				enviar = confNotPers.isForoOpinionEliminada();
			}
						
			if (tipoNotificacion.compareTo("ForoResumenOpiniones") == 0){			
				enviar = confNotPers.isForoResumenOpiniones();
			}
			
			if (tipoNotificacion.compareTo("ForoResumenRespuestas") == 0){			
				enviar = confNotPers.isForoResumenRespuestas();
			}
			
			if (tipoNotificacion.compareTo("ForoResumenComentarios") == 0){			
				enviar = confNotPers.isForoResumenComentarios();
			}
			
			if (tipoNotificacion.compareTo("MaterialNuevo") == 0){			
				enviar = confNotPers.isMaterialNuevo();
			}
			
			if (tipoNotificacion.compareTo("MaterialCompartidoMi") == 0){			
				enviar = confNotPers.isMaterialCompartidoMi();
			}
			
			if (tipoNotificacion.compareTo("MaterialCompartidoAula") == 0){			
				enviar = confNotPers.isMaterialCompartidoAula();
			}
			
			if (tipoNotificacion.compareTo("MaterialesResumenNuevo") == 0){			
				enviar = confNotPers.isMaterialesResumenNuevo();
			}
			
			if (tipoNotificacion.compareTo("MaterialesResumenModificadosEliminados") == 0){			
				enviar = confNotPers.isMaterialesResumenModificadosEliminados();
			}
			
			if (tipoNotificacion.compareTo("MaterialesResumenCompartidosMi") == 0){			
				enviar = confNotPers.isMaterialesResumenCompartidosMi();
			}
			
			if (tipoNotificacion.compareTo("MaterialesResumenCompartidosAula") == 0){			
				enviar = confNotPers.isMaterialesResumenCompartidosAula();
			}
			
			if (tipoNotificacion.compareTo("SecretariaAlumnosInscriptos") == 0){			
				enviar = confNotPers.isSecretariaAlumnosInscriptos();
			}
			
			if (tipoNotificacion.compareTo("SecretariaAlumnosSinComision") == 0){			
				enviar = confNotPers.isSecretariaAlumnosSinComision();
			}
			
			if (tipoNotificacion.compareTo("SecretariaInscripcionPorCaducar") == 0){			
				enviar = confNotPers.isSecretariaInscripcionPorCaducar();
			}
			
			if (tipoNotificacion.compareTo("SecretariaAulaHistorial") == 0){			
				enviar = confNotPers.isSecretariaAulaHistorial();
			}
			
			// Videoconferencia ignores the person's flags and is always enabled once notifications
			// are not disabled for that person.
			if (tipoNotificacion.compareTo("Videoconferencia") == 0){			
				enviar = true;
			}
		
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "habilitadoEnvioTipoNotificacion");
		}
		return enviar;
	}
	
	/**
	 * Returns the Persona objects with a participant in this aula whose user type is none of the
	 * seven excluded names. The query declares the Participante variable and passes "apellido"
	 * along with the filter. Returns null after a failure.
	 */
	public Vector getPersonasAulaNotificar(Long idAula) throws Exception{
		try{	
			// The filter binds the declared variable participante to any element of the person's
			// participantes, and the following clauses constrain that same participant, so one
			// participant must satisfy all of them.
			String filtro = " participantes.contains(participante)";
			filtro += " & participante.aula.id == " + idAula;
			filtro += " & participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.LECTOR_MATERIALES + "\"";
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.LIDER + "\" " ;
			filtro += " & participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.LIDER_SUPLENTE + "\" "; 
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.PARTICIPANTE + "\"" ;
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO + "\" "; 
			filtro += " & participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.USUARIO_PUBLICO + "\""; 
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.WEBMASTER + "\" "; 
			String vars = "Participante participante";			
			// The returned vector comes straight from the persistence layer; this method adds no
			// duplicate check of its own.
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "apellido", filtro, vars);
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "getPersonasAulaNotificar");	    
		}
		return null;
	}
	
	/**
	 * Same as getPersonasAulaNotificar but further requires that the participant belongs to the
	 * given comision, through a second declared variable over participanteComisiones.
	 */
	public Vector getPersonasComisionNotificar(Long idAula, Long idComision) throws Exception{
		try{
			String filtro = " participantes.contains(participante)";
			// The aula and comision clauses constrain the same participant variable, so the
			// comision must be one of that aula participant's commissions.
			filtro += " & participante.aula.id == " + idAula + 
			 	 	  "& participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id ==" + idComision;
			filtro += " & participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.LECTOR_MATERIALES + "\"";
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.LIDER + "\" " ;
			filtro += " & participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.LIDER_SUPLENTE + "\" "; 
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.PARTICIPANTE + "\"" ;
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO + "\" "; 
			filtro += " & participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.USUARIO_PUBLICO + "\""; 
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.WEBMASTER + "\" "; 
			String vars = "Participante participante;ParticipanteComision participanteComision";				
			return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "apellido", filtro, vars);
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "getPersonasComisionNotificar");	    
		}
		return null;
	}
	
	/**
	 * Collects group members from two sources: direct participants of the group and participants
	 * reached through the group's participant-commission links. Persons are de-duplicated by id,
	 * and the order of first appearance is kept.
	 */
	public Vector getPersonasGrupoNotificar(Long idGrupo) throws Exception{
		Vector personas = new Vector();
		try{			
			Grupo grupo= (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo", idGrupo);
			for(Iterator iter = grupo.getParticipantes().iterator(); iter.hasNext();){
				Participante pc = (Participante) iter.next();   
				// Applies in memory the same seven user-type exclusions as the query-based
				// methods.
				if (pc.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.LECTOR_MATERIALES) != 0 
					&& pc.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.LIDER) != 0 
					&& pc.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.LIDER_SUPLENTE) != 0 
					&& pc.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE) != 0 
					&& pc.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO) != 0 
					&& pc.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.USUARIO_PUBLICO) != 0 
					&& pc.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.WEBMASTER) != 0){					
					boolean existe = false;
					// Linear scan for an equal person id. Example: a person seen as a direct
					// participant and again through a commission is added only at the first
					// position.
					for (int k = 0; k < personas.size() && !existe; k++){
						Persona p = (Persona) personas.elementAt(k);
						if (pc.getPersona().getId().equals(p.getId())) existe = true;
					}
					if (!existe) personas.add(pc.getPersona());
				}
	        }
			
			// Participants reached through commissions pass the same exclusion and the same
			// de-duplication against everything collected so far.
			for(Iterator iter = grupo.getParticipanteComisiones().iterator(); iter.hasNext();){
				ParticipanteComision pc = (ParticipanteComision)iter.next();
				Participante participante = pc.getParticipante();
				if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.LECTOR_MATERIALES) != 0 
					&& participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.LIDER) != 0 
					&& participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.LIDER_SUPLENTE) != 0 
					&& participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE) != 0 
					&& participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO) != 0 
					&& participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.USUARIO_PUBLICO) != 0 
					&& participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.WEBMASTER) != 0){
					
					boolean existe = false;
					for (int k = 0; k < personas.size() && !existe; k++){
						Persona p = (Persona) personas.elementAt(k);
						if (participante.getPersona().getId().equals(p.getId())) existe = true;
					}
					if (!existe) personas.add(participante.getPersona());
				}
			}
			return personas;
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "getPersonasGrupoNotificar");	    
		}
		// On failure the persons collected up to that point are returned, possibly only part of
		// the group.
		return personas;
	}

	/**
	 * Runs the same query as getPersonasAulaNotificar and copies each person's id into a new
	 * vector, in query order. After a failure the vector holds whatever was added before it,
	 * usually nothing.
	 */
	public Vector getIdsPersonasAulaNotificar(Long idAula) throws Exception{
		Vector idsPersonas = new Vector();
		try{	
			String filtro = " participantes.contains(participante)";
			filtro += " & participante.aula.id == " + idAula;
			filtro += " & participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.LECTOR_MATERIALES + "\"";
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.LIDER + "\" " ;
			filtro += " & participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.LIDER_SUPLENTE + "\" "; 
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.PARTICIPANTE + "\"" ;
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO + "\" "; 
			filtro += " & participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.USUARIO_PUBLICO + "\""; 
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.WEBMASTER + "\" "; 
			String vars = "Participante participante";			
			Vector personas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "apellido", filtro, vars);
			// This produces the Long elements that enviarNotificacionAutomatica expects.
			for (int i = 0; i < personas.size(); i++){
				Persona pers = (Persona) personas.elementAt(i);
				idsPersonas.add(pers.getId());
			}
			return idsPersonas;				
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "getIdsPersonasAulaNotificar");	    
		}
		return idsPersonas;
	}
	
	/**
	 * The id-only form of getPersonasComisionNotificar, with the same filter and the same declared
	 * variables.
	 */
	public Vector getIdsPersonasComisionNotificar(Long idAula, Long idComision) throws Exception{
		Vector idsPersonas = new Vector();
		try{
			String filtro = " participantes.contains(participante)";
			filtro += " & participante.aula.id == " + idAula + 
			 	 	  "& participante.participanteComisiones.contains(participanteComision) & participanteComision.comision.id ==" + idComision;
			filtro += " & participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.LECTOR_MATERIALES + "\"";
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.LIDER + "\" " ;
			filtro += " & participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.LIDER_SUPLENTE + "\" "; 
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.PARTICIPANTE + "\"" ;
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO + "\" "; 
			filtro += " & participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.USUARIO_PUBLICO + "\""; 
			filtro += " &  participante.tipoUsuario.nombre != \""		+ TIPO_USUARIOS.WEBMASTER + "\" "; 
			String vars = "Participante participante;ParticipanteComision participanteComision";				
			Vector personas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Persona", "apellido", filtro, vars);
			for (int i = 0; i < personas.size(); i++){
				Persona pers = (Persona) personas.elementAt(i);
				idsPersonas.add(pers.getId());
			}
			return idsPersonas;
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "getIdsPersonasComisionNotificar");	    
		}
		return idsPersonas;
	}
	
	/**
	 * The id-only form of getPersonasGrupoNotificar. It repeats the two-source collection and
	 * de-duplication, then maps the persons to their ids.
	 */
	public Vector getIdsPersonasGrupoNotificar(Long idGrupo) throws Exception{
		Vector idsPersonas = new Vector();
		try{
			Vector personas = new Vector();
			Grupo grupo= (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo", idGrupo);
			for(Iterator iter = grupo.getParticipantes().iterator(); iter.hasNext();){
				Participante pc = (Participante) iter.next();   
				if (pc.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.LECTOR_MATERIALES) != 0 
					&& pc.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.LIDER) != 0 
					&& pc.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.LIDER_SUPLENTE) != 0 
					&& pc.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE) != 0 
					&& pc.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO) != 0 
					&& pc.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.USUARIO_PUBLICO) != 0 
					&& pc.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.WEBMASTER) != 0){					
					boolean existe = false;
					for (int k = 0; k < personas.size() && !existe; k++){
						Persona p = (Persona) personas.elementAt(k);
						if (pc.getPersona().getId().equals(p.getId())) existe = true;
					}
					if (!existe) personas.add(pc.getPersona());
				}
	        }
			
			for(Iterator iter = grupo.getParticipanteComisiones().iterator(); iter.hasNext();){
				ParticipanteComision pc = (ParticipanteComision)iter.next();
				Participante participante = pc.getParticipante();
				if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.LECTOR_MATERIALES) != 0 
					&& participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.LIDER) != 0 
					&& participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.LIDER_SUPLENTE) != 0 
					&& participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE) != 0 
					&& participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.PARTICIPANTE_INVITADO_O_INTERESADO) != 0 
					&& participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.USUARIO_PUBLICO) != 0 
					&& participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.WEBMASTER) != 0){
					
					boolean existe = false;
					for (int k = 0; k < personas.size() && !existe; k++){
						Persona p = (Persona) personas.elementAt(k);
						if (participante.getPersona().getId().equals(p.getId())) existe = true;
					}
					if (!existe) personas.add(participante.getPersona());
				}
			}
			// Ids are copied only after both loops have finished, so a failure during collection
			// leaves idsPersonas empty.
			for (int i = 0; i < personas.size(); i++){
				Persona pers = (Persona) personas.elementAt(i);
				idsPersonas.add(pers.getId());
			}
			return idsPersonas;
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "getIdsPersonasGrupoNotificar");	    
		}
		return idsPersonas;
	}
	
	/**
	 * Stores the favourite editor and, when the given space exceeds the current limit, raises the
	 * personal storage limit and records the change. A personal configuration is created and
	 * persisted when missing. Example: a limit of 100 with espacio 50 leaves the limit unchanged
	 * and writes no record; with espacio 200 the record holds 100 as the previous limit and 200 as
	 * the new one. Returns the success text, or "" after a failure.
	 */
	public String actualizarConfiguracionGeneralDePersona(Long idPersona, float espacio, 
			String editorFavorito) throws Exception{
		try{
			Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);				
			ConfiguracionPersonal confPers = null;
			// Unlike the notification path, this newly created personal configuration is made
			// persistent right away.
			if (persona.getConfiguracionPersonal() == null){
				confPers = new ConfiguracionPersonal();
				persistencia.hacerPersistente(confPers);
				persona.setConfiguracionPersonal(confPers);
			}else{
				confPers = persona.getConfiguracionPersonal();
			}	
			//ALMACENAMIENTO --
			if (confPers.getEspacioFisicoDisponible() < espacio){
				// Matches this person's personal, non-request records still flagged as the last
				// change; clearing the flag on each one keeps the record created below as the only
				// current one among them.
				Vector cambiosAnteriores = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAlmacenamientoMaterial", "persona.id==" + idPersona + 
																																			" && almacenamientoPersonal==" + true +
																																			" && solicitud == " + false +
																																			" && ultimoCambio==" + true);
				for (int i = 0; i < cambiosAnteriores.size(); i++){
					SeguimientoAlmacenamientoMaterial segAnt = (SeguimientoAlmacenamientoMaterial) cambiosAnteriores.elementAt(i);
					segAnt.setUltimoCambio(false);
				}
				// The new record marks a granted change rather than a request: the person is both
				// responsible and subject, the aula is null and the level is "Personal".
				SeguimientoAlmacenamientoMaterial segMat = new SeguimientoAlmacenamientoMaterial();
				segMat.setResponsable(persona);				
				segMat.setAlmacenamientoPersonal(true);
				segMat.setAula(null);
				segMat.setFecha(utils.Utils.hoySqlDate());
				segMat.setPersona(persona);
				// The previous limit is read before setEspacioFisicoDisponible, so the record
				// keeps the old value.
				segMat.setLimiteAnterior(confPers.getEspacioFisicoDisponible());
				segMat.setLimiteNuevo(new Float(espacio));
				segMat.setNivel("Personal");
				segMat.setSolicitud(false);
				segMat.setUltimoCambio(true);
				confPers.setEspacioFisicoDisponible(new Float(espacio));
				persistencia.hacerPersistente(segMat);
			}						
			// The editor is saved even when the space did not grow.
			confPers.setEditorFavorito(editorFavorito);			
			return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "actualizarConfiguracionGeneralDePersona");
		}
		// Reached only when Utils.generarExcepcion returns after a failure.
		return "";		
	}
	
	/**
	 * Returns the date and hour of the current personal, non-request storage change for the
	 * person, or " - " when there is none.
	 */
	public String ultimoCambioPersPorSeguimientoAlmacenamientoMaterial(Long idPersona) throws Exception{
		String ultimoCambio = " - ";
		try{
			// Uses the same three flags that actualizarConfiguracionGeneralDePersona sets on the
			// record it creates, so it finds the record that method made current.
			String filtro = " almacenamientoPersonal == true && ultimoCambio == true  && solicitud == false " +
					" && persona.id==" + idPersona;
			Vector segsAlmac = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAlmacenamientoMaterial", "fecha", 
					filtro);
			// The query passes "fecha", and the first element of the result is used.
			if (segsAlmac.size() > 0){
				SeguimientoAlmacenamientoMaterial seg = (SeguimientoAlmacenamientoMaterial) segsAlmac.elementAt(0);
				// The date and the hour are both derived from the same fecha value and joined with
				// a space.
				ultimoCambio = utils.Utils.getStrSqlDate(seg.getFecha()) + " " + utils.Utils.getHoraTimestamp(seg.getFecha());
			}
			
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "ultimoCambioPersPorSeguimientoAlmacenamientoMaterial");
		}
		return ultimoCambio;
	}

	/**
	 * Records a request for a new personal storage limit without changing the limit itself. A
	 * personal configuration is created and persisted when missing. The previous limit comes from
	 * the current configuration.
	 */
	public void generarSolicitudAlmacenamientoPersonal(Long idPers,
			float espacioNuevo) throws Exception{
		try{						
			Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idPers);				
			ConfiguracionPersonal confPers = null;
			if (persona.getConfiguracionPersonal() == null){
				confPers = new ConfiguracionPersonal();
				persistencia.hacerPersistente(confPers);
				persona.setConfiguracionPersonal(confPers);
			}else{
				confPers = persona.getConfiguracionPersonal();
			}	
			//ALMACENAMIENTO --					
			SeguimientoAlmacenamientoMaterial segMat = new SeguimientoAlmacenamientoMaterial();
			// The aula and the last-change flag are never set here, so this record is not matched
			// by the last-change queries above, which require ultimoCambio == true.
			segMat.setAlmacenamientoPersonal(true);
			segMat.setFecha(utils.Utils.hoySqlDate());
			segMat.setResponsable(persona);
			segMat.setPersona(persona);
			segMat.setLimiteAnterior(confPers.getEspacioFisicoDisponible());
			segMat.setLimiteNuevo(new Float(espacioNuevo));
			segMat.setNivel("Personal");
			// solicitud true tells these requests apart from the granted changes written by
			// actualizarConfiguracionGeneralDePersona.
			segMat.setSolicitud(true);
			persistencia.hacerPersistente(segMat);			
		}catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() 
					+ ".java", "generarSolicitudAlmacenamientoPersonal");
		}
	}

}

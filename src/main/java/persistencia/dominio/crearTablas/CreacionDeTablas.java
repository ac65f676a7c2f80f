/*
 * Persists newly constructed instances of several domain classes, one group per public method,
 * inside a transaction that each method opens itself through initPersistencia. The static
 * persistencia and conexionSQL fields are replaced on every call, and commit or rollback closes
 * the connection, so the methods are meant to run one after another rather than overlapping.
 * Progress and failures are reported through ImprimirReportes. Each group is written as a unit: an
 * exception from any object sends the whole transaction to rollback.
 */
package persistencia.dominio.crearTablas;

import comun.ImprimirReportes;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;

import persistencia.Persistencia;
import persistencia.dominio.AccesoSiat;
import persistencia.dominio.ActividadGrupal;
import persistencia.dominio.Actualizacion;
import persistencia.dominio.Anotador;
import persistencia.dominio.ArchivoCompartidoAula;
import persistencia.dominio.ComisionSolicitud;
import persistencia.dominio.ComisionSolicitudDocenteAula;
import persistencia.dominio.ConfiguracionGrupo;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.DatosCreacionAula;
import persistencia.dominio.DocenteSolicitado;
import persistencia.dominio.EncuestaSiat;
import persistencia.dominio.EncuestaSiatPersona;
import persistencia.dominio.EstadoIntegracion;
import persistencia.dominio.EstadoSolicitudAula;
import persistencia.dominio.Favorito;
import persistencia.dominio.ForoGrupal;
import persistencia.dominio.Grupo;
import persistencia.dominio.InscripcionOnLine;
import persistencia.dominio.Integracion;
import persistencia.dominio.Invitacion;
import persistencia.dominio.ListadoTemas;
import persistencia.dominio.Log;
import persistencia.dominio.MensajeIngreso;
import persistencia.dominio.MiMaterial;
import persistencia.dominio.MigrandoMaterial;
import persistencia.dominio.Modulo;
import persistencia.dominio.ParticipanteExcluido;
import persistencia.dominio.PersonaArchivoCompartida;
import persistencia.dominio.PersonaMensajeIngreso;
import persistencia.dominio.PreguntaSiat;
import persistencia.dominio.RecursoMigracion;
import persistencia.dominio.RecursoSolicitado;
import persistencia.dominio.RespuestaPreguntaSiat;
import persistencia.dominio.Solicitud;
import persistencia.dominio.SolicitudAula;
import persistencia.dominio.SolicitudDocenteAula;
import persistencia.dominio.Tema;
import persistencia.dominio.TemaTratadoGrupo;
import persistencia.dominio.TipoExclusion;
import persistencia.dominio.TipoGrupo;
import persistencia.dominio.TipoLicenciaMaterial;
import persistencia.dominio.TipoUsuarioEnNivel;

import server.Singleton;

public class CreacionDeTablas {

	/**
	 * Shared by all methods; reassigned by each initPersistencia call and closed by commit or
	 * rollback.
	 */
	static Persistencia persistencia = null;
	static Connection conexionSQL = null;
	/**
	 * Each creation method keeps the instance it built in the matching field below.
	 */
	static TemaTratadoGrupo temaTratadoGrupo = null;
	static Tema tema = null;
	static Anotador anotador = null;
	static TipoGrupo tipoGrupo = null;
	static ConfiguracionGrupo configuracionGrupo = null;
	static Integracion integracion = null;
	static ForoGrupal foroGrupal = null;
	static ActividadGrupal actividadGrupal = null;
	static ListadoTemas listadoTemas = null;
	static EstadoIntegracion estadoIntegracion = null;
	static Invitacion invitacion = null;
	static Solicitud solicitud = null;
	static ParticipanteExcluido participanteExcluido = null;
	static TipoExclusion tipoExclusion = null;
	static Grupo grupo = null;
	static TipoUsuarioEnNivel tipoUsuarioEnElNivel = null;
	static Actualizacion actualizacion = null;
	static Modulo modulo = null;
	static Log log = null;
	static AccesoSiat accesoSIAT = null;
	static EncuestaSiat encuestaSiat = null;
	static PreguntaSiat preguntaSiat = null;
	static EncuestaSiatPersona encuestaSiatPersona = null;
	static RespuestaPreguntaSiat respuestaPreguntaSiat = null;
	static DocenteSolicitado docenteSolicitado = null;
	static SolicitudAula solicitudAula = null;
	static SolicitudDocenteAula solicitudDocenteAula = null;
	static RecursoSolicitado recursoSolicitado = null;
	static RecursoMigracion recursoMigracion = null;
	static MigrandoMaterial migrandoMaterial = null;
	static DatosCreacionAula datosCreacionAula = null;
	static InscripcionOnLine inscripcionOnLine = null;
	static ComisionSolicitud comisionSolicitud = null;
	static ComisionSolicitudDocenteAula comisionSolicitudDocenteAula = null;
	static EstadoSolicitudAula estadoSolicitudAulaClonada = null;
	static EstadoSolicitudAula estadoSolicitudAulaNueva = null;
	static EstadoSolicitudAula estadoSolicitudAulaEstandar = null;
	static EstadoSolicitudAula estadoSolicitudAulaPublica = null;
	static Favorito favorito = null;
	static TipoLicenciaMaterial tipoLicenciaMaterial = null;
	static MiMaterial miMaterial = null;
	static ArchivoCompartidoAula archivoCompartidoAula = null;
	static PersonaArchivoCompartida personaArchivoCompartida = null;
	static MensajeIngreso mensajeIngreso = null;
	static PersonaMensajeIngreso personaMensajeIngreso = null;
	static ConfiguracionPersonal configuracionPersonal = null;

	/**
	 * Opens a fresh Persistencia transaction and then a JDBC connection from the Singleton
	 * settings; failures are only reported, leaving conexionSQL null if connecting fails.
	 */
	public static void initPersistencia() {
		persistencia = new Persistencia();
		persistencia.crearTransaccion();
		try {
			Driver driver = (Driver) Class.forName(Singleton.driver).newInstance();
		} catch (Exception e) {
			ImprimirReportes.ImprimirReporte(e);
		}
		conexionSQL = null;
		try {
			conexionSQL = DriverManager.getConnection(
					Singleton.url, Singleton.userName, Singleton.password);
		} catch (Exception e) {
			ImprimirReportes.ImprimirReporte(e);
		}

	}

	/**
	 * On an exception from commit or close it rolls back, retries the close and returns false;
	 * because the error is swallowed here, callers never reach their own catch block for a failed
	 * commit.
	 */
	public static boolean commit() {
		try {
			persistencia.commit();
			conexionSQL.close();
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			try {
				conexionSQL.close();
				return false;
			} catch (SQLException ex1) {
				ex1.printStackTrace();
				return false;
			}
		}
	}

	/**
	 * Returns false if either the rollback or the close throws, for example when conexionSQL
	 * stayed null after a failed connection, even though persistencia.rollback has already run.
	 */
	public static boolean rollback() {
		try {
			persistencia.rollback();
			conexionSQL.close();
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * The three objects are persisted in order and committed together; if any hacerPersistente
	 * call throws, the closing report is skipped and rollback is called for the whole transaction.
	 */
	public static void creacionDeTablasMaterialesCompartidos_y_CarpetaPersonal() {
		try {
			initPersistencia();
			ImprimirReportes.ImprimirReporte("=======================INICIO LA CREACION DE TABLAS==========================");
			miMaterial = new MiMaterial();
			persistencia.hacerPersistente(miMaterial);
			
			archivoCompartidoAula = new ArchivoCompartidoAula();
			persistencia.hacerPersistente(archivoCompartidoAula);
			
			personaArchivoCompartida = new PersonaArchivoCompartida();
			persistencia.hacerPersistente(personaArchivoCompartida);
			
			ImprimirReportes.ImprimirReporte("======================TERMINO LA CREACION DE TABLAS==========================");
			// The boolean result is not checked, so a failed commit ends this method without
			// reaching the catch, after commit has already rolled back on its own.
			commit();
		} catch (Exception ee) {
			ee.printStackTrace();
			ImprimirReportes.ImprimirReporte("======================TA TODO MAL, HACIENDO ROLLBACK==========================");
			rollback();
		}
	}
	
	/**
	 * Same sequence as the previous method, for MensajeIngreso followed by PersonaMensajeIngreso,
	 * with both committed in one transaction.
	 */
	public static void creacionDeTablasMensajeIngreso_y_PersonaMensajeIngreso() {
		try {
			initPersistencia();
			ImprimirReportes.ImprimirReporte("=======================INICIO LA CREACION DE TABLAS==========================");
			mensajeIngreso = new MensajeIngreso();
			persistencia.hacerPersistente(mensajeIngreso);
			
			personaMensajeIngreso = new PersonaMensajeIngreso();
			persistencia.hacerPersistente(personaMensajeIngreso);
			
			ImprimirReportes.ImprimirReporte("======================TERMINO LA CREACION DE TABLAS==========================");
			commit();
		} catch (Exception ee) {
			ee.printStackTrace();
			ImprimirReportes.ImprimirReporte("======================TA TODO MAL, HACIENDO ROLLBACK==========================");
			rollback();
		}
	}
	
	public static void creacionDeTablaConfiguracionPersonal() {
		try {
			initPersistencia();
			ImprimirReportes.ImprimirReporte("=======================INICIO LA CREACION DE TABLA==========================");
			// Unlike the other methods, the instance is filled in before persisting: every setting
			// is explicitly null except cantidadFilasEnTablas, which is set to 15, and no closing
			// report is printed before the commit.
			configuracionPersonal = new ConfiguracionPersonal();
			configuracionPersonal.setActivarMailPersonal(null);
			configuracionPersonal.setActivarRecepcionMensajes(null);
			configuracionPersonal.setCantidadFilasEnTablas(15);
			configuracionPersonal.setEditorFavorito(null);
			configuracionPersonal.setEspacioFisicoDisponible(null);
			configuracionPersonal.setUltimaActualizacionCuentaMail(null);
			configuracionPersonal.setUltimoCambioClave(null);
			persistencia.hacerPersistente(configuracionPersonal);
			commit();
		} catch (Exception ee) {
			ee.printStackTrace();
			ImprimirReportes.ImprimirReporte("======================TA TODO MAL, HACIENDO ROLLBACK==========================");
			rollback();
		}
	}
	
}

/*
 * Serves page code with site-wide figures, configuration, permissions and access tracking by
 * building ControlGeneral, ControlDatosGenerales or ControlAula objects over the inherited
 * persistencia on each call, often with the SQL connection from getConexionSQL(). The count and
 * permission readers catch failures, roll back persistencia and return a fallback value, while the
 * other methods let exceptions reach the caller. cargarDatosGenerales copies the stored
 * configuration into static DATOS_GENERALES fields while its loaded flag is still "NO". Access
 * tracking goes through the page: registrarAccesoRecurso stores the returned tracking id on
 * pagina, and registrarEgreso later passes that id back.
 */
package helpers.general;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaGrupo;

import comun.constantes.DATOS_GENERALES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;

import java.util.Vector;

import javax.servlet.http.HttpSession;

import persistencia.dominio.DatosGenerales;
import persistencia.dominio.Persona;

import server.aula.ControlAula;
import server.datosGenerales.ControlDatosGenerales;
import server.general.ControlGeneral;

import utils.Utils;

public class HelperGeneral extends Helper {

	private String htmlRetorno = "";
	private HttpSession session;
	
	public HelperGeneral() {
		super();	
	}
	
	public HelperGeneral(Pagina pagina) {
		super(pagina);
	}

	public HelperGeneral(Pagina pagina, int aislamiento) {
		super(pagina, aislamiento);
	}
	
	/**
	 * Keeps the given session in the session field and hands Helper a null page.
	 */
	public HelperGeneral(HttpSession session) {
		super(null);
		this.session = session;
	}
	
	/**
	 * Unlike the other readers, this builds ControlGeneral from persistencia alone; on any failure
	 * it prints the trace, rolls back and returns an empty string.
	 */
	public String getAccesosTotales() {
		try {
			ControlGeneral controlGeneral = new ControlGeneral(persistencia);
			
			return controlGeneral.getAccesosTotales().toString();
			
		} catch(Exception ex) {
			
			ex.printStackTrace();
			persistencia.rollback();
			return "";
		}
	}
	
	/**
	 * Pads the count on the right with spaces to 11 characters, so "42" gains nine spaces and
	 * longer values are left unchanged; on failure it returns a fixed run of spaces.
	 */
	public String getAccesosAyer() {
		try {
			ControlGeneral controlGeneral = new ControlGeneral(persistencia, getConexionSQL());
			
			String accesosAyerString = controlGeneral.getAccesosAyer().toString();
			
			// Rellena con espacios hasta 11 caracteres
			for (int i = accesosAyerString.length(); i < 11; i++)
				accesosAyerString += " ";
			
			accesosAyerString = accesosAyerString;
			
			return accesosAyerString;
			
		} catch(Exception ex) {
			
			ex.printStackTrace();
			persistencia.rollback();
			return "            ";
		}
	}
	
	/**
	 * Has no catch, so any failure from ControlGeneral reaches the caller without a rollback here.
	 */
	public Vector getAccesosSIAT() throws Exception {
		ControlGeneral controlGeneral = new ControlGeneral(persistencia, getConexionSQL());
		
		Vector accesos = new Vector();
		accesos = controlGeneral.getAccesosSIAT();
		return accesos;
	}
	
	
	/**
	 * The query runs on every call, but its values are copied only while DATOS_CARGADOS is "NO".
	 */
	public void cargarDatosGenerales() throws Exception{
		try{
			
			ControlDatosGenerales controlGeneral = new ControlDatosGenerales(persistencia, getConexionSQL());
			DatosGenerales datos = controlGeneral.obtenerDatosGenerales();
			
			if(DATOS_GENERALES.DATOS_CARGADOS.compareTo("NO") == 0){
				DATOS_GENERALES.NOMBRE_SISTEMA = datos.getNombreSistema();
				DATOS_GENERALES.SIGLA_SISTEMA = datos.getSiglaSistema();
				DATOS_GENERALES.VERSION_SISTEMA = datos.getVersionSistema();
				
				DATOS_GENERALES.NOMBRE_INSTITUCION = datos.getNombreInstitucion();
				DATOS_GENERALES.SIGLA_INSTITUCION = datos.getSiglaInstitucion();
				
				DATOS_GENERALES.DIRECCION_POSTAL = datos.getDireccionPostal();
				DATOS_GENERALES.HORARIO_ATENCION = datos.getHorarioAtencion();
				DATOS_GENERALES.UBICACION_OFICINA = datos.getUbicacionOficina();
				DATOS_GENERALES.TELEFONO_OFICINA = datos.getTelefonoOficina();	
				
				DATOS_GENERALES.SALUDO_MAIL_GENERICO = datos.getSaludoMailGenerico();
				DATOS_GENERALES.HABILITAR_MENSAJERIA_INTERNA = datos.isHabilitarMensajeriaInterna();
				DATOS_GENERALES.HABILITAR_NOTIFICACIONES = datos.isHabilitarNotificaciones();
				DATOS_GENERALES.NOTIFICAR_POR_MAIL = datos.isNotificarPorMail();
				DATOS_GENERALES.NOTIFICAR_POR_MENSAJE_INT = datos.isNotificarPorMensajeInterno();	
				DATOS_GENERALES.PRIMER_ANIO_HISTORIAL = datos.getPrimerAnioHistorial();
				
				DATOS_GENERALES.VERSION_CKEDITOR = datos.getVersionCkeditor();
				DATOS_GENERALES.VERSION_TOMCAT = datos.getVersionTomcat();
				DATOS_GENERALES.VERSION_MYSQL = datos.getVersionMysql();
				
				DATOS_GENERALES.HOST_CORREO = datos.getHostCorreo();
				DATOS_GENERALES.USUARIO_CORREO = datos.getUsuarioCorreo();
				DATOS_GENERALES.CLAVE_CORREO = datos.getClaveCorreo();
				DATOS_GENERALES.PUERTO_CORREO = datos.getPort();
				DATOS_GENERALES.CANTIDAD_CORREOS_POR_MAIL = datos.getCantidadCorreosPorMail();
				
				DATOS_GENERALES.MAIL_CONTACTO = datos.getMailContacto();
				DATOS_GENERALES.MAIL_ALMACENAMIENTO = datos.getMailAlmacenamiento();
				DATOS_GENERALES.MAIL_CREACION_AULAS = datos.getMailCreacionAulas();
				
				// Each limit must hold at least two space-separated tokens: for example, "10 MB"
				// gives a quantity of "10" and a unit of "MB". A single token makes index 1 throw,
				// and that exception goes to the catch below.
				String[] cant_unid_aula = datos.getLimiteArchivosAula().split(" ");
				String[] cant_unid_com = datos.getLimiteArchivosComision().split(" ");
				String[] cant_unid_pers = datos.getLimiteArchivosPersonal().split(" ");
				
				DATOS_GENERALES.LIMITE_ARCHIVOS_AULA_CANTIDAD = cant_unid_aula[0];
				DATOS_GENERALES.LIMITE_ARCHIVOS_AULA_UNIDAD = cant_unid_aula[1];
				
				DATOS_GENERALES.LIMITE_ARCHIVOS_COMISION_CANTIDAD = cant_unid_com[0];
				DATOS_GENERALES.LIMITE_ARCHIVOS_COMISION_UNIDAD = cant_unid_com[1];
				
				DATOS_GENERALES.LIMITE_ARCHIVOS_PERSONAL_CANTIDAD = cant_unid_pers[0];
				DATOS_GENERALES.LIMITE_ARCHIVOS_PERSONAL_UNIDAD = cant_unid_pers[1];
				
				DATOS_GENERALES.SERVIDOR_VIDEOCONFERENCIAS = datos.getServidorVideoconferencias();
				DATOS_GENERALES.HABILITAR_PDF_EXAMENFINALIZADO = datos.isHabilitarPdfExamenfinalizado();
				DATOS_GENERALES.ACCESO_SIMULTANEO_EVALUACION = datos.getAccesosSimultaneosEstudiantesEvaluacion();
				DATOS_GENERALES.ACCESO_SIMULTANEO_SALAS_DE_GRABACION = datos.getAccesosSimultaneosGrabacionesVideoconferencias();
				
				// The flag is set only after every copy succeeds, so a failure part-way leaves it
				// at "NO" and the next call retries the load, while fields already assigned keep
				// their new values.
				DATOS_GENERALES.DATOS_CARGADOS = "SI";
			}
			
		} catch(Exception ee) {
			// Any failure, including a null datos or a short limit string, is handed to
			// Utils.generarExcepcion with this class and method name.
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "cargarDatosGenerales");
		}
	}
	
	/**
	 * Looks up the person whose id the current page reports.
	 */
	public Persona getUsuario() throws Exception{
		ControlGeneral controlGeneral = new ControlGeneral(persistencia);		
		return controlGeneral.getUsuario(pagina.getIdPersona());
	}
	

	/**
	 * Falls back to TIPO_PERMISOS.NINGUNO after rolling back, so a lookup error is treated the
	 * same as having no permission.
	 */
	public String obtenerPermisoRecurso(String recurso, Long idGrupo, Long idTipoUsuario){
		try {
			ControlGeneral controlGeneral = new ControlGeneral(persistencia, getConexionSQL());			
			return controlGeneral.obtenerPermisoRecurso(recurso, idGrupo, idTipoUsuario);	
		} catch(Exception ex) {
			ex.printStackTrace();
			persistencia.rollback();
			return TIPO_PERMISOS.NINGUNO;
		}
	}
	
	/**
	 * Returns true only when the person exists, has an entry date, and that date is strictly after
	 * the timestamp Utils.getTimestamp builds from "31", "12", "2010". A null person or a null
	 * date gives false.
	 */
	public boolean usuarioRegistradoDesde2010() throws Exception{
		ControlAula controlAula = new ControlAula(persistencia);
		Persona personaSolicitante = controlAula.getPersona(pagina.getIdPersona());
		
		if(personaSolicitante != null && personaSolicitante.getFechaIngreso() != null){
			if(personaSolicitante.getFechaIngreso().after(Utils.getTimestamp("31", "12", "2010"))){
				return true;
			}else{
				return false;
			}
		}	
		return false;
	}

	public void registrarAccesoRecurso() throws Exception{
		
		Object registrar = pagina.getParameter("registrarAcceso");
		
		// Only requests that carry a registrarAcceso parameter are recorded.
		if(registrar != null){
			ControlGeneral controlGeneral = new ControlGeneral(persistencia);
			String permisoSeguimiento = pagina.obtenerPermisoRecurso(RECURSOS.SEGUIMIENTO);
			String ip = pagina.getRemoteHost();
			
			// The page must grant the SEGUIMIENTO resource a permission other than NINGUNO. A null
			// permission also skips recording.
			if(permisoSeguimiento != null && permisoSeguimiento.compareTo(TIPO_PERMISOS.NINGUNO) != 0){
				// The first matching page type picks the id passed along: the group id, then the
				// commission id, and otherwise the aula id.
				if(pagina instanceof PaginaGrupo){
					// The returned id replaces the page's previous tracking id, which was passed
					// in, so successive accesses form a chain that registrarEgreso closes.
					pagina.setIdSeguimientoAccesoAnterior(controlGeneral.registrarAccesoRecurso(pagina.getVistaContenido().getNombreRecurso(), pagina.getIdGrupo(), pagina.getIdPersona(), ip, pagina.getIdSeguimientoAccesoAnterior()));
				}else if(pagina instanceof PaginaComision){
					pagina.setIdSeguimientoAccesoAnterior(controlGeneral.registrarAccesoRecurso(pagina.getVistaContenido().getNombreRecurso(), pagina.getIdComision(), pagina.getIdPersona(), ip, pagina.getIdSeguimientoAccesoAnterior()));
				}else{
					pagina.setIdSeguimientoAccesoAnterior(controlGeneral.registrarAccesoRecurso(pagina.getVistaContenido().getNombreRecurso(), pagina.getIdAula(), pagina.getIdPersona(), ip, pagina.getIdSeguimientoAccesoAnterior()));
				}
			}
		}
	}
	
	/**
	 * Closes the tracking entry stored by registrarAccesoRecurso, using the page's access id.
	 */
	public void registrarEgreso()throws Exception{
		ControlGeneral controlGeneral = new ControlGeneral(persistencia);
		controlGeneral.registrarEgreso(pagina.getIdSeguimientoAccesoAnterior(), pagina.getIdAccesoPagina());
	}
	
	/**
	 * Reports success as a boolean instead of throwing. When the commit fails, it attempts a
	 * rollback and returns false whether or not that rollback succeeds.
	 */
	public boolean commit(){
		try {
			super.commit();
			return true;	
		} catch(Exception ex){
			ex.printStackTrace();
			try {
				super.rollback();
				return false;
			} catch (Exception exx) {
				exx.printStackTrace();
				return false;
			}
		}
	}
	
	/**
	 * Swallows rollback errors after printing them and returns false, so callers must check the
	 * result to detect failure.
	 */
	public boolean rollback(){
		try {
			super.rollback();
			return true;	
		} catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
	}
	
}

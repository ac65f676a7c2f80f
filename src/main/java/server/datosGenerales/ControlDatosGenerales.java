/*
 * Loads and saves the settings record, which is the first DatosGenerales object found through
 * persistencia, and mirrors its values into static fields of DATOS_GENERALES.
 * obtenerDatosGenerales creates and persists a default record when none exists. It has to run
 * before guardarDatosGenerales or guardarDatosGeneralesNotificaciones, because both take element 0
 * without checking. The save methods set fields on the record and then copy them into the static
 * fields, with no separate persistence call of their own. Caught errors go to
 * Utils.generarExcepcion and a fallback value is returned.
 */
package server.datosGenerales;

import comun.constantes.DATOS_GENERALES;
import comun.constantes.TEXTOS;

import java.sql.Connection;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.DatosGenerales;

import server.Control;

import utils.Utils;

public class ControlDatosGenerales extends Control {
	
	 public ControlDatosGenerales(Persistencia persistencia) {
		 this.persistencia=persistencia;
	 }
	 
	 public ControlDatosGenerales(Persistencia persistencia, Connection conexion) {
		 this.persistencia=persistencia;
		 this.conexionSQL=conexion;
	 }
	 
	 
	 public ControlDatosGenerales(Connection conexion) {
		 conexionSQL=conexion;
	 }


	 public DatosGenerales obtenerDatosGenerales() throws Exception {
			try {
				Vector datos = persistencia.getObjectosPorClase("persistencia.dominio.DatosGenerales");
				DatosGenerales dato;
				// Only the first object is used; any further DatosGenerales objects are ignored.
				if(datos.size()>0)
				 dato=(DatosGenerales) datos.elementAt(0);

				else // si no hay datos generales ingresados, guardar los datos por defecto
				{
				 // Default record has internal messaging off and notifications by mail only. Other
				 // fields keep what the DatosGenerales constructor gives them, and the record is
				 // made persistent so the next call finds it.
				 dato = new DatosGenerales();
				 dato.setHabilitarMensajeriaInterna(false);
   
				 dato.setNotificarPorMail(true);
				 dato.setNotificarPorMensajeInterno(false);
				 persistencia.hacerPersistente(dato);
				}
				return dato;
				
			}catch (Exception ee) {
				Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "obtenerDatosGenerales");
				return null;
			}
		}
	 public int getMinutosIntervalo() throws Exception{

		   try {
		       // If obtenerDatosGenerales ends in its catch and returns null, this dereference
		       // throws NullPointerException, which lands in the catch below.
		       return obtenerDatosGenerales().getMinutosMaxInactiveInterval();
				
			}catch (Exception ee) {
				Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "obtenerDatosGenerales");
				// This -1 sentinel is reached only when generarExcepcion returns instead of
				// throwing.
				return -1;
			}
		   
	   }

	public String guardarDatosGenerales(String nombreSist, String siglaSist,
			String versionSistema, String nombre,String sigla,String direccion,String horarios,
			String ubicacion,String telefono,String saludoMail,boolean habilitarMsj,String hostCorreo,
			String usuarioCorreo,String claveCorreo,String puerto,String cantidadCorreos,String mailContacto,
			String mailAlmacenamiento, String mailCreacionAulas,String versionCKEditor,String versionTomcat,
			String versionMysql,String almacenamientoAula, String almacenamientoComision,
			String almacenamientoPersonal, String maxConeccionesMysql,int minutosIntervaloInactivo,String servidorVideoconferencias,
			boolean habilitaPDFExFin,String accesosSimultaneosEstudiantesEvaluacion,String accesosSimultaneosGrabacionesVideoconferencias) throws Exception {
		 try {
			 Vector datos = persistencia.getObjectosPorClase("persistencia.dominio.DatosGenerales");
			 // elementAt(0) throws ArrayIndexOutOfBoundsException when no record exists, so
			 // obtenerDatosGenerales must have created one first; that exception goes to the catch
			 // before any field changes.
			 DatosGenerales dato=(DatosGenerales) datos.elementAt(0);
			 
			 dato.setNombreInstitucion(nombre);
			 dato.setSiglaInstitucion(sigla);
			 dato.setNombreSistema(nombreSist);
			 dato.setSiglaSistema(siglaSist);
			 dato.setVersionSistema(versionSistema);
			 
			 // parseInt throws NumberFormatException on text such as "abc" or an empty string.
			 // Setters run in order, so fields set above keep their new values while none of the
			 // static copies below are updated.
			 dato.setMaxConeccionesMysql(Integer.parseInt(maxConeccionesMysql));
			 dato.setMinutosMaxInactiveInterval(minutosIntervaloInactivo);
			 dato.setDireccionPostal(direccion);
			 dato.setHorarioAtencion(horarios);
			 dato.setUbicacionOficina(ubicacion);
			 dato.setTelefonoOficina(telefono);
			 dato.setSaludoMailGenerico(saludoMail);
			 dato.setHabilitarMensajeriaInterna(habilitarMsj);
			 dato.setHostCorreo(hostCorreo);
			 dato.setUsuarioCorreo(usuarioCorreo);
			 dato.setClaveCorreo(claveCorreo);
			 dato.setPort(puerto);
			 dato.setCantidadCorreosPorMail(Integer.parseInt(cantidadCorreos));
			 dato.setMailContacto(mailContacto);
			 dato.setMailAlmacenamiento(mailAlmacenamiento);
			 dato.setMailCreacionAulas(mailCreacionAulas);
			 
			 
			 /*******VERSIONES*******/
			 
			 dato.setVersionCkeditor(versionCKEditor);
			 dato.setVersionTomcat(versionTomcat);
			 dato.setVersionMysql(versionMysql);
			 
			 /*******CAPACIDAD DE ALMACENAMIENTO *******/
			 
			 dato.setLimiteArchivosAula(almacenamientoAula);
			 dato.setLimiteArchivosComision(almacenamientoComision);
			 dato.setLimiteArchivosPersonal(almacenamientoPersonal);
			 dato.setServidorVideoconferencias(servidorVideoconferencias);
			 
			 /*******EXAMEN FINALIZADO *******/
			 
			 dato.setHabilitarPdfExamenfinalizado(habilitaPDFExFin);
			 
			 dato.setAccesosSimultaneosEstudiantesEvaluacion(Integer.parseInt(accesosSimultaneosEstudiantesEvaluacion));
				
			 dato.setAccesosSimultaneosGrabacionesVideoconferencias(Integer.parseInt(accesosSimultaneosGrabacionesVideoconferencias));
			
			 //si no se habilita la mensajeria interna, notificar solo por mail
			 if(habilitarMsj==false)
			 {
				 dato.setNotificarPorMail(true);
				 dato.setNotificarPorMensajeInterno(false);
			 }
			 
		//****************Actualizacion de los datos en la clase DATOS_GENERALES**************************
			 

			 DATOS_GENERALES.NOMBRE_SISTEMA=dato.getNombreSistema();
				DATOS_GENERALES.SIGLA_SISTEMA=dato.getSiglaSistema();
				DATOS_GENERALES.VERSION_SISTEMA=dato.getVersionSistema();
				
				DATOS_GENERALES.NOMBRE_INSTITUCION=dato.getNombreInstitucion();
				DATOS_GENERALES.SIGLA_INSTITUCION=dato.getSiglaInstitucion();
				
				DATOS_GENERALES.DIRECCION_POSTAL=dato.getDireccionPostal();
				DATOS_GENERALES.HORARIO_ATENCION=dato.getHorarioAtencion();
				DATOS_GENERALES.UBICACION_OFICINA=dato.getUbicacionOficina();
				DATOS_GENERALES.TELEFONO_OFICINA=dato.getTelefonoOficina();
				
				DATOS_GENERALES.SALUDO_MAIL_GENERICO=dato.getSaludoMailGenerico();
				
				DATOS_GENERALES.HABILITAR_MENSAJERIA_INTERNA=dato.isHabilitarMensajeriaInterna();
				
				DATOS_GENERALES.NOTIFICAR_POR_MAIL=dato.isNotificarPorMail();
				DATOS_GENERALES.NOTIFICAR_POR_MENSAJE_INT=dato.isNotificarPorMensajeInterno();
				
				/*******VERSIONES*******/
				DATOS_GENERALES.VERSION_CKEDITOR=dato.getVersionCkeditor();
				DATOS_GENERALES.VERSION_TOMCAT=dato.getVersionTomcat();
				DATOS_GENERALES.VERSION_MYSQL=dato.getVersionMysql();
				

				DATOS_GENERALES.HOST_CORREO=dato.getHostCorreo();
				DATOS_GENERALES.USUARIO_CORREO=dato.getUsuarioCorreo();
				DATOS_GENERALES.CLAVE_CORREO=dato.getClaveCorreo();
				DATOS_GENERALES.PUERTO_CORREO=dato.getPort();
				DATOS_GENERALES.CANTIDAD_CORREOS_POR_MAIL=dato.getCantidadCorreosPorMail();
				
				DATOS_GENERALES.MAIL_CONTACTO=dato.getMailContacto();
				DATOS_GENERALES.MAIL_ALMACENAMIENTO=dato.getMailAlmacenamiento();
				DATOS_GENERALES.MAIL_CREACION_AULAS=dato.getMailCreacionAulas();
				
				// Each limit must be a quantity and a unit separated by one space: "500 MB" splits
				// into "500" and "MB". A value with no space gives a one-element array, so index 1
				// throws after the earlier static fields were already updated.
				String [] cant_unid_aula=dato.getLimiteArchivosAula().split(" ");
				String [] cant_unid_com=dato.getLimiteArchivosComision().split(" ");
				String [] cant_unid_pers=dato.getLimiteArchivosPersonal().split(" ");
				
				DATOS_GENERALES.LIMITE_ARCHIVOS_AULA_CANTIDAD=cant_unid_aula[0];
				DATOS_GENERALES.LIMITE_ARCHIVOS_AULA_UNIDAD=cant_unid_aula[1];
				
				DATOS_GENERALES.LIMITE_ARCHIVOS_COMISION_CANTIDAD=cant_unid_com[0];
				DATOS_GENERALES.LIMITE_ARCHIVOS_COMISION_UNIDAD=cant_unid_com[1];
				
				DATOS_GENERALES.LIMITE_ARCHIVOS_PERSONAL_CANTIDAD=cant_unid_pers[0];
				DATOS_GENERALES.LIMITE_ARCHIVOS_PERSONAL_UNIDAD=cant_unid_pers[1];
				
				DATOS_GENERALES.SERVIDOR_VIDEOCONFERENCIAS=dato.getServidorVideoconferencias();
			 
				/*******EXAMEN FINALIZADO *******/
				DATOS_GENERALES.HABILITAR_PDF_EXAMENFINALIZADO=dato.isHabilitarPdfExamenfinalizado();
				
				
				DATOS_GENERALES.ACCESO_SIMULTANEO_EVALUACION=dato.getAccesosSimultaneosEstudiantesEvaluacion();
				DATOS_GENERALES.ACCESO_SIMULTANEO_SALAS_DE_GRABACION=dato.getAccesosSimultaneosGrabacionesVideoconferencias();


				
				// Success returns the TEXTOS message; a caught failure returns an empty string if
				// generarExcepcion returns.
				return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA; 
				
		 }catch (Exception ee) {
				Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "guardarDatosGenerales");
				return "";
			}
	}

	public void guardarDatosGeneralesNotificaciones(
			boolean habilitarNotif, boolean habilitarMsj, String notifPor) throws Exception {

		 try {
			 Vector datos = persistencia.getObjectosPorClase("persistencia.dominio.DatosGenerales");
			 // Defaults are mail on and internal messages off; they stay in force when
			 // habilitarMsj is false or notifPor matches none of the three codes.
			 boolean notificarMail= true;
			 boolean notificarMsj = false;
			 if(habilitarMsj)
			 {
				 // notifPor is compared only when habilitarMsj is true, so a null notifPor then
				 // throws NullPointerException into the catch. MAIL_MSJ_INT selects both channels,
				 // MAIL selects mail only and MSJ_INT selects internal messages only.
				 if(notifPor.compareTo("MAIL_MSJ_INT")==0)
				 {
					 notificarMail=true;
					 notificarMsj = true;
				 }
				 else
				 {
					 if(notifPor.compareTo("MAIL")==0)
					 {
						 notificarMail=true;
						 notificarMsj = false;
					 }
					 else
					 {
						 if(notifPor.compareTo("MSJ_INT")==0)
						 {
							 notificarMail=false;
							 notificarMsj = true;
						 }
					 }
				 }
					 
			 }
			
			 // The record is fetched after the choice is made, so an empty Vector fails here with
			 // no field changed. habilitarMsj itself is not stored on the record; it only steers
			 // the choice.
			 DatosGenerales dato=(DatosGenerales) datos.elementAt(0);
			 dato.setHabilitarNotificaciones(habilitarNotif);
			 dato.setNotificarPorMail(notificarMail);
			 dato.setNotificarPorMensajeInterno(notificarMsj);
			
			 //****Actualizo los datos en la clase DATOS_GENERALES *****//
			 
			 DATOS_GENERALES.HABILITAR_NOTIFICACIONES=dato.isHabilitarNotificaciones();
			 DATOS_GENERALES.NOTIFICAR_POR_MAIL=dato.isNotificarPorMail();
			 DATOS_GENERALES.NOTIFICAR_POR_MENSAJE_INT=dato.isNotificarPorMensajeInterno();
			

		 }catch (Exception ee) {
				Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "guardarDatosGeneralesNotificaciones");
				
			}
		
	}

	
}

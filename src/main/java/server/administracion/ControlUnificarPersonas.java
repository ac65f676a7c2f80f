/*
 * Merges duplicate person records into one kept person: each stored reference to any of the other
 * persons is moved to the kept person, and the other persons are then deleted. unificarPersonas
 * drives the whole run. It uses armarFiltroIdsPersonas to build an OR-joined id filter for each
 * referencing attribute, and it calls borrarPersonas as its last step. Single-valued references
 * are reassigned through their setters, with a duplicate check first for Agenda and Participante
 * rows. Collection memberships in Evaluacion, Foro, Videoconferencia and ListaContactos are
 * rebuilt so the kept person is present and the others are gone. All reads and writes go through
 * the persistencia object inherited from Control, which must be set before unificarPersonas runs.
 */
package server.administracion;

import comun.constantes.TEXTOS;

import java.sql.Connection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.AccesoPagina;
import persistencia.dominio.Actividad;
import persistencia.dominio.Agenda;
import persistencia.dominio.Archivo;
import persistencia.dominio.ArchivoCompartidoAula;
import persistencia.dominio.ArchivoVersionado;
import persistencia.dominio.Aula;
import persistencia.dominio.CalificacionActividad;
import persistencia.dominio.Comentario;
import persistencia.dominio.CuentaCorreo;
import persistencia.dominio.DescargaMaterial;
import persistencia.dominio.Destinatario;
import persistencia.dominio.DocenteSolicitado;
import persistencia.dominio.EncuestaSiatPersona;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.EvaluacionFinalizada;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.Favorito;
import persistencia.dominio.Foro;
import persistencia.dominio.Invitacion;
import persistencia.dominio.ItemAulaPermiso;
import persistencia.dominio.ListaContactos;
import persistencia.dominio.Log;
import persistencia.dominio.Mensaje;
import persistencia.dominio.MensajeIngreso;
import persistencia.dominio.Nota;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.PedidoInforme;
import persistencia.dominio.Persona;
import persistencia.dominio.PersonaArchivoCompartida;
import persistencia.dominio.PersonaAreaInteres;
import persistencia.dominio.PersonaMensajeIngreso;
import persistencia.dominio.PersonaPermisoAcceso;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.PreguntaEx;
import persistencia.dominio.Respuesta;
import persistencia.dominio.SeguimientoAcceso;
import persistencia.dominio.SeguimientoAccesoElemento;
import persistencia.dominio.SeguimientoAlmacenamientoMaterial;
import persistencia.dominio.SeguimientoExamen;
import persistencia.dominio.SesionChat;
import persistencia.dominio.SolicitudAula;
import persistencia.dominio.Texto;
import persistencia.dominio.TipoCalificacion;
import persistencia.dominio.Videoconferencia;

import server.Control;

import utils.Utils;

/**
 * Declares no fields of its own; the constructors assign persistencia and conexionSQL inherited
 * from Control and differ only in which of the two they fill in.
 */
public class ControlUnificarPersonas extends Control{

	/**
	 * Constructor de la clase.
	 */
	public ControlUnificarPersonas(Persistencia persistencia) {
		// Only persistencia is set here; conexionSQL keeps whatever the Control constructor leaves
		// in it.
		super();
		this.persistencia = persistencia;
	}
	
	/**
	 * Sets both inherited fields, for callers that hold a JDBC connection as well as the
	 * persistence object.
	 */
	public ControlUnificarPersonas(Persistencia persistencia, Connection conexion) {
		super();
		this.persistencia = persistencia;
		this.conexionSQL = conexion;
	}
	
	/**
	 * Sets only conexionSQL; unificarPersonas and borrarPersonas both call persistencia, so an
	 * instance built this way needs persistencia supplied some other way before either runs.
	 */
	public ControlUnificarPersonas(Connection conexion) {
		super();
		this.conexionSQL = conexion;
	}

	/**
	 * Returns TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA on success, or TEXTOS.ERROR followed by the
	 * exception message when something inside the try throws and Utils.generarExcepcion returns.
	 * idsOtrasPersonas must hold decimal id strings, because each element is cast to String and
	 * parsed as a long. idUnificarEn is expected not to be among them, because the membership
	 * rebuilds drop each listed id and borrarPersonas deletes each listed person.
	 */
	public String unificarPersonas(Long idUnificarEn, Vector idsOtrasPersonas) throws Exception{
		try{
			// Loaded once so that every reassignment below points at the same instance.
			Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", idUnificarEn);
			
			// Both filters are built before any change is made, so a non-numeric id makes
			// armarFiltroIdsPersonas throw here, ahead of every write. For ids "5" and "9" the
			// persona filter is "persona.id==5 || persona.id==9".
			String filtroOtrasPersonasAtributoPersona = armarFiltroIdsPersonas("persona", idsOtrasPersonas);
			String filtroOtrasPersonasAtributoAutor = armarFiltroIdsPersonas("autor", idsOtrasPersonas);			
			
			// Plain reassignment pattern used for most entity types below: fetch the rows whose
			// attribute matches any of the other persons, then point that attribute at the kept
			// person. The setter calls are the only writes; no store call follows them in this
			// method.
			Vector datosAccesoPagina = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AccesoPagina", filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosAccesoPagina.size(); i++) {
				AccesoPagina elemento = (AccesoPagina)datosAccesoPagina.elementAt(i);
				elemento.setPersona(persona);
			}
			
			Vector datosActividad = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Actividad", filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosActividad.size(); i++) {
				Actividad elemento = (Actividad)datosActividad.elementAt(i);
				elemento.setPersona(persona);
			}
			
			
			// This loop keeps Agenda entries unique per owner and contact. An entry of another
			// person is moved only if the kept person has no entry for the same contact; otherwise
			// it is deleted. Example: kept person 1 and other person 5 both list contact 7, so 5's
			// row is deleted instead of giving 1 two rows for 7.
			Vector datosAgenda = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Agenda", filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosAgenda.size(); i++) {
				Agenda elemento = (Agenda)datosAgenda.elementAt(i);
//				verificar si existe en ese elemento
				Vector agendasExistentes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Agenda","persona.id=="+persona.getId()+" && contacto.id=="+elemento.getContacto().getId());
				if(agendasExistentes.size() > 0) {
					persistencia.deletePersistente(elemento);
				} else {
					elemento.setPersona(persona);
				}
				
			}
			// The second Agenda pass covers rows where one of the other persons is the contact. If
			// the row's owner already lists the kept person as a contact, the row is deleted;
			// otherwise its contact becomes the kept person.
			String filtroAgenda2 = armarFiltroIdsPersonas("contacto", idsOtrasPersonas);
			Vector datosAgenda2 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Agenda", filtroAgenda2); 
			for (int i = 0; i < datosAgenda2.size(); i++) {
				Agenda elemento = (Agenda)datosAgenda2.elementAt(i);
//				verificar si existe en ese elemento
				Vector agendasExistentes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Agenda","persona.id=="+elemento.getPersona().getId()+" && contacto.id=="+persona.getId());
				if(agendasExistentes.size() > 0) {
					persistencia.deletePersistente(elemento);
				} else {
					elemento.setContacto(persona);
				}
			}
			
			
			// Archivo, ArchivoVersionado, Foro, MensajeIngreso, PlantillaPermiso,
			// TipoCalificacion, Videoconferencia and ListaContactos hold the person in an autor
			// attribute, so they use the autor filter built at the start.
			Vector datosArchivo = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", filtroOtrasPersonasAtributoAutor); 
			for (int i = 0; i < datosArchivo.size(); i++) {
				Archivo elemento = (Archivo)datosArchivo.elementAt(i);
				elemento.setAutor(persona);
			}
			
			Vector datosArchivoCompartidoAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ArchivoCompartidoAula", filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosArchivoCompartidoAula.size(); i++) {
				ArchivoCompartidoAula elemento = (ArchivoCompartidoAula)datosArchivoCompartidoAula.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosArchivoVersionado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ArchivoVersionado", filtroOtrasPersonasAtributoAutor); 
			for (int i = 0; i < datosArchivoVersionado.size(); i++) {
				ArchivoVersionado elemento = (ArchivoVersionado)datosArchivoVersionado.elementAt(i);
				elemento.setAutor(persona);
			}
			
			// Attributes with other names get their own filter from armarFiltroIdsPersonas with
			// the same ids, for example "creadaPor.id==5 || creadaPor.id==9".
			String filtroAula = armarFiltroIdsPersonas("creadaPor",idsOtrasPersonas);
			Vector datosAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Aula", filtroAula); 
			for (int i = 0; i < datosAula.size(); i++) {
				Aula elemento = (Aula)datosAula.elementAt(i);
				elemento.setCreadaPor(persona);
			}
			Vector datosCuentaCorreo = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CuentaCorreo",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosCuentaCorreo.size(); i++) {
				CuentaCorreo elemento = (CuentaCorreo)datosCuentaCorreo.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosDescargaMaterial = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaMaterial", filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosDescargaMaterial.size(); i++) {
				DescargaMaterial elemento = (DescargaMaterial)datosDescargaMaterial.elementAt(i);
				elemento.setPersona(persona);
			}
			// Destinatario rows are matched on receptor, so the recipient side of a message moves
			// to the kept person.
			String filtroDestinatario = armarFiltroIdsPersonas("receptor",idsOtrasPersonas);
			Vector datosDestinatario = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Destinatario", filtroDestinatario); 
			for (int i = 0; i < datosDestinatario.size(); i++) {
				Destinatario elemento = (Destinatario)datosDestinatario.elementAt(i);
				elemento.setReceptor(persona);
			}
			String filtroDocenteSolicitado = armarFiltroIdsPersonas("docenteRegistrado",idsOtrasPersonas);
			Vector datosDocenteSolicitado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DocenteSolicitado", filtroDocenteSolicitado); 
			for (int i = 0; i < datosDocenteSolicitado.size(); i++) {
				DocenteSolicitado elemento = (DocenteSolicitado)datosDocenteSolicitado.elementAt(i);
				elemento.setDocenteRegistrado(persona);
			}
			Vector datosEncuestaSiatPersona = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EncuestaSiatPersona",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosEncuestaSiatPersona.size(); i++) {
				EncuestaSiatPersona elemento = (EncuestaSiatPersona)datosEncuestaSiatPersona.elementAt(i);
				elemento.setPersona(persona);
			}
			// Evaluacion, EvaluacionFinalizada, PreguntaEx and ExamenFinalizado are fetched
			// through the four-argument overload, with an empty second argument and true as the
			// last one; most other passes here use the two-argument form.
			Vector datosEvaluacion = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Evaluacion","", filtroOtrasPersonasAtributoPersona,true); 
			for (int i = 0; i < datosEvaluacion.size(); i++) {
				Evaluacion elemento = (Evaluacion)datosEvaluacion.elementAt(i);
				elemento.setPersona(persona);
			}
			// EvaluacionFinalizada names the person through alumno, so it needs its own filter
			// rather than the persona one.
			String filtroEvaluacionFinalizada = armarFiltroIdsPersonas("alumno",idsOtrasPersonas);
			Vector datosEvaluacionFinalizada = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EvaluacionFinalizada", "",filtroEvaluacionFinalizada,true); 
			for (int i = 0; i < datosEvaluacionFinalizada.size(); i++) {
				EvaluacionFinalizada elemento = (EvaluacionFinalizada)datosEvaluacionFinalizada.elementAt(i);
				elemento.setAlumno(persona);
			}
			Vector datosFavorito = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Favorito",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosFavorito.size(); i++) {
				Favorito elemento = (Favorito)datosFavorito.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosForo = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Foro", filtroOtrasPersonasAtributoAutor); 
			for (int i = 0; i < datosForo.size(); i++) {
				Foro elemento = (Foro)datosForo.elementAt(i);
				elemento.setAutor(persona);
			}
			
			Vector datosInvitacion = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Invitacion",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosInvitacion.size(); i++) {
				Invitacion elemento = (Invitacion)datosInvitacion.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosLog = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Log",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosLog.size(); i++) {
				Log elemento = (Log)datosLog.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosMensaje = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosMensaje.size(); i++) {
				Mensaje elemento = (Mensaje)datosMensaje.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosMensajeIngreso = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.MensajeIngreso",filtroOtrasPersonasAtributoAutor); 
			for (int i = 0; i < datosMensajeIngreso.size(); i++) {
				MensajeIngreso elemento = (MensajeIngreso)datosMensajeIngreso.elementAt(i);
				elemento.setAutor(persona);
			}
			
			Vector datosNota = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Nota",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosNota.size(); i++) {
				Nota elemento = (Nota)datosNota.elementAt(i);
				elemento.setPersona(persona);
			}
			
			// Nota refers to a person twice, as persona and as personaRealizoEntrega, so it gets a
			// second pass; a note can match both passes and then has both attributes set to the
			// kept person.
			String filtroNota2 = armarFiltroIdsPersonas("personaRealizoEntrega",idsOtrasPersonas);
			Vector datosNota2 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Nota", filtroNota2); 
			for (int i = 0; i < datosNota2.size(); i++) {
				Nota elemento = (Nota)datosNota2.elementAt(i);
				elemento.setPersonaRealizoEntrega(persona);
			}
			
			//calificacion
			String filtroNota4 = armarFiltroIdsPersonas("autorDevolucion",idsOtrasPersonas);
			// CalificacionActividad is scanned twice, once per author attribute; each pass changes
			// only the attribute it filtered on.
			Vector datosNota4 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CalificacionActividad", filtroNota4); 
			for (int i = 0; i < datosNota4.size(); i++) {
				CalificacionActividad elemento = (CalificacionActividad)datosNota4.elementAt(i);
				elemento.setAutorDevolucion(persona);
			}
			
			String filtroNota3 = armarFiltroIdsPersonas("autorCalificacion",idsOtrasPersonas);
			Vector datosNota3 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CalificacionActividad", filtroNota3); 
			for (int i = 0; i < datosNota3.size(); i++) {
				CalificacionActividad elemento = (CalificacionActividad)datosNota3.elementAt(i);
				elemento.setAutorCalificacion(persona);
			}
			// Participante rows are kept unique per aula, tipoUsuario and person. A row of another
			// person is deleted when the kept person already has one with the same aula and
			// tipoUsuario, and reassigned otherwise. Example: persons 1 and 5 are both in aula 3
			// with the same tipoUsuario, so 5's row is deleted and 1's row stays.
			Vector datosParticipante = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosParticipante.size(); i++) {
				Participante elemento = (Participante)datosParticipante.elementAt(i);
//				verificar si existe en ese elemento
				Vector parts = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante","aula.id=="+elemento.getAula().getId()+" && tipoUsuario.id=="+elemento.getTipoUsuario().getId()+" && persona.id=="+persona.getId());
				if(parts.size() > 0) {
					persistencia.deletePersistente(elemento);
				} else {
					elemento.setPersona(persona);
				}
				
			}
			Vector datosPedidoInforme = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PedidoInforme",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosPedidoInforme.size(); i++) {
				PedidoInforme elemento = (PedidoInforme)datosPedidoInforme.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosPersonaArchivoCompartido = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PersonaArchivoCompartida",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosPersonaArchivoCompartido.size(); i++) {
				PersonaArchivoCompartida elemento = (PersonaArchivoCompartida)datosPersonaArchivoCompartido.elementAt(i);
				elemento.setPersona(persona);
			}
			// PersonaArchivoCompartida has two person attributes, persona and
			// personaDueniaDelArchivo, and each is moved in its own pass.
			String filtroPersonaArchivoCompartido2 = armarFiltroIdsPersonas("personaDueniaDelArchivo",idsOtrasPersonas);
			Vector datosPersonaArchivoCompartido2 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PersonaArchivoCompartida", filtroPersonaArchivoCompartido2); 
			for (int i = 0; i < datosPersonaArchivoCompartido2.size(); i++) {
				PersonaArchivoCompartida elemento = (PersonaArchivoCompartida)datosPersonaArchivoCompartido2.elementAt(i);
				elemento.setPersonaDueniaDelArchivo(persona);
			}
			
			Vector datosPersonaAreaInteres = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PersonaAreaInteres",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosPersonaAreaInteres.size(); i++) {
				PersonaAreaInteres elemento = (PersonaAreaInteres)datosPersonaAreaInteres.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosPersonaMensajeIngreso = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PersonaMensajeIngreso",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosPersonaMensajeIngreso.size(); i++) {
				PersonaMensajeIngreso elemento = (PersonaMensajeIngreso)datosPersonaMensajeIngreso.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosPersonaPermisoAcceso = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PersonaPermisoAcceso",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosPersonaPermisoAcceso.size(); i++) {
				PersonaPermisoAcceso elemento = (PersonaPermisoAcceso)datosPersonaPermisoAcceso.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosPlantillaPermiso = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PlantillaPermiso",filtroOtrasPersonasAtributoAutor); 
			for (int i = 0; i < datosPlantillaPermiso.size(); i++) {
				PlantillaPermiso elemento = (PlantillaPermiso)datosPlantillaPermiso.elementAt(i);
				elemento.setAutor(persona);
			}
			// modificadoPor is a second person attribute on PlantillaPermiso, moved separately
			// from its autor above.
			String filtroPlantillaPermiso2 = armarFiltroIdsPersonas("modificadoPor",idsOtrasPersonas);
			Vector datosPlantillaPermiso2 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PlantillaPermiso", filtroPlantillaPermiso2); 
			for (int i = 0; i < datosPlantillaPermiso2.size(); i++) {
				PlantillaPermiso elemento = (PlantillaPermiso)datosPlantillaPermiso2.elementAt(i);
				elemento.setModificadoPor(persona);
			}
			// PreguntaEx uses the same four-argument fetch as Evaluacion.
			Vector datosPreguntaEx = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PreguntaEx","",filtroOtrasPersonasAtributoPersona,true); 
			for (int i = 0; i < datosPreguntaEx.size(); i++) {
				PreguntaEx elemento = (PreguntaEx)datosPreguntaEx.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosRespuesta = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Respuesta",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosRespuesta.size(); i++) {
				Respuesta elemento = (Respuesta)datosRespuesta.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosSeguimientoAcceso = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAcceso",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosSeguimientoAcceso.size(); i++) {
				SeguimientoAcceso elemento = (SeguimientoAcceso)datosSeguimientoAcceso.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosSeguimientoAccesoElemento = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAccesoElemento",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosSeguimientoAccesoElemento.size(); i++) {
				SeguimientoAccesoElemento elemento = (SeguimientoAccesoElemento)datosSeguimientoAccesoElemento.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosSeguimientoAlmacenamientoMaterial = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAlmacenamientoMaterial",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosSeguimientoAlmacenamientoMaterial.size(); i++) {
				SeguimientoAlmacenamientoMaterial elemento = (SeguimientoAlmacenamientoMaterial)datosSeguimientoAlmacenamientoMaterial.elementAt(i);
				elemento.setPersona(persona);
			}
			// responsable is the second person attribute of SeguimientoAlmacenamientoMaterial,
			// after persona.
			String filtroSeguimientoAlmacenamientoMaterial2 = armarFiltroIdsPersonas("responsable",idsOtrasPersonas);
			Vector datosSeguimientoAlmacenamientoMaterial2 = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoAlmacenamientoMaterial", filtroSeguimientoAlmacenamientoMaterial2); 
			for (int i = 0; i < datosSeguimientoAlmacenamientoMaterial2.size(); i++) {
				SeguimientoAlmacenamientoMaterial elemento = (SeguimientoAlmacenamientoMaterial)datosSeguimientoAlmacenamientoMaterial2.elementAt(i);
				elemento.setResponsable(persona);
			}
			Vector datosSesionChat = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SesionChat",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosSesionChat.size(); i++) {
				SesionChat elemento = (SesionChat)datosSesionChat.elementAt(i);
				elemento.setPersona(persona);
			}
			String filtroSolicitudAula = armarFiltroIdsPersonas("solicitante",idsOtrasPersonas);
			Vector datosSolicitudAula = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SolicitudAula", filtroSolicitudAula); 
			for (int i = 0; i < datosSolicitudAula.size(); i++) {
				SolicitudAula elemento = (SolicitudAula)datosSolicitudAula.elementAt(i);
				elemento.setSolicitante(persona);
			}
			Vector datosTexto = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Texto",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosTexto.size(); i++) {
				Texto elemento = (Texto)datosTexto.elementAt(i);
				elemento.setPersona(persona);
			}
			Vector datosTipoCalificacion = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoCalificacion",filtroOtrasPersonasAtributoAutor); 
			for (int i = 0; i < datosTipoCalificacion.size(); i++) {
				TipoCalificacion elemento = (TipoCalificacion)datosTipoCalificacion.elementAt(i);
				elemento.setAutor(persona);
			}
			
			
			// Declares persona as a query variable of type Persona for the collection filters
			// below. In those filters the "persona.id==..." clauses from
			// filtroOtrasPersonasAtributoPersona test this variable rather than a field, so a row
			// matches when its collection contains any of the other persons.
			String vars = "Persona persona";
			//persona compartida en Evaluaciones
			String filtroEvals = "compartirCon.contains(persona) & ("+filtroOtrasPersonasAtributoPersona+")";
			// Finds the evaluations whose compartirCon holds at least one of the other persons.
			Vector evaluaciones = persistencia.getObjectosPorClase("persistencia.dominio.Evaluacion", "",filtroEvals, vars, "",null,null,null, true);
			for (int i = 0; i < evaluaciones.size(); i++) {
				Evaluacion eval = (Evaluacion)evaluaciones.elementAt(i);
				// Uses the same variable with a single id and this evaluation's id; a non-empty
				// result means the kept person is already in its compartirCon.
				String filtroEvalPersona = " id=="+eval.getId()+" & compartirCon.contains(persona) & (persona.id=="+persona.getId()+")";
				Vector evaluacPers = persistencia.getObjectosPorClase("persistencia.dominio.Evaluacion", "",filtroEvalPersona, vars, "",null,null,null, true);
				// The kept person is added only when that query found it absent. The cast requires
				// getCompartirCon to return a HashSet; any other set type throws
				// ClassCastException.
				if(evaluacPers.size() == 0) {
					HashSet compartir = (HashSet)eval.getCompartirCon();
					compartir.add(persona);
					eval.setCompartirCon(compartir);
				}
				//borrar las personas
				HashSet enEval = (HashSet)eval.getCompartirCon();
				eval.setCompartirCon(new HashSet());
				HashSet compartirNuevo = new HashSet();
				Iterator it = enEval.iterator();
				while(it.hasNext()) {
					Persona pers = (Persona)it.next();
					boolean elim = false;
					for (int j = 0; j < idsOtrasPersonas.size(); j++) {
						String idPers = (String)idsOtrasPersonas.elementAt(j);
						// Ids are compared as Long values, so "05" still matches id 5; equals is
						// true only when getId returns a Long with the same value.
						if(pers.getId().equals(new Long(idPers))) {
							elim = true;
						}
					}
					if(!elim) {
						compartirNuevo.add(pers);
					}
					
				}
				eval.setCompartirCon(compartirNuevo);
			}
			
			//persona como moderador en Foro
			String filtroForoMod = "moderadores.contains(persona) & ("+filtroOtrasPersonasAtributoPersona+")";
			Vector foros = persistencia.getObjectosPorClase("persistencia.dominio.Foro", "",filtroForoMod, vars, "",null,null,null, true);
			for (int i = 0; i < foros.size(); i++) {
				Foro foro = (Foro)foros.elementAt(i);
				String filtroForoPersona = " id=="+foro.getId()+" & moderadores.contains(persona) & (persona.id=="+persona.getId()+")";
				Vector forosPers = persistencia.getObjectosPorClase("persistencia.dominio.Foro", "",filtroForoPersona, vars, "",null,null,null, true);
				if(forosPers.size() == 0) {
					HashSet moderadores = (HashSet)foro.getModeradores();
					moderadores.add(persona);
					foro.setModeradores(moderadores);
				}
				//borrar las personas
				HashSet enForo = (HashSet)foro.getModeradores();
				foro.setModeradores(new HashSet());
				HashSet moderadoresNuevo = new HashSet();
				Iterator it = enForo.iterator();
				while(it.hasNext()) {
					Persona pers = (Persona)it.next();
					boolean elim = false;
					for (int j = 0; j < idsOtrasPersonas.size(); j++) {
						String idPers = (String)idsOtrasPersonas.elementAt(j);
						if(pers.getId().equals(new Long(idPers))) {
							elim = true;
						}
					}
					if(!elim) {
						moderadoresNuevo.add(pers);
					}
					
				}
				foro.setModeradores(moderadoresNuevo);
			}
			
			//persona como alumnos en Evaluaciones
			String filtroEvalsAlumnos = "alumnos.contains(persona) & ("+filtroOtrasPersonasAtributoPersona+")";
			Vector evaluacionesAlumnos = persistencia.getObjectosPorClase("persistencia.dominio.Evaluacion", "",filtroEvalsAlumnos, vars, "",null,null,null, true);
			for (int i = 0; i < evaluacionesAlumnos.size(); i++) {
				Evaluacion eval = (Evaluacion)evaluacionesAlumnos.elementAt(i);
				String filtroEvalPersona = " id=="+eval.getId()+" & alumnos.contains(persona) & (persona.id=="+persona.getId()+")";
				Vector evaluacPers = persistencia.getObjectosPorClase("persistencia.dominio.Evaluacion", "",filtroEvalPersona, vars, "",null,null,null, true);
				if(evaluacPers.size() == 0) {
					HashSet alumnos = (HashSet)eval.getAlumnos();
					alumnos.add(persona);
					eval.setAlumnos(alumnos);
				}
				//borrar las personas
				HashSet enEval = (HashSet)eval.getAlumnos();
				eval.setAlumnos(new HashSet());
				HashSet alumnosNuevo = new HashSet();
				Iterator it = enEval.iterator();
				while(it.hasNext()) {
					Persona pers = (Persona)it.next();
					boolean elim = false;
					for (int j = 0; j < idsOtrasPersonas.size(); j++) {
						String idPers = (String)idsOtrasPersonas.elementAt(j);
						if(pers.getId().equals(new Long(idPers))) {
							elim = true;
						}
					}
					if(!elim) {
						alumnosNuevo.add(pers);
					}
					
				}
				eval.setAlumnos(alumnosNuevo);
			}
			
			// SeguimientoExamen, ItemAulaPermiso and ExamenFinalizado go back to plain
			// reassignment on their persona attribute.
			Vector datosSegExams = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.SeguimientoExamen",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosSegExams.size(); i++) {
				SeguimientoExamen elemento = (SeguimientoExamen)datosSegExams.elementAt(i);
				elemento.setPersona(persona);
			}
			
			//Items Aula Permiso
			Vector datosIAP = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosIAP.size(); i++) {
				ItemAulaPermiso elemento = (ItemAulaPermiso)datosIAP.elementAt(i);
				elemento.setPersona(persona);
			}
			
			//Examen Finalizado
			Vector datosExFinalizado = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ExamenFinalizado","",filtroOtrasPersonasAtributoPersona,true); 
			for (int i = 0; i < datosExFinalizado.size(); i++) {
				ExamenFinalizado elemento = (ExamenFinalizado)datosExFinalizado.elementAt(i);
				elemento.setPersona(persona);
			}
			
			// agregadoPor exists on both Participante and ParticipanteComision, so one filter
			// serves both passes.
			String filtroOtrasPersonasAtributoAgregadoPor = armarFiltroIdsPersonas("agregadoPor",idsOtrasPersonas);
			Vector datosParticipanteAgrPor = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante",filtroOtrasPersonasAtributoAgregadoPor); 
			for (int i = 0; i < datosParticipanteAgrPor.size(); i++) {
				Participante elemento = (Participante)datosParticipanteAgrPor.elementAt(i);
				elemento.setAgregadoPor(persona);
			}
			
			Vector datosPartComisionAgrPor = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",filtroOtrasPersonasAtributoAgregadoPor); 
			for (int i = 0; i < datosPartComisionAgrPor.size(); i++) {
				ParticipanteComision elemento = (ParticipanteComision)datosPartComisionAgrPor.elementAt(i);
				elemento.setAgregadoPor(persona);
			}
			
			Vector datosVideoAutor = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Videoconferencia",filtroOtrasPersonasAtributoAutor); 
			for (int i = 0; i < datosVideoAutor.size(); i++) {
				Videoconferencia elemento = (Videoconferencia)datosVideoAutor.elementAt(i);
				elemento.setAutor(persona);
			}
			
			// Videoconferencia has two person sets, moderadores and participantes; each is merged
			// with the add-then-filter steps used for Foro, in its own query and loop.
			String filtroVidMod = "moderadores.contains(persona) & ("+filtroOtrasPersonasAtributoPersona+")";
			Vector videoconfMod = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", "",filtroVidMod, vars, "",null,null,null, true);
			for (int i = 0; i < videoconfMod.size(); i++) {
				Videoconferencia video = (Videoconferencia)videoconfMod.elementAt(i);
				String filtroVideoPersona = " id=="+video.getId()+" & moderadores.contains(persona) & (persona.id=="+persona.getId()+")";
				Vector videoPers = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", "",filtroVideoPersona, vars, "",null,null,null, true);
				if(videoPers.size() == 0) {
					HashSet moderadores = (HashSet)video.getModeradores();
					moderadores.add(persona);
					video.setModeradores(moderadores);
				}
				//borrar las personas
				HashSet enVideo = (HashSet)video.getModeradores();
				video.setModeradores(new HashSet());
				HashSet moderadoresNuevo = new HashSet();
				Iterator it = enVideo.iterator();
				while(it.hasNext()) {
					Persona pers = (Persona)it.next();
					boolean elim = false;
					for (int j = 0; j < idsOtrasPersonas.size(); j++) {
						String idPers = (String)idsOtrasPersonas.elementAt(j);
						if(pers.getId().equals(new Long(idPers))) {
							elim = true;
						}
					}
					if(!elim) {
						moderadoresNuevo.add(pers);
					}
					
				}
				video.setModeradores(moderadoresNuevo);
			}
			
			// Participants are matched separately from moderators, so a person in both sets is
			// handled once in each loop.
			String filtroVidPart = "participantes.contains(persona) & ("+filtroOtrasPersonasAtributoPersona+")";
			Vector videoconfPart = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", "",filtroVidPart, vars, "",null,null,null, true);
			for (int i = 0; i < videoconfPart.size(); i++) {
				Videoconferencia video = (Videoconferencia)videoconfPart.elementAt(i);
				String filtroVideoPersona = " id=="+video.getId()+" & participantes.contains(persona) & (persona.id=="+persona.getId()+")";
				Vector videoPers = persistencia.getObjectosPorClase("persistencia.dominio.Videoconferencia", "",filtroVideoPersona, vars, "",null,null,null, true);
				if(videoPers.size() == 0) {
					HashSet participantes = (HashSet)video.getParticipantes();
					participantes.add(persona);
					video.setParticipantes(participantes);
				}
				//borrar las personas
				HashSet enVideo = (HashSet)video.getParticipantes();
				video.setParticipantes(new HashSet());
				HashSet participantesNuevo = new HashSet();
				Iterator it = enVideo.iterator();
				while(it.hasNext()) {
					Persona pers = (Persona)it.next();
					boolean elim = false;
					for (int j = 0; j < idsOtrasPersonas.size(); j++) {
						String idPers = (String)idsOtrasPersonas.elementAt(j);
						if(pers.getId().equals(new Long(idPers))) {
							elim = true;
						}
					}
					
					if(!elim) {
						participantesNuevo.add(pers);
					}
					
				}
				video.setParticipantes(participantesNuevo);
			}
			
			// Comentario rows move by their persona attribute.
			Vector datosComentarios = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comentario",filtroOtrasPersonasAtributoPersona); 
			for (int i = 0; i < datosComentarios.size(); i++) {
				Comentario elemento = (Comentario)datosComentarios.elementAt(i);
				elemento.setPersona(persona);
			}
			
			Vector datosListasCont = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ListaContactos",filtroOtrasPersonasAtributoAutor); 
			for (int i = 0; i < datosListasCont.size(); i++) {
				ListaContactos elemento = (ListaContactos)datosListasCont.elementAt(i);
				elemento.setAutor(persona);
			}
			
			// Same pattern, applied to the members of contact lists.
			String filtroListasContactosParticip = "personas.contains(persona) & ("+filtroOtrasPersonasAtributoPersona+")";
			// Unlike the other collection queries, this one goes through
			// getObjectosPorClaseYFiltro, with the variable declaration as the fourth argument.
			Vector datosListasContactosParticip = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ListaContactos", "", filtroListasContactosParticip, vars); 
			for (int i = 0; i < datosListasContactosParticip.size(); i++) {
				ListaContactos listaCont = (ListaContactos)datosListasContactosParticip.elementAt(i);
				String filtroVideoPersona = " id=="+listaCont.getId()+" & personas.contains(persona) & (persona.id=="+persona.getId()+")";
				Vector listaPers = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ListaContactos", "",filtroVideoPersona, vars);
				if(listaPers.size() == 0) {
					HashSet particLC = (HashSet)listaCont.getPersonas();
					particLC.add(persona);
					listaCont.setPersonas(particLC);
				}
				//borrar las personas
				HashSet enVideo = (HashSet)listaCont.getPersonas();
				listaCont.setPersonas(new HashSet());
				HashSet participLCNuevo = new HashSet();
				Iterator it = enVideo.iterator();
				while(it.hasNext()) {
					Persona pers = (Persona)it.next();
					boolean elim = false;
					for (int j = 0; j < idsOtrasPersonas.size(); j++) {
						String idPers = (String)idsOtrasPersonas.elementAt(j);
						if(pers.getId().equals(new Long(idPers))) {
							elim = true;
						}
					}
					if(!elim) {
						participLCNuevo.add(pers);
					}
					
				}
				listaCont.setPersonas(participLCNuevo);
			}
			// Deletion comes after all the reassignments above, so the rows moved here no longer
			// point at the persons being deleted.
			borrarPersonas(idsOtrasPersonas);
			
			return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		} catch (Exception ex) {
			// The exception is handed to Utils.generarExcepcion with the class file name and
			// method name; if that call returns, the message goes back with a trailing <br/> for
			// display in HTML.
			Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "unificarPersonas");
			return TEXTOS.ERROR + " " + ex.getMessage() + "<br/> ";			
		}
	}
	
	/**
	 * Deletes each listed person in the vector's order, loading it by id first. An id that fails
	 * to parse or load ends the loop at that point and leaves the later ids untouched. This
	 * method's own catch does not rethrow.
	 */
	private void borrarPersonas(Vector idsOtrasPersonas) throws Exception {
		try{
			for (int i = 0; i < idsOtrasPersonas.size(); i++) {
				String idPers = (String)idsOtrasPersonas.elementAt(i);
				Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPers));
				persistencia.deletePersistente(persona);
			}
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "borrarPersonas");		
		}
	}
	
	/**
	 * Builds an OR-joined filter with one clause atrib.id==N per id, in the vector's order.
	 * Example: atrib "autor" with ids ["5","9"] gives "autor.id==5 || autor.id==9"; a single id
	 * gives one clause with no separator.
	 */
	public String armarFiltroIdsPersonas(String atrib, Vector idsOtrasPersonas) throws Exception{
		String filtro = "";
		// Validation pass outside the try: an element that is not a String or not a decimal long
		// throws straight to the caller here, before any filter text is built, rather than
		// reaching the catch below.
		for (int i = 0; i < idsOtrasPersonas.size(); i++) {
			Long.parseLong((String)idsOtrasPersonas.elementAt(i));
		}
		try{
			for (int i = 0; i < idsOtrasPersonas.size(); i++) {
				String idPers = (String)idsOtrasPersonas.elementAt(i);
				// The parsed value is appended, not the raw text, so "007" is written as 7.
				filtro += atrib + ".id==" + Long.parseLong(idPers);
				// The separator follows every clause except the last, so the result never ends
				// with "||".
				filtro += (i < idsOtrasPersonas.size() - 1) ? " || " : "";
			}
			return filtro;
		} catch (Exception ex) {
			// If the handler returns, the method falls through and returns the text built so far.
			Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "armarFiltroIdsPersonas");		
		}
		return filtro;
	}
}

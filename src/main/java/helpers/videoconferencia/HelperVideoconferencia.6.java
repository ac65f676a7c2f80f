package helpers.videoconferencia;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.Comision;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.Videoconferencia;
import server.aula.ControlAula;
import server.videoconferencia.ControlVideoconferencia;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.mail.EnviarMailGmail;

public class HelperVideoconferencia extends Helper {

	/** Control. */
	protected ControlVideoconferencia controlVideo;

	/**
	 * Elimina la videoconferencia indicada en el request. Si no se indica el tipo de eliminacion
	 * se elimina la videoconferencia completa; si no, este evento, los proximos o todos los de la repeticion.
	 * */
	public String eliminarVideoconferencia(String accion) throws Exception {
		String retorno = "";
		try {
			
			String idVideoElim = pagina.getParameter("idVideoconferencia");
			String tipoElim = pagina.getParameter("TipoEliminacion");
			
			if (tipoElim == null)
				retorno = controlVideo.eliminaVideoconferencia(new Long(idVideoElim), pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true), true);
			else if (tipoElim.compareTo("EsteEvento") == 0)
				retorno = controlVideo.eliminaVideoconferencia(new Long(idVideoElim), pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true), false);
			else if (tipoElim.compareTo("ProxEvento") == 0 || tipoElim.compareTo("TodosEventos") == 0)
				retorno = controlVideo.eliminarVideoRepeticion(new Long(idVideoElim), tipoElim, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "eliminarVideoconferencia");	
		}
		
		return retorno;
	}
	
	String organizarPreguntaTextarea(String pregunta){
		byte[] pru=pregunta.getBytes();
		for(int j=0;j<pru.length;j++)
			if(pru[j]==13 || pru[j]==10)
				pru[j]=32;
		String prueba=new String(pru);
		return prueba;
	}

	/**
	 * * Retorna 'true' si el usuario puede ser moderador de la videoconferencia segun sus permisos
	 * */	
	public boolean esModeradorVideoconfSegunPermisos(Long idPersona, Long idAula) throws Exception{
		boolean tienePermiso = false;
		
		try {
			
			String filtro = "persona.id == " + idPersona + " & aula.id == " + idAula;
			
			Vector parts = persistencia.getObjectosPorClase(Participante.class.getName(),
					"", filtro, "", "" , null, null, null);
			
			for (int i = 0; i < parts.size() && tienePermiso != true; i++) {
				
				Participante pa = (Participante) parts.elementAt(i); 
				
				String permiso = super.obtenerPermisoRecurso(RECURSOS.CREAR_SALAS, pa.getTipoUsuario().getNombre(), Boolean.FALSE); 
				
				if (permiso.compareTo(TIPO_PERMISOS.ESCRITURA) == 0 || permiso.compareTo(TIPO_PERMISOS.LECTURA) == 0) 
					tienePermiso = true;
				
			}
		
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "esModeradorVideoconfSegunPermisos");	
		}
		
		return tienePermiso;
	}
	
	/*** Obtengo el listado de Moderadores de la videoconferencia en base a los moderadores definidos y/o en función de los permisos de acceso a la Videoconferencia.*/
	public Vector obtenerModeradores(Long idVideo) throws Exception{
		Vector moderadores = new Vector();
		try {
			
			ControlAula controlAula = new ControlAula(persistencia);
			
			Vector tutores = new Vector();
			Vector restoDeUsuarios = new Vector();
			
			Videoconferencia videoconferencia = (Videoconferencia) persistencia.getObjectoPorId(Videoconferencia.class.getName(), idVideo);
			
			if (videoconferencia.getModeradores() != null && videoconferencia.getModeradores().size() > 0) {
				 moderadores.addAll(videoconferencia.getModeradores());
			}
			else {
				tutores = controlAula.getParticipantesEncargadoAula(pagina.getIdAula());
				restoDeUsuarios = controlAula.getParticipantesAulaNoAlumnosNiWebMaster(pagina.getIdAula());
				
				Participante participante;
				Long idPersona;
				boolean esMod; 
				
				Iterator itcc = tutores.iterator();
				while (itcc.hasNext()) {
					
					participante = (Participante) itcc.next();
				
					idPersona = participante.getPersona().getId();
					esMod = esModeradorVideoconfSegunPermisos(idPersona, pagina.getIdAula());
					if (esMod)
						moderadores.addElement(participante.getPersona());
					
			    }

				Iterator itcc1 = restoDeUsuarios.iterator();
				while (itcc1.hasNext()) {
					
					participante = (Participante) itcc1.next();
					
					idPersona = participante.getPersona().getId();
					esMod = esModeradorVideoconfSegunPermisos(idPersona, pagina.getIdAula());
					
					if (esMod) {
						
						//Se controla que no se repita el usuario
						boolean existe = false;
						for (int i = 0; i < moderadores.size() && !existe; i++) {
							
							Persona moderadorAgregado = (Persona) moderadores.elementAt(i);
							
							if (idPersona.equals(moderadorAgregado.getId()))
								existe = true;
						}
					
						if (!existe)
							moderadores.addElement(participante.getPersona());
					}
					
				}				
			}
				
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "obtenerModeradores");	
		}
		
		return moderadores;
	}
	
	
	public String generarHtmlSeleccionarModeradores(String tipoAula, Long idAula, Long idVideo) throws Exception {
		String html = "";
		
		try {
			
			ControlAula controlAula = new ControlAula(persistencia);
			
			Vector tutores = null;
			Vector restoDeUsuarios = null;
	
			if (pagina instanceof PaginaComision) { 
				tutores = controlAula.getParticipantesEncargadoComision(pagina.getIdComision());
				restoDeUsuarios = controlAula.getParticipantesComisionNoAlumnosNiWebMaster(pagina.getIdComision());
			}
			else {
				
				if (pagina instanceof PaginaCurso) {
					tutores = controlAula.getParticipantesEncargadoAula(pagina.getIdAula());
					restoDeUsuarios = controlAula.getParticipantesAulaNoAlumnosNiWebMaster(pagina.getIdAula());
				}
				else {
					tutores = controlAula.getParticipantesEncargadoAula(pagina.getIdAula());
					restoDeUsuarios = controlAula.getParticipantesAulaNoAlumnosNiWebMaster(pagina.getIdAula());
				}
			}
				
			
			Vector idPersonas = new Vector();
			
			Vector tutoresUnicos = new Vector();
			Iterator itcc = tutores.iterator();
			while (itcc.hasNext()) {
				
				Participante participante = (Participante) itcc.next();
				
				if (participante.getPersona() != null){
					
					Long idPersona = participante.getPersona().getId();
					
					//Se controla que no se repita el usuario
					boolean existe = false;
					
					for (int i = 0; i < idPersonas.size() && !existe; i++) {
						
						Long idPersonaAgregada = (Long) idPersonas.elementAt(i);
						
						if (idPersona.equals(idPersonaAgregada))
							existe = true;
					}
				
					if (!existe) {
						tutoresUnicos.add(participante);
						idPersonas.addElement(idPersona);
					}
					
				}
		    }
			
			Vector restoDeUsuariosUnicos = new Vector();
			
			Iterator itcc1 = restoDeUsuarios.iterator();
			while (itcc1.hasNext()) {
				
				Participante participante = (Participante) itcc1.next();
				if (participante.getPersona() != null){
					
					Long idPersona = participante.getPersona().getId();
					
					//Se controla que no se repita el usuario
					boolean existe = false;
					
					for (int i = 0; i < idPersonas.size() && !existe; i++) {
						
						Long idPersonaAgregada = (Long) idPersonas.elementAt(i);
						
						if (idPersona.equals(idPersonaAgregada))
							existe = true;
					}
				
					if (!existe) {
						restoDeUsuariosUnicos.add(participante);
						idPersonas.addElement(idPersona);
					}
					
				}
			}
			
			Long idPersona;
			String selected; 
			String nombre;
			
			if (tutoresUnicos != null && tutoresUnicos.size() > 0) {
				
				html += "<option value=\"\" disabled class='opcionActiva' >--- Docentes ---</option>";
				
				Iterator itcc2 = tutoresUnicos.iterator();
				
				while (itcc2.hasNext()) {
				
					Participante participante = (Participante) itcc2.next();
					
					if (participante.getPersona() != null){
						idPersona = participante.getPersona().getId();
						selected = "";
											
						if (esModerador(idPersona, idAula, idVideo))
							selected = "selected=\"selected\"";
					        
						idPersonas.addElement(idPersona);
				    	nombre = participante.getPersona().getNombreYApellido();						
				    	
				    	html +=  "<option "+selected+" value=\"" + idPersona + "\">" + nombre + "</option>\n";
					}
			    }
			}
		    
		    if (restoDeUsuariosUnicos != null && restoDeUsuariosUnicos.size() > 0) {
		    	
		    	html += "<option value=\"\" disabled class='opcionActiva' >--- Otros Usuarios ---</option>";
		    	
		    	Iterator itcc2 = restoDeUsuariosUnicos.iterator();
		    	while (itcc2.hasNext()) {
		    		
		    		Participante participante = (Participante) itcc2.next();
		    		
		    		if (participante.getPersona() != null){
		    			
		    			idPersona = participante.getPersona().getId();
						selected = "";
						
						if (esModerador(idPersona, idAula, idVideo))
							selected = "selected=\"selected\"";
		    							        
		    			idPersonas.addElement(idPersona);
		    			nombre = participante.getPersona().getNombreYApellido();						
		    			
		    			html +=  "<option "+selected+" value=\"" + idPersona + "\">" + nombre + "</option>\n";
		    		}
		    	}
		    }
		    
	    	html = TagsHTML.inputSelectMultiple("multiplesPersonas", "", "", "", "", "", false, "", false, html);
	    	
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "generarHtmlSeleccionarModeradores");	
		}
	    
	    return html;
	    
	}
	
	/**
	 * Retorna 'true' si el usuario es moderador explicito de la videoconferencia o, si esta no tiene moderadores definidos, segun sus permisos.
	 * */	
	protected boolean esModerador (Long idPersona, Long idAula, Long idVideo) throws Exception{
		
		try {
			
			if (idVideo != null) {
				
				Videoconferencia video = (Videoconferencia) persistencia.getObjectoPorId(Videoconferencia.class.getName(), idVideo);
				if (video.getModeradores() == null || video.getModeradores().size() == 0)
					//lo determina segun permisos
					return esModeradorVideoconfSegunPermisos(idPersona, idAula);
				else {
					boolean existe = false;
					Persona pers;
									
					Iterator it = video.getModeradores().iterator();
					while (it.hasNext()) {
						
						pers = (Persona) it.next();
						
						if (pers.getId().equals(idPersona))
							existe = true;
					}
					
					return existe;
				}
			}
			else
				return esModeradorVideoconfSegunPermisos(idPersona, idAula);
		
		}
		catch (Exception e){
			Utils.generarExcepcion(e, getClass().getSimpleName()+".java", "esModerador");	
		}	
		
		return false;
	}
	
	protected boolean esParticipanteDeVideo(Long idPersona, Videoconferencia video) throws Exception{
		
		try {
			
			boolean existe = false;
			
			if (video != null) {
					
					Persona pers;
									
					Iterator it = video.getParticipantes().iterator();
					while (it.hasNext()) {
						
						pers = (Persona) it.next();
						
						if (pers.getId().equals(idPersona))
							existe = true;
					}
			}
			
			return existe;
		
		}
		catch (Exception e){
			Utils.generarExcepcion(e, getClass().getSimpleName()+".java", "esParticipanteDeVideo");	
		}	
		
		return false;
	}
	
	/**
	 * Devuelve la clase CSS que le corresponde segun su estado de publicacion  
	 */
	public String classSegunPublicacionVideoconferencia (Videoconferencia video, boolean esDocente) {
		
		String nombreClass = ESTILOS_CSS.FILA_TABLA_GRIS;
		 
		Timestamp hoy = Utils.hoySqlDate();

		if (video.getPublicacion() != null && !video.getPublicacion().isBorrador()) {
			
			if (video.getPublicacion().isPublicoVideoconf(hoy, esDocente))
				nombreClass = ESTILOS_CSS.FILA_TABLA_VERDE;
			
			if (video.getPublicacion().getFechaCierre().before(hoy))
				nombreClass = ESTILOS_CSS.FILA_TABLA_ROJO;
			
			if (hoy.before(video.getPublicacion().getFechaApertura()))
				nombreClass = ESTILOS_CSS.FILA_TABLA_AMARILLO;
		}
		
		return nombreClass;
	}
	
	
	
	public String getHTMLDatosModalVideoconferencia() throws Exception {
		String html = "";
		try{
			
			String idVideo = pagina.getParameter("idVideoconferencia");
			
			Videoconferencia video = (Videoconferencia) persistencia.getObjectoPorId(Videoconferencia.class.getName(), new Long(idVideo));
			
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:", video.getNombreMostrar(), false, "");
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Plazo:", ("Desde: " + Utils.getStrSqlDate(video.getPublicacion().getFechaApertura()) + " " + Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura()) + " - Hasta: " + Utils.getStrSqlDate(video.getPublicacion().getFechaCierre()) + " " + Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre())), false, "");
			
			
			if (video.getArchivo() != null) {

				String urlEnlace = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + "/" + "idVideoconferencia" + video.getId() + "/" + video.getArchivo().getNombre();
				String nomArchivo = video.getArchivo().getNombre();
				String htmlEnlace = UtilsGetHtmlResponsivo.getRefArchivo(urlEnlace, nomArchivo);

				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivo:", htmlEnlace, false, "");
			} 
			
			
			if (video.getDescripcion()!=null && video.getDescripcion().compareTo("") != 0){
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripción:", video.getDescripcion(), false, "");
			}
			
			String datosModeradores ="";
			
			HashSet moderadores = (HashSet) video.getModeradores();
			Iterator it = moderadores.iterator();
			while (it.hasNext()) {
				Persona mod = (Persona) it.next();
				String htmlMail = "";
				String mail = EnviarMailGmail.obtenerMailPersona(mod);
				if (mail.compareTo("") != 0) {
					htmlMail += UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mail);
				}	
				datosModeradores += mod.getNombreYApellido() + "&nbsp;" + htmlMail +  "<br/>";
			}
			
			
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Moderadores:", datosModeradores, false, "");
			
			
			
			String alcance = video.getAlcance();
			
			if (alcance.indexOf("Alumnos comision_") >= 0) {
				
				String datosAlc[] = alcance.split("_");
				
				Comision comAlc = (Comision) persistencia.getObjectoPorId(Comision.class.getName(), new Long(datosAlc[1]));
				
				alcance = "Alumnos comisión " + comAlc.getNombre();
			}
			
			html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alcance:", alcance, false, "");
			
			if (video.getAlcance().indexOf("Algunos") >= 0) {
	
				String datosParticipantes ="";
				
				HashSet participantes = (HashSet) video.getParticipantes();
				Iterator it1 = participantes.iterator();
				while (it1.hasNext()) {
					Persona part = (Persona) it1.next();
					String htmlMail = "";
					String mail = EnviarMailGmail.obtenerMailPersona(part);
					if (mail.compareTo("") != 0) {
						htmlMail += UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mail);
					}	
					datosParticipantes += part.getNombreYApellido() + "&nbsp;" + htmlMail +  "<br/>";
				}
				
				
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Participantes:", datosParticipantes, false, "");
			}
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLDatosModalVideoconferencia");
		}
		
		return html;
	}
	
	
}

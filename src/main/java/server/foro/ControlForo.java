package server.foro;

import cliente.pagina.Pagina;

import comun.MyException;
import comun.constantes.ARCHIVO_DE;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.RECURSOS;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_ACTIVIDAD_EN_GRUPOS;
import comun.constantes.TIPO_PUBLICACION;
import comun.constantes.TIPO_USUARIOS;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Foro;
import persistencia.dominio.ForoGrupal;
import persistencia.dominio.Grupo;
import persistencia.dominio.Mensaje;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.Publicacion;
import persistencia.dominio.Texto;

import server.Control;
import server.aula.ControlAula;
import server.datosPersonales.ControlConfiguracionPersonal;
import server.general.ControlGeneral;
import server.grupo.ControlGrupo;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;

import utils.ManejoString;
import utils.ProcesosEnLinux;
import utils.Utils;
import utils.UtilsGenerarHtml;

public class ControlForo extends Control{

	protected Persistencia persistencia;
	private  boolean ultimo ;
	private  int cantidadTotalMensajes;
	public ControlForo(Persistencia persistencia){
		this.persistencia=persistencia;	
	}
	public ControlForo(Persistencia persistencia, Connection conexion){
		this.persistencia=persistencia;
		this.conexionSQL=conexion;
	}


	public Vector getAsuntosForoComision(Long idComision, Long idAula, boolean soloPublicos) throws Exception{

		Vector asuntosForo=new Vector();

		try{

			String filtro="(aula.id == "+idComision+" | aula.id == "+idAula+") & (alcance == null)";
			Timestamp fechaHoy=Utils.hoySqlDate();
			String imports = "import java.sql.Timestamp";
			String parametros="java.sql.Timestamp fechaHoy";

			String filtroFecha="";
			if (soloPublicos){
				filtro+=" && "+"publicacion.borrador == false";
				filtroFecha=" && ((publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.SIEMPRE+"\") || " +
						"(publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.HASTA_FECHA+"\") || " +
						"(publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN+"\" && publicacion.fechaApertura <=fechaHoy)  || " +
						" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.DESDE_FECHA+"\" && publicacion.fechaApertura <=fechaHoy ) )" ;


			}

			asuntosForo =persistencia.getObjectosPorClase("persistencia.dominio.Foro", "asunto",filtro+filtroFecha,"",
					parametros,fechaHoy,null,null);
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getAsuntosForoComision");
		}

		return asuntosForo;

	}

	public Vector getAsuntosForo(Long idAula, boolean soloPublicos) throws Exception{

		Vector asuntosForo=new Vector();
		try{
			String filtro="(aula.id == "+idAula+") & (alcance == null)";
			Timestamp fechaHoy=Utils.hoySqlDate();
			String imports = "import java.sql.Timestamp";
			String parametros="java.sql.Timestamp fechaHoy";

			String filtroFecha="";
			if (soloPublicos){
				filtro+=" && "+"publicacion.borrador == false";
				filtroFecha=" && ((publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.SIEMPRE+"\") || " +
						"(publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.HASTA_FECHA+"\") || " +
						"(publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN+"\" && publicacion.fechaApertura <=fechaHoy)  || " +
						" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.DESDE_FECHA+"\" && publicacion.fechaApertura <=fechaHoy ) )" ;
			}

			asuntosForo =persistencia.getObjectosPorClase("persistencia.dominio.Foro", "asunto",filtro+filtroFecha,"",
					parametros,fechaHoy,null,null);
		}

		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getAsuntosForo");
		}

		return asuntosForo;

	}

	public Foro getForo(Long idForo) throws Exception{

		try{
			return (Foro)persistencia.getObjectoPorId("persistencia.dominio.Foro" ,idForo);
		}

		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getForo");
		}

		return null;

	}

	/**
	 * Authors always delete for real; moderators delete for real only ratings and messages written
	 * by a moderator. Every other message is only marked deleted, and the author is notified by
	 * mail through session attributes.
	 */
	public String eliminaMensajeForo(Long idMensajeForo, String pathArchivos,boolean moderador,Pagina pagina)throws Exception{

		try{
			Long idAula=pagina.getIdAula();
			Long idPersona=pagina.getIdPersona();
			Long idOrg=pagina.getIdOrganizacion();
			boolean historial=pagina.isHistorial();
			String anioHist=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
			boolean eliminacionFisica=false;
			Mensaje mensaje=(Mensaje)persistencia.getObjectoPorId(
					"persistencia.dominio.Mensaje" ,idMensajeForo);
			// Starts true so that a moderator deleting a rating is never blocked by the visit
			// check.
			boolean esUltimo=true;
			if (!moderador){
				eliminacionFisica=true;
				esUltimo=sinVisualizarMsj(mensaje.getFecha(),mensaje.getForo().getId(),mensaje.getPersona().getId());
			}
			else{ if (mensaje.isValoracion()) 
				eliminacionFisica=true;
			else{
				if (mensajePerteneceModerador(mensaje.getForo().getId(),mensaje,idAula)){
					eliminacionFisica=true;
					esUltimo=sinVisualizarMsj(mensaje.getFecha(),mensaje.getForo().getId(),mensaje.getPersona().getId());

				}
			}
			}

			if (eliminacionFisica){
				// A real delete is refused once the author has visited the forum after posting.
				if (!esUltimo){
					return "No es posible eliminar el mensaje ya que hay nuevos accesos al foro";
				}
				////////////////////// eliminar los archivos adjuntos antes de eliminar el mensaje
				if(mensaje.getAdjuntos().size()>0){
					Vector archsElim=new Vector();
					Iterator it=mensaje.getAdjuntos().iterator();
					while(it.hasNext()){
						Archivo arch=(Archivo)it.next();
						eliminarArchivoDeCarpeta(arch.getPath(), arch.getNombre());
						archsElim.add(arch);
					}
					mensaje.setAdjuntos(new HashSet());
					persistencia.deletePersistente(archsElim);
				}

				persistencia.deletePersistente(mensaje);
			}

			else{ mensaje.setEliminado(true);
			Persona autor=(Persona)persistencia.getObjectoPorId(
					"persistencia.dominio.Persona" ,idPersona);
			Foro foro=mensaje.getForo();
			Aula aulaPpal=(Aula)persistencia.getObjectoPorId(
					"persistencia.dominio.Aula" ,idAula);
			String nombreCom="";
			Long idComision=null;
			if (foro.getAula() instanceof Comision) {	
				nombreCom="Comisión: \""+foro.getAula().getNombre()+"\"";
				idComision=foro.getAula().getId();
			}
			String cuerpo="Ud. posee un mensaje eliminado en el foro: \""+foro.getAsunto()+"\", \n\n" ;
			cuerpo+="realizado por: \""+autor.getNombre()+" "+autor.getApellido()+"\". \n\n"; 
			cuerpo+="Correspondiente al aula virtual:  \""+aulaPpal.getNombre()+"\" "+nombreCom+". \n\n";
			cuerpo+="Para acceder al foro ";
			String paramRedireccion=UtilsGenerarHtml.parametrosRedireccion(pagina,RECURSOS.FORO_OPINION,
					idOrg, idAula, idComision, null, historial,anioHist);

			Vector pers=new Vector();
			pers.add(mensaje.getPersona().getId());

			// These attributes are only stored here; whatever reads the session afterwards sends
			// the mail.
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION,"ForoOpinionEliminada");
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA,idAula);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS,pers);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO,"Opinión eliminada del foro");
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO,cuerpo);
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION,paramRedireccion);

			}
			return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
		}

		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "eliminaMensajeForo");
		}

		return null;
	}

	public String recuperarMensajeForo(Long idMensajeForo)throws Exception{

		try{
			Mensaje mensaje=(Mensaje)persistencia.getObjectoPorId(
					"persistencia.dominio.Mensaje" ,idMensajeForo);
			mensaje.setEliminado(false);

			return "La Recuperación de Datos fue Exitosa";
		}

		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "recuperarMensajeForo");
		}

		return null;

	}
	/**
	 * With no moderators set, any author who is not a student counts as a moderator. Otherwise the
	 * author must be in the moderator list.
	 */
	public boolean mensajePerteneceModerador(Long idForo, Mensaje mensaje, Long idAula)throws Exception{

		try{
			Foro foro=(Foro)persistencia.getObjectoPorId(
					"persistencia.dominio.Foro" ,idForo);

			if ((foro.getModeradores()==null)||
					(foro.getModeradores().size()==0)){
				//// devuelve true si el mensaje no fue realizado por un alumno
				String tipoUsuarioMensaje=getTipoUsuarioMensaje(mensaje,idAula);
				// If getTipoUsuarioMensaje fails it returns "", which is not ALUMNO, so the
				// message counts as written by a moderator.
				if (tipoUsuarioMensaje.compareTo(TIPO_USUARIOS.ALUMNO)!=0)
					return true;
				else return false;

			}
			else{boolean existe=false;
			Iterator it=foro.getModeradores().iterator();
			while(it.hasNext()){
				Persona pers=(Persona)it.next();
				if (pers.getId().equals(mensaje.getPersona().getId()))
					existe=true;
			}
			return existe;
			}
		}

		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "mensajePerteneceModerador");
		}

		return false;

	}

	/**
	 * Removes the forum folder and then the rows: messages, their files, publication, group forums
	 * with their closing events, the closing event and finally the forum. Returns "" on failure.
	 */
	public String eliminaForo(Long idForo,String carpetaRecurso)throws Exception{

		try{
			Foro foro=(Foro)persistencia.getObjectoPorId(
					"persistencia.dominio.Foro" ,idForo);
			//////////////////////// OBTENGO LOS ARCH DE LOS MENSAJES DEL FORO
			Vector archivosForo=new Vector();

			Iterator it=foro.getMensajes().iterator();
			while(it.hasNext()){
				Mensaje msj=(Mensaje)it.next();
				Iterator it2=msj.getAdjuntos().iterator();
				while(it2.hasNext()){
					Archivo arch=(Archivo)it2.next();
					archivosForo.add(arch); 
				}
			}
			String carpetaForo=carpetaRecurso+"/"+"idForo"+foro.getId();
			///////////// ELIMINO EL CONTENIDO DE LA CARPETA DEL FORO
			String sentencia = SCRIPT_BASH.ELIMINAR_RM+" "+carpetaForo+ " *.*";
			// Shell commands run without waiting, so the folder may still exist when the rows are
			// deleted.
			ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);

			/////////// ELIMINO LOS DIRECTORIOS
			String elimCarpeta=SCRIPT_BASH.ELIMINAR_RMDIR+" "+carpetaRecurso+"/ "+"idForo"+foro.getId();
			ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(elimCarpeta);

			///// ELIMINAR eventos de la publicacion del FORO y los mensajes
			persistencia.deletePersistente(foro.getMensajes());
			persistencia.deletePersistente(archivosForo);
			if(foro.getPublicacion()!=null){
				Publicacion pub=foro.getPublicacion();
				// Each owned object is detached before it is deleted so that the forum does not
				// keep pointing at a deleted row.
				foro.setPublicacion(null);
				persistencia.deletePersistente(pub);
			}
			if(!foro.getForosGrupales().isEmpty()){
				Iterator it1=foro.getForosGrupales().iterator();
				while(it1.hasNext()){
					ForoGrupal foroGr=(ForoGrupal)it1.next();
					if(foroGr.getEventoFinalizacion()!=null) {
						Texto txtGr=foroGr.getEventoFinalizacion();
						foroGr.setEventoFinalizacion(null);
						persistencia.deletePersistente(txtGr);
					}
				}
				persistencia.deletePersistente(foro.getForosGrupales());
			} 
			if(foro.getEventoFinalizacion()!=null) {
				Texto txt=foro.getEventoFinalizacion();
				foro.setEventoFinalizacion(null);
				persistencia.deletePersistente(txt);
			} 
			persistencia.deletePersistente(foro);
			return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
		}

		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "eliminaForo");
		}

		return "";

	}


	/**
	 * Saves the message first and attaches files afterwards, so a message is stored even if
	 * storing files fails. Returns the new id, or null on error.
	 */
	public Long agregarMensajeForo(Long idForo,Long idPersona, String contenidoMensaje,String tituloMensaje,
			String pathArchivoAbsoluto, Vector archivos,boolean valoracion,Long idMensajePadre)throws Exception{

		try{
			Foro foro=(Foro)persistencia.getObjectoPorId(
					"persistencia.dominio.Foro" ,idForo);
			Persona persona=(Persona)persistencia.getObjectoPorId(
					"persistencia.dominio.Persona" ,idPersona);
			Mensaje mensaje=new Mensaje();
			// Title and content go through ManejoString.transformaSimbolosAHTML before they are
			// stored.
			mensaje.setContenido(ManejoString.transformaSimbolosAHTML(contenidoMensaje));
			mensaje.setTitulo(ManejoString.transformaSimbolosAHTML(tituloMensaje));
			mensaje.setFecha(Utils.hoySqlDate());
			mensaje.setForo(foro);
			mensaje.setPersona(persona);
			mensaje.setValoracion(valoracion);
			if (idMensajePadre!=null){
				Mensaje msjPadre=(Mensaje)persistencia.getObjectoPorId("persistencia.dominio.Mensaje",idMensajePadre);
				mensaje.setMsjPadre(msjPadre);
			}
			persistencia.hacerPersistente(mensaje);


			///////////// Almacenar archivos adjuntos
			/////// si existen documentos para almacenar
			if (!archivos.isEmpty()){
				ControlMultiplesAdjuntos controlMultiplesAdjuntos=new ControlMultiplesAdjuntos(persistencia);
				if (archivos.size()>0) {
					Set archivosAdjuntos=controlMultiplesAdjuntos.almacenarMultiplesAdjuntosEnCarpeta(archivos, persona, 
							pathArchivoAbsoluto,"",null,true,ARCHIVO_DE.FORO);
					if (archivosAdjuntos.size()>0)
						mensaje.setAdjuntos(archivosAdjuntos);
				}
			}


			return mensaje.getId();

		}



		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "agregarMensajeForo");
		}

		return null;

	}


	/**
	 * Uses the first Participante row for the author in this classroom. When there is none, the
	 * exception is handled and "" is returned.
	 */
	public String getTipoUsuarioMensaje(Mensaje mensaje,Long idAula)throws Exception{

		//// retorna el nombre del tipo de usuario del autor del mensaje en el aula
		try{
			String filtro= "persona.id == "+mensaje.getPersona().getId()+
					" & aula.id == "+idAula;
			return ((Participante)persistencia.getObjectosPorClase(
					"persistencia.dominio.Participante", "", filtro,"",
					"",null,null,null).elementAt(0)).getTipoUsuario().getNombre();

		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getTipoUsuarioMensaje");
		}
		return "";

	}///fin getTipoUsuarioMensaje

	public Timestamp getFechaUltimoMensaje(Long idForo)throws Exception{
		try{	
			String filtro=" foro.id == "+idForo;
			Vector mensajes=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "fecha descending",filtro);
			if (mensajes.size()==0) return null;
			else{
				return ((Mensaje)mensajes.elementAt(0)).getFecha();
			}
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getFechaUltimoMensaje");
		}
		return null;
	}///fin getFechaUltimoMensaje

	public String getAutorUltimoMensaje(Long idForo)throws Exception{
		try{	
			String filtro=" foro.id == "+idForo;
			Vector mensajes=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "fecha descending",filtro);
			if (mensajes.size()==0) return null;
			else{
				return ((Mensaje)mensajes.elementAt(0)).getPersona().getNombreYApellido();
			}
		}catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getAutorUltimoMensaje");
		}
		return null;
	}///fin getAutorUltimoMensaje

	/**
	 * The last visit to the forum resource sets the cutoff. If none is recorded, the cutoff falls
	 * back to the start of the day of the participant's last access, taken from Participante or,
	 * failing that, from ParticipanteComision. Returns null when there are no messages.
	 */
	public Vector alertaAula(Long idAula,Long idPersona)throws Exception{
		try{	
			Vector foros=new Vector();
			String filtro=" aula.id == "+idAula+" & persona.id == "+idPersona;
			Vector participantes=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", filtro);
			Participante participante=null;
			ParticipanteComision participanteComision=null;
			if (participantes.size()!=0)
				participante=(Participante)participantes.elementAt(0);
			else{
				filtro=" comision.id == " + idAula+
						" & participante.persona.id == "+idPersona;
				Vector participantesComision=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", filtro);
				// Assumes the person belongs to the classroom or to the commission. Otherwise
				// elementAt(0) throws, and the error is handled and null is returned.
				participanteComision=(ParticipanteComision)participantesComision.elementAt(0);
			}
			ControlGeneral controlGeneral=new ControlGeneral(persistencia,getConexionSQL());
			Timestamp fechaUltimoAcceso=controlGeneral.ultimoAccesoARecurso(idAula,idPersona,RECURSOS.FORO_OPINION);
			if (fechaUltimoAcceso==null){
				fechaUltimoAcceso=participante!=null?participante.getFechaUltimoAcceso():participanteComision.getFechaUltimoAcceso();
				fechaUltimoAcceso=Utils.comienzoDia(fechaUltimoAcceso);
			}
			
			String imports="import java.sql.Timestamp";
			String parametros="java.sql.Timestamp fechaUltimoAcceso";
			String filtroFecha=" & fecha >= fechaUltimoAcceso";
			// Both clauses exclude GRUPAL forums, so group forums never raise classroom alerts.
			filtro=" foro.aula.id == "+idAula+
					" & foro.alcance!= "+"\""+TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL+"\""+
					" & foro.alcance!= "+"\""+TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL+"\"";
			// This runs after the filter is built, so it only replaces a cutoff that is still null
			// after comienzoDia.
			if (fechaUltimoAcceso==null) fechaUltimoAcceso=Utils.hoySqlDate();
			
			Vector mensajes=persistencia.getObjectosPorClase("persistencia.dominio.Mensaje", "fecha descending",filtro+filtroFecha,"",parametros,fechaUltimoAcceso,null,null);
			if (mensajes.size()==0) return null;
			else{
				return mensajes;
			}
		}catch (Exception ee) {
			ee.printStackTrace();
			persistencia.rollback();
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "alertaAula");

		}

		return null;

	}///fin alertaAula


	/**
	 * Joins commission messages newer than the cutoff with the alerts of the parent classroom.
	 * Returns null when both are empty.
	 */
	public Vector alertaComision(Long idComision,Long idPersona)throws Exception{
		try{	
			String filtro=" comision.id == " + idComision +" & participante.persona.id == "+idPersona;
			Vector participantesComision=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", filtro);
			ParticipanteComision participanteComision=(ParticipanteComision)participantesComision.elementAt(0);

			ControlGeneral controlGeneral=new ControlGeneral(persistencia,getConexionSQL());
			Timestamp fechaUltimoAcceso=controlGeneral.ultimoAccesoARecurso(idComision,idPersona,RECURSOS.FORO_OPINION);
			
			if (fechaUltimoAcceso==null){
				fechaUltimoAcceso=participanteComision.getFechaUltimoAcceso();
				fechaUltimoAcceso=Utils.comienzoDia(fechaUltimoAcceso);
			}
			
			String imports="import java.sql.Timestamp";
			String parametros="java.sql.Timestamp fechaUltimoAcceso";
			String filtroFecha=" & fecha >= fechaUltimoAcceso";
			filtro= " foro.aula.id == "+idComision;
			if (fechaUltimoAcceso==null) fechaUltimoAcceso=Utils.hoySqlDate();
			Vector mensajes=persistencia.getObjectosPorClase("persistencia.dominio.Mensaje", "fecha descending",filtro+filtroFecha,"",parametros,fechaUltimoAcceso,null,null);
			Comision comision=(Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", idComision);
			Long idAula=comision.getAulaCompuesta().getId();
			Vector alertasDelAula;
			alertasDelAula = alertaAula(idAula, idPersona);
			if (alertasDelAula!=null&&alertasDelAula.size()!=0)
				mensajes.addAll(alertasDelAula);
			
			if (mensajes==null||mensajes.size()==0) return null;
			else{
				return mensajes;
			}
		}catch (Exception ee) {
			ee.printStackTrace();
			persistencia.rollback();
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "alertaComision");

		}

		return null;

	}////fin alertaComision

	/**
	 * Group alerts use only the participant's last access, with no per-resource lookup. Classroom
	 * and commission alerts are added to them.
	 */
	public Vector alertaGrupo(Long idGrupo, Long idPersona, Long idComision)throws Exception{
		try{	
			Vector foros=new Vector();
			String filtro=" comision.id == " + idGrupo +" & participante.persona.id == "+idPersona;
			Vector participantesComision=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision", filtro);
			ParticipanteComision participanteComision=(ParticipanteComision)participantesComision.elementAt(0);
			Timestamp fechaUltimoAcceso=participanteComision.getFechaUltimoAcceso();
			fechaUltimoAcceso=Utils.comienzoDia(fechaUltimoAcceso);
			
			String imports="import java.sql.Timestamp";
			String parametros="java.sql.Timestamp fechaUltimoAcceso";
			String filtroFecha=" & fecha >= fechaUltimoAcceso";			
			filtro= " foro.aula.id == "+idGrupo;
			if (fechaUltimoAcceso==null) fechaUltimoAcceso=Utils.hoySqlDate();
			
			Vector mensajes=persistencia.getObjectosPorClase("persistencia.dominio.Mensaje", "fecha descending",filtro+filtroFecha,"",parametros,fechaUltimoAcceso,null,null);
			Grupo grupo=(Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", idGrupo);
			Long idAula=grupo.getAulaCompuesta().getId();
			Vector alertasDelAula;
			alertasDelAula =alertaAula(idAula,idPersona);
			Vector alertasDelaComision;
			alertasDelaComision =alertaComision(idComision,idPersona);
			// Calls alertaAula and alertaComision again just for the null test, so both queries
			// run twice.
			if(mensajes.size()==0&&(alertaAula(idAula,idPersona)==null)&&(alertaComision(idComision,idPersona)==null))
				return null;
			else{
				if (alertasDelAula!=null) mensajes.addAll(alertasDelAula);
				if (alertasDelaComision!=null) mensajes.addAll(alertasDelaComision);
				return mensajes;
			}
		}catch (Exception ee) {
			ee.printStackTrace();
			persistencia.rollback();
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java",
					"getAsuntosForoGrupalesComision");

		}

		return null;

	}

	public Vector getAsuntosForoGrupalesComision(Long idComision, Long idAula, boolean paraTodos, boolean soloPublicos)throws Exception{
		try{	
			String vars="";
			String filtro="(aula.id == "+idComision+" | aula.id == "+idAula+") & alcance != null";
			if (!paraTodos){
				filtro+=" & paraQuien.startsWith(\"Algunos:\")";

				boolean agregoForo=false;
				/// Obtengo los grupos a los que pertenece el usuario de la comision/aula y le muestro los 
				///  foros grupales que le pertenecen
				ControlGrupo controlGrupo=new ControlGrupo(persistencia);
				Vector gruposDeLaComision=controlGrupo.getGruposSoloDeLaComision(idComision,false,false);
				filtro+="& forosGrupales.contains(foroGrupal) & (";

				Iterator i=gruposDeLaComision.iterator();
				while(i.hasNext()){
					Grupo grupo=(Grupo)i.next();
					filtro+=" foroGrupal.grupo.id == "+grupo.getId()+" |";
					agregoForo=true;
				}
				if(!agregoForo)
					filtro+="false";
				else
					filtro=filtro.substring(0,filtro.length()-1);/// para quitar la última "|" o "&"
				filtro+=")";
				vars="persistencia.dominio.ForoGrupal foroGrupal";
			}
			else{
				filtro+=" & paraQuien.startsWith(\"Todos los grupos\")";
			}

			Timestamp fechaHoy=Utils.hoySqlDate();
			String imports = "import java.sql.Timestamp";
			String parametros="java.sql.Timestamp fechaHoy";
			String filtroFecha="";
			if (soloPublicos){
				filtro+=" && "+"publicacion.borrador == false";
				filtroFecha=" && ((publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.SIEMPRE+"\") || " +
						"(publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.HASTA_FECHA+"\") || " +
						"(publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN+"\" && publicacion.fechaApertura <=fechaHoy)  || " +
						" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.DESDE_FECHA+"\" && publicacion.fechaApertura <=fechaHoy ) )" ;
			}


			return persistencia.getObjectosPorClase("persistencia.dominio.Foro", "asunto",filtro+filtroFecha, vars,parametros,fechaHoy,null,null);

		}catch (MyException ex) {
			ex.printStackTrace();
			persistencia.rollback();
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java",
			"getAsuntosForoGrupalesComision");

		}

		return new Vector();

	}


	/**
	 * Matches the classroom plus each of its commissions. The loop always adds at least one "|",
	 * so the trim always removes the last one, and "false" is reached only when there are no
	 * commissions, giving "(aula.id == X | false)".
	 */
	public Vector getAsuntosForoGrupales( Long idAula, boolean paraTodos , boolean soloPublicos ) throws Exception{
		try{	
			Vector asuntosForo=new Vector();
			/// Obtenemos todas las comisiones existentes en el aula. 
			ControlAula controlAula=new ControlAula(persistencia);
			Vector comisionesDelAula=null;

			comisionesDelAula=controlAula.getComisionesDelAula(idAula); 

			boolean agregoForo=false;
			String filtro="(aula.id == "+idAula+" |";
			Iterator i=comisionesDelAula.iterator();
			while(i.hasNext()){
				Comision comision=(Comision)i.next();
				filtro+=" aula.id == "+comision.getId()+" |";
				agregoForo=true;
			}
			if(!agregoForo)
				filtro+="false";
			else
				filtro=filtro.substring(0,filtro.length()-1);/// para quitar la última "|" o "&"

			filtro+=") & alcance != null";

			if (paraTodos)
				filtro+=" & paraQuien.startsWith(\"Todos los grupos\")";

			else
				filtro+=" & paraQuien.startsWith(\"Algunos:\")";

			Timestamp fechaHoy=Utils.hoySqlDate();
			String imports = "import java.sql.Timestamp";
			String parametros="java.sql.Timestamp fechaHoy";

			String filtroFecha="";
			if (soloPublicos){
				filtro+=" && "+"publicacion.borrador == false";
				filtroFecha=" && ((publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.SIEMPRE+"\") || " +
						"(publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.HASTA_FECHA+"\") || " +
						"(publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN+"\" && publicacion.fechaApertura <=fechaHoy)  || " +
						" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.DESDE_FECHA+"\" && publicacion.fechaApertura <=fechaHoy ) )" ;
			}

			asuntosForo =persistencia.getObjectosPorClase("persistencia.dominio.Foro", "asunto",filtro+filtroFecha, "",parametros,fechaHoy,null,null);

			return asuntosForo;

		}catch (MyException ex) {
			ex.printStackTrace();
			persistencia.rollback();
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java",
			"getAsuntosForoGrupales");

		}

		return new Vector();

	}

	/// obtiene los foros grupales de los grupos pertenecientes al usuario
	public Vector getAsuntosForoPropiosDelGrupo( Vector grupos, boolean soloPublicos ) throws Exception{
		try{	
			Vector asuntosForo=new Vector();

			boolean agregoForo=false;
			String filtro="(";
			Iterator i=grupos.iterator();
			while(i.hasNext()){
				Grupo grupo=(Grupo)i.next();
				filtro+=" aula.id == "+grupo.getId()+" |";
				agregoForo=true;
			}
			if(!agregoForo)
				filtro+="false";
			else
				filtro=filtro.substring(0,filtro.length()-1);/// para quitar la última "|" o "&"
			filtro+=")";

			Timestamp fechaHoy=Utils.hoySqlDate();
			String imports = "import java.sql.Timestamp";
			String parametros="java.sql.Timestamp fechaHoy";
			String filtroFecha="";
			if (soloPublicos){
				filtro+=" && "+"publicacion.borrador == false";
				filtroFecha=" && ((publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.SIEMPRE+"\") || " +
						"(publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.HASTA_FECHA+"\") || " +
						"(publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.FECHAS_INICIO_FIN+"\" && publicacion.fechaApertura <=fechaHoy)  || " +
						" (publicacion.tipoPublicacion==\""+TIPO_PUBLICACION.DESDE_FECHA+"\" && publicacion.fechaApertura <=fechaHoy ) )" ;
			}

			asuntosForo =persistencia.getObjectosPorClase("persistencia.dominio.Foro", "asunto",filtro+filtroFecha, "",parametros,fechaHoy,null,null);

			return asuntosForo;

		}catch (MyException ex) {
			ex.printStackTrace();
			persistencia.rollback();
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java",
			"getAsuntosForoPropiosDelGrupo");

		}

		return new Vector();

	}
	
	
	/**
	 * @param ultimo the ultimo to set
	 */
	public void setUltimo(boolean ultimo) {
		this.ultimo = ultimo;
	}
	/**
	 * @return the ultimo
	 */
	public boolean isUltimo() {
		return ultimo;
	}
	/**
	 * @param cantidadTotalMensajes the cantidadTotalMensajes to set
	 */
	public void setCantidadTotalMensajes(int cantidadTotalMensajes) {
		this.cantidadTotalMensajes = cantidadTotalMensajes;
	}
	/**
	 * @return the cantidadTotalMensajes
	 */
	public int getCantidadTotalMensajes() {
		return cantidadTotalMensajes;
	}
	public Mensaje getMensajeInicialForo(Long idForo)throws Exception{
		try{	
			String filtro="foro.id == "+idForo+" && msjPadre==null";
			Vector mensajes=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "fecha ascending",filtro);
			if (mensajes.size()>0){
				return (Mensaje)mensajes.elementAt(0);
			}
			else return null;
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getMensajeInicialForo");
		}

		return null;

	}
	
	public boolean esUltimoMensaje(Long idMensaje,Long idForo)throws Exception{
		
		try{
			Mensaje mensaje=(Mensaje)persistencia.getObjectoPorId(
					"persistencia.dominio.Mensaje" ,idMensaje);
			Mensaje ultimoMsj=getUltimoMensajeForo(idForo);
			return mensaje.getId().equals(ultimoMsj.getId());
			
		}

		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "esUltimoMensaje");
		}

		return false;
		
	}
	

	public Mensaje getUltimoMensajeForo(Long idForo)throws Exception{
		try{	
			String filtro="foro.id == "+idForo;
			Vector mensajes=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "fecha descending",filtro);
			if (mensajes.size()>0){
				return (Mensaje)mensajes.elementAt(0);
			}
			else return null;
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getUltimoMensajeForo");
		}

		return null;


	}


	public Mensaje getMensajeFinalForo(Long idForo)throws Exception{
		try{	
			String filtro="foro.id == "+idForo+" && msjPadre==null";
			Vector mensajes=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "fecha descending",filtro);
			if (mensajes.size()>0){
				return (Mensaje)mensajes.elementAt(0);
			}
			else return null;
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getMensajeFinalForo");
		}

		return null;

	}

	/**
	 * Top-level messages of a forum, filtered and paged. The oldest message is always skipped: it
	 * sits at index 0 when ascending and at the end when descending, and any other order string
	 * also drops the last element. Students see deleted messages only if they wrote them.
	 */
	public Vector getOpinionesForoPrimerNivel(Long idForo, String autor,String texto,Timestamp fechaDesde,
			Timestamp fechaHasta,String orden,int indiceMenor, int indiceMayor, boolean moderador,Long idPersona, int cantidadMensajes ){

		try{
			Vector ultimosMensajes=new Vector();
			Vector mensajes=new Vector();
			// A null autor or texto stays null for the checks below.
			if (autor!=null) autor=autor.toUpperCase();
			if (texto!=null) texto=texto.toUpperCase();
			String filtro=" foro.id == "+idForo+" && msjPadre==null";

			if (fechaDesde!=null  && fechaHasta!=null) {
				/////// aplico filtro por fechas 
				filtro+=" && (fecha >= "+"fechaDesde "+" && fecha <= "+"fechaHasta)";
				String imports = "import java.sql.Timestamp";
				String parametros="java.sql.Timestamp fechaDesde, java.sql.Timestamp fechaHasta";
				mensajes=persistencia.getObjectosPorClase(
						"persistencia.dominio.Mensaje", "fecha "+orden,filtro,"",parametros,fechaDesde,fechaHasta,null);
			}
			else mensajes=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "fecha "+orden,filtro);
			Vector mensajesFiltradosAT=new Vector();
			//////////// el mensaje más antiguo (inicial) queda fuera del ciclo
			int indInicial=0;
			int indFinal=mensajes.size()-1;
			if (orden.compareTo("ascending")==0) {
				indInicial=1;
				indFinal=mensajes.size();
			}
			for (int i=indInicial;i<indFinal;i++){
				Mensaje msj=(Mensaje)mensajes.elementAt(i);
				boolean obtener=false;
				if (!moderador){/// es alumno
					if (msj.isEliminado()){
						if (msj.getPersona().getId().equals(idPersona)){
							obtener=true;
						}
					}
					else obtener=true;
				}
				else obtener=true;/// si es moderador o docente


				if (obtener){
					/// detecto si se ajusta al estándar AutorT o TExto
					boolean seAgregoElMsj=false;/// variable a utilizar para saber si se agregó el msj mismo
					
					if ((autor!=null)&&(texto!=null)){// aplico filtro por autor o texto
						if ((autor.compareTo("")!=0)&&(texto.compareTo("")!=0)){//// busco en autor y en texto
							if ((msj.getPersona().getNombreYApellido().toUpperCase().indexOf(autor)>=0)&&
									(msj.getContenido().toUpperCase().indexOf(texto)>=0)){
								mensajesFiltradosAT.add(msj);
								seAgregoElMsj=true;
							}
						}
						else if ((autor.compareTo("")==0)&&(texto.compareTo("")!=0)){//// busco en texto
							if (msj.getContenido().toUpperCase().indexOf(texto)>=0){
								mensajesFiltradosAT.add(msj);
								seAgregoElMsj=true;
							}
						}
						else if ((autor.compareTo("")!=0)&&(texto.compareTo("")==0)){//// busco en autor
							// The author name is upper-cased as well, so the match ignores case.
							if (msj.getPersona().getNombreYApellido().toUpperCase().indexOf(autor)>=0){
								mensajesFiltradosAT.add(msj);
								seAgregoElMsj=true;
							}
						}
						else {mensajesFiltradosAT.add(msj); //// todos los valores están vacíos alguno de los tipos  
							seAgregoElMsj=true; ///también sería una coincidencia
						}
					}

					if ((autor==null)&&(texto==null)){ 
						mensajesFiltradosAT.add(msj);
						seAgregoElMsj=true;
					}
					// A message that fails the filter is still kept if a reply further down
					// matches.
					if (!seAgregoElMsj){ /// si no cumple evalúo si tiene en sus mensajes hijas algún msj que sí
						boolean tieneMsjHijosConCriterios=tieneMensajesHijosConCriterioBusqueda(msj.getId(),idForo,autor,
								texto,moderador,idPersona);
						if (tieneMsjHijosConCriterios) mensajesFiltradosAT.add(msj);
					}
				} 
			}

			//// seteo la cantidad de mensajes que resulta del filtrado
			setCantidadTotalMensajes(mensajesFiltradosAT.size());
			////// limito por rango de cantidad
			if (cantidadMensajes>0){
				int mensaje=0; 
				Enumeration enumeration=mensajesFiltradosAT.elements();
				for(; enumeration.hasMoreElements() & mensaje < indiceMenor; mensaje++) {
					enumeration.nextElement();
				}
				/////// si la cantMensajes es > 0 se retorna la cant deseada
				for(; enumeration.hasMoreElements() & mensaje < indiceMayor; mensaje++) {
					ultimosMensajes.addElement(enumeration.nextElement());
				}
				if (enumeration.hasMoreElements()) setUltimo(false);
				else setUltimo(true);
				return ultimosMensajes;
			}
			else{
				// A cantidadMensajes of 0, or negative other than -1, returns an empty Vector.
				if (cantidadMensajes==-1) {
					ultimosMensajes=mensajesFiltradosAT;
					setUltimo(true);
				}
				return ultimosMensajes;
			}


		}catch (Exception ex) {
			ex.printStackTrace();
			return new Vector();}

	}

	/**
	 * Depth-first search through the replies, ratings excluded. Each visible reply that does not
	 * match is searched in turn before its later siblings are checked.
	 */
	private boolean tieneMensajesHijosConCriterioBusqueda(Long idMsj, Long idForo,String autor,String texto,boolean moderador,
			Long idPersona)throws Exception{
		Vector mensajes=new Vector();
		try{
			String filtro=" foro.id == "+idForo+" && msjPadre.id=="+idMsj+" && valoracion==false";
			mensajes=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "fecha ascending",filtro); 
			for(int i=0;i<mensajes.size(); i++) {
				Mensaje msj=(Mensaje)mensajes.elementAt(i);
				boolean obtener=false;
				if (!moderador){/// es alumno
					if (msj.isEliminado()){
						if (msj.getPersona().getId().equals(idPersona)){
							obtener=true;
						}
					}
					else obtener=true;
				}
				else obtener=true;/// si es moderador o docente

				if (obtener){
					/// detecto si se ajusta al estándar AutorT o TExto
					if ((autor!=null)&&(texto!=null)){// aplico filtro por autor o texto
						if ((autor.compareTo("")!=0)&&(texto.compareTo("")!=0)){//// busco en autor y en texto
							if ((msj.getPersona().getNombreYApellido().toUpperCase().indexOf(autor)>=0)&&
									(msj.getContenido().toUpperCase().indexOf(texto)>=0)){
								return true;
							}
						}
						else if ((autor.compareTo("")==0)&&(texto.compareTo("")!=0)){//// busco en texto
							if (msj.getContenido().toUpperCase().indexOf(texto)>=0){
								return true;
							}
						}
						else if ((autor.compareTo("")!=0)&&(texto.compareTo("")==0)){//// busco en autor
							if (msj.getPersona().getNombreYApellido().toUpperCase().indexOf(autor)>=0){
								return true;
							}
						}
					}
					if (tieneMensajesHijosConCriterioBusqueda(msj.getId(), idForo,autor,
							texto,moderador,idPersona)) return true;
				}
			}
			return false;

		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "tieneMensajesHijosConCriterioBusqueda");
		}

		return false;

	}

	/**
	 * Direct replies, ratings excluded. Deleted replies are shown to moderators and to their own
	 * author.
	 */
	public Vector getOpinionesDeMsjPadre(Long idForo, Long idMsjPadre, boolean moderador,Long idPersona,
			String ordenFecha)throws Exception{

		Vector msjObtener=new Vector();
		try{
			Vector mensajes=new Vector();
			String filtro=" foro.id == "+idForo+" && msjPadre.id=="+idMsjPadre+" && valoracion==false";
			mensajes=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "fecha "+ordenFecha,filtro); 
			for(int i=0;i<mensajes.size(); i++) {
				Mensaje msj=(Mensaje)mensajes.elementAt(i);
				if (msj.isEliminado()){

					if (moderador)/// si es moderador
						msjObtener.add(msj);
					else {
						if (msj.getPersona().getId().equals(idPersona))
							msjObtener.add(msj);
					}
				}
				else {msjObtener.add(msj);
				}
			}
			return msjObtener;
		}

		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getOpinionesDeMsjPadre");
		}

		return msjObtener;
	}


	public Mensaje getValoracionDeMensaje(Long idForo,Long idMensaje)throws Exception{
		Mensaje mensaje=null;
		try{
			String filtro=" foro.id == "+idForo+" && msjPadre.id=="+idMensaje+" && valoracion==true";
			Vector mensajes=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", "fecha ascending",filtro);
			if (mensajes!=null&&mensajes.size()>0)
				mensaje=(Mensaje)mensajes.elementAt(0);
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "getValoracionDeMensaje");
		}
		return mensaje;

	}

	/**
	 * Edits only messages that have no replies. Otherwise it changes nothing and still returns the
	 * id. Files to delete are looked up by id but removed from the given folder.
	 */
	public Long editarMensajeForo(Long idMsj,Long idPersona, String contenidoMensaje,String tituloMensaje,
			String pathArchivoAbsoluto, Vector archivos,Vector idsArchEliminar)throws Exception{

		try{
			Mensaje mensaje=(Mensaje)persistencia.getObjectoPorId("persistencia.dominio.Mensaje",idMsj);
			if (mensaje.getMsjHijos().size()==0){
				mensaje.setContenido(ManejoString.transformaSimbolosAHTML(contenidoMensaje));
				mensaje.setTitulo(ManejoString.transformaSimbolosAHTML(tituloMensaje));
				mensaje.setFecha(Utils.hoySqlDate());
				///////// eliminar los adjuntos que estan en ese mensaje
				Vector archsElim=new Vector();
				if(idsArchEliminar.size()>0){
					for(int i=0;i<idsArchEliminar.size();i++){
						Archivo arch=(Archivo)persistencia.getObjectoPorId(
								"persistencia.dominio.Archivo" ,(Long)idsArchEliminar.elementAt(i));
						eliminarArchivoDeCarpeta(pathArchivoAbsoluto, arch.getNombre());
						archsElim.add(arch);					
					}
				}
				if(archsElim.size()>0){
					mensaje.getAdjuntos().removeAll(archsElim);
					persistencia.deletePersistente(archsElim);
				}
				Persona persona=(Persona)persistencia.getObjectoPorId(
						"persistencia.dominio.Persona" ,idPersona);
				Set archivosAdjuntos=null;
				//////////////////// agregar los nuevos adjuntos
				///////////// Almacenar archivos adjuntos
				/////// si existen documentos para almacenar
				if (!archivos.isEmpty()){
					ControlMultiplesAdjuntos controlMultiplesAdjuntos=new ControlMultiplesAdjuntos(persistencia);
					try{
						if (archivos.size()>0) {
							archivosAdjuntos=controlMultiplesAdjuntos.almacenarMultiplesAdjuntosEnCarpeta(archivos, persona, 
									pathArchivoAbsoluto,"",null,true,ARCHIVO_DE.FORO);
							if (archivosAdjuntos.size()>0){
								Set archsAnt=mensaje.getAdjuntos();
								archsAnt.addAll(archivosAdjuntos);
								mensaje.setAdjuntos(archsAnt);
							}
						}
					}
					catch(Exception e){
						e.printStackTrace();
						throw e;
					}
				}				
			}


			return mensaje.getId();

		}



		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "editarMensajeForo");
		}

		return null;


	}

	/**
	 * A null idMsjEd creates a new rating, stored with valoracion true; otherwise it edits the
	 * existing message of that id.
	 */
	public Long agregarModificarComentarioMensaje(Long idMsjEd,Long idForo,Long idPersona, String contenidoMensaje,String tituloMensaje,Long idMensajePadre)throws Exception{

		try{
			Mensaje mensaje=null;
			if (idMsjEd!=null) {
				mensaje=(Mensaje)persistencia.getObjectoPorId("persistencia.dominio.Mensaje",idMsjEd);
				mensaje.setContenido(ManejoString.transformaSimbolosAHTML(contenidoMensaje));
				mensaje.setTitulo(ManejoString.transformaSimbolosAHTML(tituloMensaje));
				mensaje.setFecha(Utils.hoySqlDate());
			}
			else {
				Foro foro=(Foro)persistencia.getObjectoPorId("persistencia.dominio.Foro" ,idForo);
				Persona persona=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona" ,idPersona);
				mensaje=new Mensaje();
				mensaje.setForo(foro);
				mensaje.setPersona(persona);
				mensaje.setValoracion(true);
				if (idMensajePadre!=null){
					Mensaje msjPadre=(Mensaje)persistencia.getObjectoPorId("persistencia.dominio.Mensaje",idMensajePadre);
					mensaje.setMsjPadre(msjPadre);
				}
				mensaje.setContenido(ManejoString.transformaSimbolosAHTML(contenidoMensaje));
				mensaje.setTitulo(ManejoString.transformaSimbolosAHTML(tituloMensaje));
				mensaje.setFecha(Utils.hoySqlDate());
				persistencia.hacerPersistente(mensaje);
			}

			return mensaje.getId();

		}

		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "agregarModificarComentarioMensaje");
		}

		return null;
	}

	public int cantidad_OpinionesRespuestas(Long idForo,Long idPersona,boolean esModerador)throws Exception{

		try{
			Vector mensajes=new Vector();
			String filtro=" foro.id == "+idForo+" && valoracion==false";
			if (!esModerador) filtro+=" && ((eliminado==true && persona.id=="+idPersona+") || eliminado==false )";
			mensajes=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje", filtro);
			return mensajes.size(); 
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "cantidad_OpinionesRespuestas");
		}
		return 0;
	}
	
	/**
	 * Returns 0 unless both dates are given; the same applies to the other cantidadSinLeer and
	 * sinLeer methods.
	 */
	public int cantidadSinLeer_OpinionesRespuestas(Long idForo,Long idPersona, Timestamp fechaDesde, Timestamp fechaHasta,boolean esModerador)throws Exception{

		try{
			Vector mensajes=new Vector();
			String filtro=" foro.id == "+idForo+" && valoracion==false";
			if (!esModerador) filtro+=" && ((eliminado==true && persona.id=="+idPersona+") || eliminado==false )";
			if (fechaDesde!=null && fechaHasta!=null){
				filtro+=" && (fecha >= "+"fechaDesde "+" && fecha <= "+"fechaHasta)";
				String imports = "import java.sql.Timestamp";
				String parametros="java.sql.Timestamp fechaDesde, java.sql.Timestamp fechaHasta";
				mensajes=persistencia.getObjectosPorClase(
						"persistencia.dominio.Mensaje", "", filtro,"",parametros,fechaDesde,fechaHasta,null);
			}

			return mensajes.size(); 
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "cantidadSinLeer_OpinionesRespuestas");
		}
		return 0;
	}

	public Vector sinLeer_OpinionesRespuestas(Long idForo, Long idPersona, Timestamp fechaDesde, Timestamp fechaHasta,boolean esModerador)throws Exception{
		Vector mensajes=new Vector();
		try{
			String filtro=" foro.id == "+idForo+" && valoracion==false";
			if (!esModerador) filtro+=" && ((eliminado==true && persona.id=="+idPersona+") || eliminado==false )";
			if (fechaDesde!=null && fechaHasta!=null){
				filtro+=" && (fecha >= "+"fechaDesde "+" && fecha <= "+"fechaHasta)";
				String imports = "import java.sql.Timestamp";
				String parametros="java.sql.Timestamp fechaDesde, java.sql.Timestamp fechaHasta";
				mensajes=persistencia.getObjectosPorClase(
						"persistencia.dominio.Mensaje", "fecha ascending",filtro,"",parametros,fechaDesde,fechaHasta,null);
			}
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "sinLeer_OpinionesRespuestas");
		}
		return mensajes;
	}

	public int cantidadSinLeer_Opiniones(Long idForo,Long idPersona, Timestamp fechaDesde, Timestamp fechaHasta,boolean esModerador)throws Exception{

		try{
			Vector mensajes=new Vector();
			String filtro=" foro.id == "+idForo+" && msjPadre==null";/// msj padres
			if (!esModerador) filtro+=" && ((eliminado==true && persona.id=="+idPersona+") || eliminado==false )";
			if (fechaDesde!=null && fechaHasta!=null){
				filtro+=" && (fecha >= "+"fechaDesde "+" && fecha <= "+"fechaHasta)";
				String imports = "import java.sql.Timestamp";
				String parametros="java.sql.Timestamp fechaDesde, java.sql.Timestamp fechaHasta";
				mensajes=persistencia.getObjectosPorClase(
						"persistencia.dominio.Mensaje", "",filtro,"",parametros,fechaDesde,fechaHasta,null);

			}

			return mensajes.size(); 
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "cantidadSinLeer_Opiniones");
		}
		return 0;
	}
	
	public int cantidadSinLeer_RespuestasMisMsj(Long idForo, Long idPersona, Timestamp fechaDesde, Timestamp fechaHasta,boolean esModerador)throws Exception{

		try{
			Vector mensajes=new Vector();
			String filtro=" foro.id == "+idForo+" && valoracion==false"+
					" && msjPadre!=null && msjPadre.persona.id=="+idPersona;
			if (!esModerador) filtro+=" && ((eliminado==true && persona.id=="+idPersona+") || eliminado==false )";
			if (fechaDesde!=null && fechaHasta!=null){
				filtro+=" && (fecha >= "+"fechaDesde "+" && fecha <= "+"fechaHasta)";
				String imports = "import java.sql.Timestamp";
				String parametros="java.sql.Timestamp fechaDesde, java.sql.Timestamp fechaHasta";
				mensajes=persistencia.getObjectosPorClase(
						"persistencia.dominio.Mensaje", "",filtro,"",parametros,fechaDesde,fechaHasta,null);

			}
			return mensajes.size(); 
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "cantidadSinLeer_RespuestasMisMsj");
		}
		return 0;
	}
	
	public int cantidadSinLeer_MisValoraciones(Long idForo, Long idPersona, Timestamp fechaDesde, Timestamp fechaHasta)throws Exception{

		try{
			Vector mensajes=new Vector();
			String filtro=" foro.id == "+idForo+" && valoracion==true"+
					" && msjPadre!=null && msjPadre.persona.id=="+idPersona;
			if (fechaDesde!=null && fechaHasta!=null){
				filtro+=" && (fecha >= "+"fechaDesde "+" && fecha <= "+"fechaHasta)";
				String imports = "import java.sql.Timestamp";
				String parametros="java.sql.Timestamp fechaDesde, java.sql.Timestamp fechaHasta";
				mensajes=persistencia.getObjectosPorClase(
						"persistencia.dominio.Mensaje", "",filtro,"",parametros,fechaDesde,fechaHasta,null);

			}
			return mensajes.size(); 
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "cantidadSinLeer_MisValoraciones");
		}
		return 0;
	}
	

	/**
	 * Forums without alcance choose recipients by the prefix of paraQuien. GRUPAL forums join all
	 * group members without duplicates, compared by id. A null paraQuien throws and an empty
	 * Vector is returned.
	 */
	public Vector obtenerPersonasForoANotificar(Foro foro,ControlConfiguracionPersonal ctrlConfig)throws Exception{
		Vector personasNotificar=new Vector();
		try{
			if (foro.getAlcance()==null){ /// es para todos los alumnos comprendidos
				String pQuien=foro.getParaQuien();
				if (pQuien.startsWith("Grupo:"))
					personasNotificar=ctrlConfig.getPersonasGrupoNotificar(foro.getAula().getId());
				if (pQuien.startsWith("Comisión:"))
					personasNotificar=ctrlConfig.getPersonasComisionNotificar(foro.getAula().getAulaCompuesta().getId(),foro.getAula().getId());
				if (pQuien.startsWith("Curso:"))
					personasNotificar=ctrlConfig.getPersonasAulaNotificar(foro.getAula().getId());

			}
			else{ 	if (foro.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL)==0){
				Iterator it=foro.getForosGrupales().iterator();
				while (it.hasNext()){
					ForoGrupal fGrup=(ForoGrupal)it.next();
					Vector persGrupo=ctrlConfig.getPersonasGrupoNotificar(fGrup.getGrupo().getId());
					for (int m=0;m<persGrupo.size();m++){
						Persona pers=(Persona)persGrupo.elementAt(m);
						boolean existe=false;
						for (int k=0;k<personasNotificar.size() && !existe;k++){
							Persona p=(Persona)personasNotificar.elementAt(k);
							if (pers.getId().equals(p.getId())) existe=true;
						}
						if (!existe) personasNotificar.add(pers);	
					}

				}
				return personasNotificar;
			}
			}

		}catch(Exception ee){ 
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "obtenerPersonasForoANotificar");
		}
		return personasNotificar;
	}

	public int cantidadOpinionesForo(Long idForo,Long idPersona, boolean todos)throws Exception{

		try{
			Vector mensajes=new Vector();
			String filtro=" foro.id == "+idForo+" && valoracion==false"+" && persona.id=="+idPersona;
			//// si es todos los comentarios o sólo los de primer nivel
			if (!todos) filtro+="&& msjPadre==null";
			mensajes=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Mensaje","",filtro); 
			return mensajes.size();
		}
		catch (Exception ee) {
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "cantidadOpinionesForo");
		}
		return 0;
	}

	/// igual función pero con IDs de las personas a notificar
	public Vector obtenerIDsPersonasForoANotificar(Foro foro,ControlConfiguracionPersonal ctrlConfig)throws Exception{
		Vector idsPersonas=new Vector();
		try{
			if (foro.getAlcance()==null){ /// es para todos los alumnos comprendidos
				String pQuien=foro.getParaQuien();
				if (pQuien.startsWith("Grupo:"))
					idsPersonas=ctrlConfig.getIdsPersonasGrupoNotificar(foro.getAula().getId());
				if (pQuien.startsWith("Comisión:"))
					idsPersonas=ctrlConfig.getIdsPersonasComisionNotificar(foro.getAula().getAulaCompuesta().getId(),foro.getAula().getId());
				if (pQuien.startsWith("Curso:"))
					idsPersonas=ctrlConfig.getIdsPersonasAulaNotificar(foro.getAula().getId());

			}
			else{ 	if (foro.getAlcance().compareTo(TIPO_ACTIVIDAD_EN_GRUPOS.GRUPAL)==0){
				Iterator it=foro.getForosGrupales().iterator();
				while (it.hasNext()){
					ForoGrupal fGrup=(ForoGrupal)it.next();
					Vector persGrupo=ctrlConfig.getIdsPersonasGrupoNotificar(fGrup.getGrupo().getId());
					for (int m=0;m<persGrupo.size();m++){
						Long idPers=(Long)persGrupo.elementAt(m);
						boolean existe=false;
						for (int k=0;k<idsPersonas.size() && !existe;k++){
							Long id=(Long)idsPersonas.elementAt(k);
							if (idPers.equals(id)) existe=true;
						}
						if (!existe) idsPersonas.add(idPers);	
					}

				}
				return idsPersonas;
			}
			}

		}catch(Exception ee){ 
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "obtenerIDsPersonasForoANotificar");
		}
		return idsPersonas;
	}

	/**
	 * Deletes one file by name inside a folder; returns false when the resolved path leaves the
	 * folder, when the file is missing or when the delete fails. A null folder is taken as the
	 * empty path, which resolves to the working directory.
	 */
	private static boolean eliminarArchivoDeCarpeta(String carpeta, String nombre) throws IOException{
		File base=new File(carpeta==null?"":carpeta).getCanonicalFile();
		File f=new File(base,nombre).getCanonicalFile();
		// Both paths are canonical, so a name such as "../x" or a symbolic link that resolves
		// outside the folder fails this prefix test and nothing is deleted. The separator is
		// appended so that a sibling folder whose name starts with the same text does not pass.
		if (!f.getPath().startsWith(base.getPath()+File.separator)) return false;
		return f.exists() && f.delete();
	}

	/**
	 * Returns true when the message is newer than the author's last visit to this forum, or when
	 * no visit is recorded. On error the result stays true, so the caller treats the message as
	 * still unseen.
	 */
	public boolean sinVisualizarMsj(Timestamp fechaMsj,Long idForo,Long idPers) throws Exception{
		boolean resultado=true;
		try{	
			ControlGeneral ctrlGral=new ControlGeneral(persistencia);
			Timestamp fechaUltimoAcceso=ctrlGral.elementoDeRecursoUltimoAccesoElementoOtros(idPers,RECURSOS.FORO_OPINION,idForo);
			// The comparison is strict: a message stamped at exactly the access time counts as
			// seen.
			if(fechaUltimoAcceso!=null) resultado=fechaMsj.after(fechaUltimoAcceso);
		}
		catch(Exception ee){ 
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "sinVisualizarMsj");
		}
		return resultado;

	}
}

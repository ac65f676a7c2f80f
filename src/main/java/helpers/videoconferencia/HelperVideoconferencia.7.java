package helpers.videoconferencia;
import cliente.pagina.contenido.videoconferencia.ContenidoAccederVideoconferencia;
import cliente.pagina.contenido.videoconferencia.ContenidoVideoconferencia;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.SeguimientoAccesoElemento;
import persistencia.dominio.VideoGrabacion;
import persistencia.dominio.Videoconferencia;
import persistencia.dominio.VideoconferenciaCompartir;

import server.Server;
import server.Singleton;
import server.aula.ControlAula;
import server.general.ControlGeneral;
import server.videoconferencia.ControlVideoconferencia;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

public class HelperVideoconferencia extends Helper {

	protected ControlVideoconferencia controlVideo;
	
	/** Obtiene el html de las estadísticas de acceso de una videoconferencia*/
	public String getHTMLEstadisticasModalVideoconferencia() throws Exception {
		String html="";
		
		try {
			String idVideo= pagina.getParameter("idVideoconferencia");
			
			Videoconferencia video= (Videoconferencia)persistencia.getObjectoPorId(Videoconferencia.class.getName(), new Long(idVideo));
			
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:", video.getNombreMostrar(), false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Plazo:", "Desde: "
					+ Utils.getStrSqlDate(video.getPublicacion().getFechaApertura())
					+ " "
					+ Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura())
					+ " - Hasta: "
					+ Utils.getStrSqlDate(video.getPublicacion().getFechaCierre())
					+ " "
					+ Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre())
					, false, "");
			
			String filtroSegAlumnos= "recurso.nombre ==\""+RECURSOS.VER_SALAS+"\" && idElemento=="+idVideo;
			Vector accesos= persistencia.getObjectosPorClaseYFiltro(SeguimientoAccesoElemento.class.getName(), filtroSegAlumnos);
			if (accesos.size()>0){
				String ordenTipo= " { \"type\": \"date-euro\", targets: 0 }";
				html+=jQueryUIPluginsTablas.getHTMLScriptTabla("resultados", false, false, false, new String[]{}, 1, ordenTipo, true, true, false, pagina.getPathRaiz(),false,
						false, true, true, true, false, false, "", false, "", false,"");
				html+="  <table width=\"100%\" class=\""+ESTILOS_CSS.TABLAS+"\" id=\"resultados\">\n";
				html+="   <thead>\n";
				html+="    <tr>\n";
				html+="     <th>Fecha y Hora</th>\n";
				html+="     <th>Persona</th>\n";
				html+="     <th>Desde</th>\n";	
				html+="     <th>Rol</th>\n";	
				html+="    </tr>\n";
				html+="   </thead>\n";
				html+="   <tbody>\n";

				ControlAula controlAula= new ControlAula(persistencia);
				
				for (int i = 0; i < accesos.size(); i++) {
					SeguimientoAccesoElemento seg = (SeguimientoAccesoElemento) accesos.elementAt(i);

					String fecha= Utils.getStrSqlDate(seg.getFechaYHoraEntrada());
					String hora= " "+Utils.getHoraTimestamp(seg.getFechaYHoraEntrada());

					html+="    <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
					html+="      <td>"+fecha+" "+hora+"</td>\n";
					html+="      <td > "+escaparHtml(seg.getPersona().getNombreYApellido())+"</td>\n";	
					html+="      <td>"+escaparHtml(seg.getHost())+"</td>\n";
					Participante participante= controlAula.getParticipante(pagina.getIdAula(), seg.getPersona().getId());
					String roles="Eq. Docente";
					if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0){
						roles="Alumno";
					}else{
						boolean moderador= esModerador(seg.getPersona().getId(), pagina.getIdAula(), video.getId());
						if (moderador){
							roles="Moderador";
						}
					}
					html+="      <td >"+roles+"</td>\n";						
					html+="    </tr>\n";
				}
				
				html+="   </tbody>\n";
				html+="  </table>\n";
				return html;
			}
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No se han registrado accesos de usuarios a la videoconferencia");
		} catch (Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java","getHTMLDatosModalVideoconferencia");
		}
		return html;
	}
	
	/** Obtiene el html de las grabaciones de una reunion*/
	public String getHTMLGrabacionesModalVideoconferencia() throws Exception {
		String html="";
		
		try {
			String idVideo= pagina.getParameter("idVideoconferencia");
			
			Videoconferencia video= (Videoconferencia)persistencia.getObjectoPorId(Videoconferencia.class.getName(), new Long(idVideo));
			
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:", video.getNombreMostrar(), false, "");
			
			String filtro= UtilsObjetosDominio.generarFiltroConIds(null, video.getGrabaciones());
			Vector grabaciones= persistencia.getObjectosPorClaseYFiltro(VideoGrabacion.class.getName(), "id ascending", filtro);
			
			int posArch=1;
			for(Iterator it=grabaciones.iterator();it.hasNext();){
				VideoGrabacion vg= (VideoGrabacion)it.next();
				
				html+=UtilsGetHtmlResponsivo.getRefArchivo("Archivo "+posArch, Singleton.PATH_REL_GRABACIONES_VIDEOCONFERENCIA+"/"+vg.getNombre(), vg.getNombre());
				
				html+="<br />";
				
				posArch++;
			}
		} catch (Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java","getHTMLDatosModalVideoconferencia");
		}
		return html;
	}
	
	private String encabezadoTabla(String opcion) throws Exception{
		String html="";
		
		try {
			ContenidoVideoconferencia contenidoVideo= new ContenidoVideoconferencia(pagina);

			// Pestañas que recargan el listado por js ajax
			html+="<ul class='nav nav-tabs aulaactiva' role='tablist' >";
						
			String paginaIr= contenidoVideo.getPathNombrePagina();
			
			html+="<li  class='nav-item' ><a class=\"nav-link"+((opcion != null && opcion.compareTo("Actuales")!=0)?"":" active")+"\" "
					+ " role='tab' href=\"javascript:actualizarOpcionVideoconferencia('"+paginaIr+"&"+"desde"+"=Actuales');\" >Actuales</a></li>";
			html+="<li  class='nav-item' ><a class=\"nav-link"+((opcion != null && opcion.compareTo("Historicas")==0)?" active":"")+"\" "
					+ " role='tab'  href=\"javascript:actualizarOpcionVideoconferencia('"+paginaIr+"&"+"desde"+"=Historicas');\">Históricas</a></li>";
			html+="</ul><br/>";
		
		html+="<div id=\"progreso\" style=\"display:none\" ><br/>";
			html+=TagsHTML.loadingGrande();
		html+="</div>";
		
		} catch (Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java","encabezadoTabla");
		}
		
		return html;
	}

	/** Envía por mail la invitación a la videoconferencia y registra cada envío correcto */
	public String compartirVideoconferencia(String idVideo) throws Exception {
		
		try {
			String cantidadCompartir= pagina.getParameter("CantidadCompartir");
			int cantCompartir= Integer.parseInt(cantidadCompartir);
			
			Videoconferencia video= (Videoconferencia)persistencia.getObjectoPorId(Videoconferencia.class.getName(), new Long(idVideo));
			
			String cuerpo="Ud. ha sido invitado a participar de la videoconferencia: '"
					+escaparHtml(video.getNombreMostrar())+"' "
					+ " creada por "+escaparHtml(video.getAutor().getNombreYApellido())+" la cual será efectuada el "
					+Utils.getStrSqlDate(video.getPublicacion().getFechaApertura())+" a las "
					+Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura())+"hs."
					+" hasta el dia "+Utils.getStrSqlDate(video.getPublicacion().getFechaCierre())+" a las "
					+Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre())+"hs."+"<br><br>";
						
			cuerpo+="Descripción: "+video.getDescripcion()+"<br><br>";

			cuerpo+="Para acceder presione el siguiente botón <br><br>";
			
			Vector<String> noEnviados= new Vector<String>();
			Timestamp hoy= Utils.hoySqlDate();
			for (int i = 0; i < cantCompartir; i++) {
				int opc=i+1;
				String opcionEliminada = pagina.getParameter("OpcionEliminada_"+opc);
				if (opcionEliminada.compareTo("No")==0){// no fue eliminada
					String mailCompartir= pagina.getParameter("email"+"_"+opc);
					String personaCompartir= pagina.getParameter("nombrePersonaCompartida_"+opc);
					String moderadorCompartir= pagina.getParameter(PARAMETROS_PAGINAS.SELECCIONO_CHECKBOX+"_"+opc);
					boolean esModerador= false;
					if (moderadorCompartir!=null
							&& moderadorCompartir.compareTo("Moderador")==0){
						esModerador= true;
					}
					String cuerpoPersona= cuerpo+"<center>"+getHTMLBotonVideoConferenciaCompartir(mailCompartir, personaCompartir, esModerador, video) + "</center>";
					
					EnviarMailGmail enviarMailGmail= new EnviarMailGmail();
					
					String resultadoEnvio = enviarMailGmail.enviandoMail(true,mailCompartir, "Invitación a videoconferencia",
							cuerpoPersona, "", "");
					
					if (resultadoEnvio.compareTo("El envio se realizó correctamente.")==0){
						controlVideo.registrarOpcionCompartir(idVideo, mailCompartir, personaCompartir, esModerador, hoy);
					}
					
				}
			}
			
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Envío efectuado con éxito");
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "compartirVideoconferencia");
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "Se ha producido un error. El Envio no fue efectuado");
		}
	}
	
	/** Reenvía la invitación a todas las personas con las que ya se compartió la videoconferencia*/
	public String compartirVideoconferenciaDeNuevo(String idVideo) throws Exception {
		
		try {
			Videoconferencia video= (Videoconferencia)persistencia.getObjectoPorId(Videoconferencia.class.getName(), new Long(idVideo));
			
			String cuerpo="Ud. ha sido invitado a participar de la videoconferencia: '"
					+escaparHtml(video.getNombreMostrar())+"' "
					+ " creada por "+escaparHtml(video.getAutor().getNombreYApellido())+" la cual será efectuada el "
					+Utils.getStrSqlDate(video.getPublicacion().getFechaApertura())+" a las "
					+Utils.getHoraTimestamp(video.getPublicacion().getFechaApertura())+"hs."
					+" hasta el dia "+Utils.getStrSqlDate(video.getPublicacion().getFechaCierre())+" a las "
					+Utils.getHoraTimestamp(video.getPublicacion().getFechaCierre())+"hs."+"<br><br>";
						
			cuerpo+="Descripción: "+video.getDescripcion()+"<br><br>";

			cuerpo+="Para acceder presione el siguiente botón <br><br>";
			
			cuerpo+=" ----- <br><br>";
			
			Vector<String> noEnviados= new Vector<String>();
			Timestamp hoy= Utils.hoySqlDate();
			HashSet compartidos= (HashSet)video.getCompartir();
			for(Iterator it= compartidos.iterator();it.hasNext();){
				VideoconferenciaCompartir comp= (VideoconferenciaCompartir)it.next();
				
				String cuerpoPersona= cuerpo+"<center>"+getHTMLBotonVideoConferenciaCompartir(comp.getMailPersona(), comp.getNombrePersona(), comp.isModerador(), video) + "</center>";
					
					EnviarMailGmail enviarMailGmail= new EnviarMailGmail();
					
					String resultadoEnvio = enviarMailGmail.enviandoMail(true,comp.getMailPersona(), "Invitación a videoconferencia",
							cuerpoPersona, "", "");
					
					if (resultadoEnvio.compareTo("El envio se realizó correctamente.")==0){
						controlVideo.registrarOpcionCompartirModificada(comp.getId(), hoy,video.getNombreMostrar());
					}
					
				
			}
			
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Envío efectuado con éxito");
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "compartirVideoconferencia");
			return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "Se ha producido un error. El Envio no fue efectuado");
		}
	}
	
	
	/**
	 * Registra el acceso de la persona a la videoconferencia
	 */
	public String registrarIngresoVideoconferencia(Long idPersona) throws Exception {
		try {
			ControlGeneral ctrlGral= new ControlGeneral(persistencia, getConexionSQL());
			String idVideo= pagina.getParameter("idVideoconferencia");
			ctrlGral.elementoDeRecursoRegistrarAcceso(RECURSOS.VER_SALAS, idPersona, pagina.getRemoteHost(),new Long(idVideo));
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "registrarIngresoVideoconferencia");
		}
		return "";
	}
	
	
	/** Convierte un texto plano en su representación HTML */
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return null;
		}
		StringBuilder sb= new StringBuilder(texto.length());
		for (char c : texto.toCharArray()) {
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public String getHTMLBotonVideoConferencia(Long idPersona, Long idAula, Long idComision, boolean comision) {
		String html="";
		
		ControlAula controlAula= new ControlAula(persistencia);
		
		String nombre="VIDEOCONFERENCIA";
		String URL_avatar= Server.RUTA_HTTP_SERVIDOR.substring(0, Server.RUTA_HTTP_SERVIDOR.length()-1)+"/siat2/"+"archivos/fotos/";
		String avatar= URL_avatar+"97823064232.png";
		String mostrarNombre="VIDEOCONFERENCIA";
		String email="sala@campus.example";
		String id="12345678v";
		boolean moderador=false;
		String nombreSala="pruebaEvelia";
		String descripcionSala="";
		String textoBoton="Sala del aula";
		try {
			Participante participante= controlAula.getParticipante(idAula, idPersona);
			
			if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0){
				moderador=false;
			} else {
				moderador=true;
			}
			
			nombreSala= "Aula_"+idAula;
			if (comision) {
				nombreSala= "Comision_"+idComision;
				textoBoton="Sala de la comisión";
			}
			
			descripcionSala= participante.getAula().getNombre();
			
			Persona usuario= participante.getPersona();
			nombre=usuario.getNombreYApellido();
			avatar=URL_avatar+usuario.getPathFoto();
			email=usuario.getEmail();
			id=usuario.getId().toString();
			mostrarNombre=usuario.getNombreYApellido();
		} catch(Exception e) {
			e.printStackTrace();
			return "";
		}
		
		ContenidoAccederVideoconferencia contenidoAccederVideo= new ContenidoAccederVideoconferencia(pagina);

		String estilo= ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+" btn-sm";
		String paginaProcEnvio= 
				contenidoAccederVideo.getPathNombrePagina()
				+"&"+"nombreSala"+"="+nombreSala
				+"&"+"idPersona"+"="+idPersona;
		if (moderador){
			paginaProcEnvio+="&esModerador=SI";
		}
		
		html+="<a style=\"color:#ffffff\" "
				+ "class=\""+estilo+"\" id=\"idBotonVideollamada\" "
				+ "alt=\"Acceder a la sala de VideoConferencia Campus Meet de mi aula\" "
				+ "target=\"_blank\" "
				+ "role=\"button\" "
				+ "href=\""+paginaProcEnvio+"\" >";
			html+="<i class=\"fas fa-video\"></i> "+textoBoton;
		html+="</a>";
				
		return html;
	}
	
}

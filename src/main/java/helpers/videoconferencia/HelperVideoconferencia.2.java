package helpers.videoconferencia;

import cliente.pagina.contenido.videoconferencia.ContenidoAccederVideoconferencia;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Vector;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.VideoGrabacion;
import persistencia.dominio.Videoconferencia;

import server.Server;
import server.Singleton;
import server.aula.ControlAula;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

public class HelperVideoconferencia extends Helper {
	/**
	 * Returns a button plus a modal describing the scheduled-room features. The docente-only items
	 * are added only when esDocente is true.
	 */
	private String infoBeneficiosSalasUNRC (boolean esDocente) {
		String html = "";
		// This figure is only displayed in the text. Nothing here enforces it.
		int LIMITE_PARTICIPANTES = 100; 
		 
		String contenidoModal = "<br><div class=\"card\">\r\n" + 
				"      <div class=\"card-body\">\r\n" + 
				"        <h5 class=\"card-title\"><b>¿Qué beneficios tiene crear salas programadas de UNRC Meet?</b></h5>\r\n" + 
				"        <p class=\"card-text\">"; 
		contenidoModal += "<p></p>\r\n" +
				"<ul>\r\n" + 
				"<li>La gestión de salas permite algunas nuevas funcionalidades: "+
				 "<ul>"+
				"<li>Cada sala tendrá horario de inicio y fin, un nombre y descripción. </li>"+
				"<li>Se generan eventos en el calendario del aula por cada sala.</li>"+
				"<li>Se alertan las videoconferencias del día actual o las próximas a realizarse.</li>";
		if (esDocente)
						contenidoModal +=
							"<li>Por cada sala, el equipo docente puede ver los accesos de los participantes de la sala (siempre que accedan a la sala desde EVELIA).</li>" + 
							"<li>Además de ingresar los participantes del aula virtual correspondiente (docentes, estudiantes y demás usuarios que figuren dentro de la sección Contactos), se pueden invitar a otros participantes (sean o no usuarios del sistema).</li>\r\n" + 
							"<li>Del equipo docente se puede seleccionar que usuarios son moderadores de la sala (puede administrarla, como por ejemplo, silenciar a todos los participantes).</li> \r\n" + 
							"<li>Al crear la sala se puede especificar a quienes está destinada, el alcance de la misma (hay muchas alternativas).</li>"; 
		contenidoModal +="</li>\r\n" + 
				"<li>El límite de participantes de cada sala es de "+LIMITE_PARTICIPANTES+" participantes por el momento <i>(se está adaptando para que sea ilimitado o al" + 
				"  menos a la cantidad de estudiantes que posee el aula virtual)</i>.</li>\r\n" +   
		        "</ul>" +
		        "</li>"+
				"<li>Al estar dentro del dominio de la UNRC (campus.example), al igual que EVELIA, <mark>no genera consumo de datos en líneas de celulares" + 
				" de las empresas que cumplan el acuerdo de \"cero rating\"</mark> con el Ministerio de Educación y la UNRC (Personal, Claro, Movistar)."+
				" Para saber si la empresa está cumpliendo el acuerdo, y en qué condiciones, hemos generado el <a target=\"_blank\" href=\""+ this.pagina.getPathRaiz() + "portal/observatorioCeroRatingUNRC.html\">Observatorio de cero rating UNRC</a>" + 
				" de forma tal que cada usuario pueda corroborar su situación y realizar los reclamos pertinentes ante su empresa, en caso de que ésta no lo cumpla.</li>\r\n" + 
				"<li>Se está trabajando en brindar la posiblilidad de grabar las reuniones. Aquí les dejamos algunas alternativas, grabando desde su compu:"+
					  "<ul>"+
					  "<li><a target=\"_blank\" href=\""+ this.pagina.getPathRaiz() + "portal/comograbarclases.html\" >Como grabar clases utilizando el software VokoscreenNG</a></li>" +
					  "<li><a target=\"_blank\" href=\""+ this.pagina.getPathRaiz() + "portal/comograbarclasesLoom.html\" >Como grabar clases utilizando el software Loom</a></li>" +
					  "</ul>"+
				"</li>\r\n" + 
				"</ul>\r\n" + 
				"\r\n" + 
				"<br>" + 
				
				"<p><b>¿A dónde dirijirse en caso de tener algún inconveniente con UNRC Meet?</b></p>\r\n"+
			    "<p>\r\n"+
			    	  "<ul>\r\n"+
			         "<li>Si se detectan problemas en el uso de UNRC meet, comunicarse a <b>soporte@campus.example</b></li>  \r\n"+
			    	  "</ul>"+
			    "</p>"; 
		contenidoModal +="      </div>\r\n" + 
				"    </div>\r\n"; 
		// The button opens the modal by its id, so the id passed here must match the one given to
		// getHTMLVentanaModal below.
		html += UtilsGetHtmlResponsivo.getRefTextoBoton("Beneficios de crear salas programadas UNRC Meet", ICONO_FA.INFO, "", "$('#beneficiosJitsiUNRC').modal('show');"); 
		html += UtilsGetHtmlResponsivo.getHTMLVentanaModal("beneficiosJitsiUNRC", 70, "Beneficios de crear salas programadas UNRC Meet", contenidoModal); 
		return html; 
	} 
	
	/**
	 * Builds the recording icon for a videoconferencia. Any failure is reported through
	 * Utils.generarExcepcion and yields an empty string rather than propagating.
	 */
	private String obtenerArchivoGrabacion(Videoconferencia video) throws Exception{
		String htmlGrab = "";
		String nombreDelVideo = "";
		int cantGrabac = 0;
		try {
			
			// si la videoconferencia se graba
			if (video.isGrabar()) {
				
				// Recordings are looked for only after the publication is no longer a draft and
				// its closing date has passed. Until then the flag stays false and the check is
				// repeated on every call.
				if (!video.isVerificarGrabacion()){
					Timestamp hoy = Utils.hoySqlDate();
					// los archivos de grabacion contienen "_idAula_idVideoconferencia_" en su nombre
					String nombreVideo = "_"+video.getAula().getId() + "_"+ video.getId()+ "_";
					// Verificar si existen archivos de grabacion de la videoconferencia,
					// en el caso de que este publicada y finalizada
					if (!video.getPublicacion().isBorrador() && video.getPublicacion().getFechaCierre().before(hoy)) {
						// leer el directorio de las grabaciones para buscar los archivos
						File dirGrab = new File(Singleton.PATH_GRABACIONES_VIDEOCONFERENCIA);
						File[] archivos = dirGrab.listFiles();
						Vector nombresArchivos = new Vector();
						// listFiles returns null when the recordings directory is missing or
						// unreadable; the resulting exception is caught below and the method
						// returns an empty string.
						for(int i=0;i<archivos.length;i++){
							File archivo = archivos[i];
							// A file counts as a recording when its name contains
							// "_idAula_idVideoconferencia_" anywhere. For example, aula 12 and
							// videoconferencia 345 match any name containing "_12_345_".
							if (archivo.getName().indexOf(nombreVideo) >= 0) {
								nombresArchivos.add(archivo.getName());
								cantGrabac ++;
							}
						}
						// The directory is scanned only once per videoconferencia. After this flag
						// is set, later calls use the stored count and the persisted
						// VideoGrabacion rows instead of reading the disk again. Files added after
						// this point are never picked up.
						video.setVerificarGrabacion(true);
						video.setPoseeGrabacion(cantGrabac > 0);
						video.setCantidadGrabaciones(cantGrabac);
						// One VideoGrabacion is persisted per matching file, so the count stored
						// above always equals the number of rows created here.
						for(int i=0;i<cantGrabac;i++) {
							String nombreArchivo = (String) nombresArchivos.elementAt(i);
							VideoGrabacion grab = new VideoGrabacion();
							grab.setNombre(nombreArchivo);
							grab.setVideoconferencia(video);
							this.persistencia.hacerPersistente(grab);
							// The file name is kept only when there is exactly one recording,
							// because only that case links straight to the file.
							if (cantGrabac == 1) {
								nombreDelVideo = nombreArchivo;
							}
						}
					}
				} else {
					if (video.isPoseeGrabacion()){
						cantGrabac = video.getCantidadGrabaciones();
						if (cantGrabac == 1) {
							// This relies on the stored count agreeing with the persisted
							// grabaciones. If the count is 1 but no row exists, next() throws, and
							// the empty result comes from the catch block.
							VideoGrabacion grab = (VideoGrabacion) video.getGrabaciones().iterator().next();
							nombreDelVideo = grab.getNombre();
						}
					}
				}
				
			}
			// Zero recordings produce an empty string. One recording produces a direct link. Two
			// or more open a modal that loads the list over ajax, with the count shown beside the
			// icon.
			if (cantGrabac == 1){
				htmlGrab = "&nbsp;<a href=\""+ Singleton.PATH_REL_GRABACIONES_VIDEOCONFERENCIA + "/" +   nombreDelVideo + "\" target=\"_blank\" >" +
				"<i style='color:blue;font-size: x-large;' class='fas fa-file-video' ></i></a>" ;
			}else
				if (cantGrabac > 1){
					String pathPagina = this.pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=VideoconferenciaGrabaciones";  
					
	     			String paginaAjax = pathPagina + "&" +  
	     			                                "idVideoconferencia" + "=" +  video.getId() ;
	     		
	     			String onclick =  "cargarContenidoYAbrirModal('DatosModal_GrabacionesVideoconferencia','" + 	paginaAjax  + "','ventanaModalGrabacionesVideoconferencia');\n";
					htmlGrab = "&nbsp;<span class='fa-stack' alt='Acceso a las grabaciones' onclick=\""+onclick+"\" >" 
			 			    + "<i style='color:blue;font-size: x-large;' class='fas fa-file-video'></i>" 
							+ "<b style='color:blue'> " +  cantGrabac +" </b></span>";
					
				} 
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java",  "obtenerArchivoGrabacion");	
		}
		return htmlGrab;
	}
	
	
	/**
	 * Builds the "Acceder" link for a participant inside the aula. The access page receives
	 * idVideoconferencia and idPersona as GET parameters.
	 */
	public String getHTMLBotonVideoConferencia (Long idPersona, Videoconferencia video, String invoca) {
		    String html = "";
			ContenidoAccederVideoconferencia contenidoAccederVideo = new ContenidoAccederVideoconferencia(this.pagina);
			String estilo = ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + " btn-sm";
				
			String paginaProcEnvio = contenidoAccederVideo.getPathNombrePagina() + "&" +
			    	"idVideoconferencia" + "=" +
			    	video.getId() + "&" +
			    	"idPersona" + "=" + idPersona;
			
			html += "<a style=\"color:#ffffff\" class=\"" + estilo + "\" id=\"idBotonVideollamada\" alt=\"Acceder a la sala de VideoConferencia UNRC Meet de mi aula\" target=\"_blank\" role=\"button\" ";	
				// acceso mediante GET
				html += 	"href=\""+paginaProcEnvio+"\"  >" +
						"<i class=\"fas fa-video\"></i> Acceder" +
				        "</a>";

				
			
		return html;
	}
	
	/**
	 * Builds a standalone access link with the absolute server URL and inline styles, so it still
	 * renders where the site's CSS is absent. Name and email are URL-encoded, and esModerador=SI
	 * is added only for moderators.
	 */
	public String getHTMLBotonVideoConferenciaCompartir(String mailPersona, String nombreApellido, boolean esModerador, Videoconferencia video) {
		String html = "";
		String pagina = Server.RUTA_HTTP_SERVIDOR+Server.APLICACION+"/accederVideoconferencia.jsp?" +
		        	"idVideoconferencia" + "=" +
		        	video.getId()+"&"+
					"nombres=" + codificarParametroUrl(nombreApellido) + "&"+
		        	"email=" + codificarParametroUrl(mailPersona);
		if (esModerador)
			pagina += "&esModerador=SI";
		html += "<a id=\"idBotonVideollamada\" alt=\"Acceder a la sala de VideoConferencia UNRC Meet\" target=\"_blank\" role=\"button\" " + 
    		" style=\"padding:15px;background-color:#4D90FE;border:1px solid #3079ED;border-top-left-radius:4px;border-bottom-left-radius:4px;border-top-right-radius:4px;border-bottom-right-radius:4px;color:#ffffff;text-decoration:none\"" + 
    		"href=\""+pagina+"\">Acceder a la Sala</a>";
		return html;	
	}
	
	private static String codificarParametroUrl(String valor) {
		try {
			// String.valueOf turns null into the text "null", so a null argument is encoded as
			// that text instead of throwing. UTF-8 is always supported, so the checked exception
			// cannot actually occur.
			return URLEncoder.encode(String.valueOf(valor), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Builds the "Alcance" select. The option values are the keys the form submits, so their exact
	 * text must stay in step with whatever processes alcanceSala.
	 */
	protected String generarHtmlSeleccionarAlcance (String tipoAula) throws Exception{
		String html = "";
		String opciones = "";
		try {
			ControlAula controlAula = new ControlAula(this.persistencia);
			String nomenclatura = this.pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null);
			
			if (tipoAula.compareTo(TIPO_AULAS.COMISION) == 0) {
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Alumnos comision", "Para " + nomenclatura+ " de esta comisión solamente", true);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Algunos alumnos comision", "Para algunos " + nomenclatura + " de esta comisión solamente", false);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Docentes comision","Para el equipo docente de esta comisión", false);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Todos comision","Para todos en la comisión", false);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Todos aula","Para todos en el aula", false);
			} else {
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Alumnos aula", "Para " + nomenclatura + " de esta aula", true);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Algunos alumnos aula","Para algunos " + nomenclatura +" de esta aula", false);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Docentes aula","Para el equipo docente de esta aula", false);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Todos aula","Para todos en el aula", false);	
				// In a non-comisión aula the aula is loaded and cast to AulaCompuesta. An aula of
				// any other concrete type makes the cast throw, and the method then returns an
				// empty string.
				AulaCompuesta aulac = (AulaCompuesta) this.persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());

				Object[] comisiones = aulac.getAulas().toArray();
				// Per-comisión options appear only when the aula has more than one comisión. Each
				// is added only for comisiones where the current person has a
				// ParticipanteComision. The value carries the comisión id after "Alumnos
				// comision_".
				if (comisiones.length > 1) {
					for (int j=0; j < comisiones.length; j++) {
						Comision com = (Comision) comisiones[j];
						ParticipanteComision pc = controlAula.getParticipanteComision(com.getId(),pagina.getIdPersona());
						if (pc != null)
							opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("Alumnos comision_"+com.getId(), "Alumnos comisión " + com.getNombre(), false);
					}
				}
			}

			// Changing the select calls mostrarListadoAlumnos(), which the "Algunos alumnos"
			// options depend on.
			html = UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Alcance:", "", TagsHTML.inputSelect("alcanceSala", "", "","mostrarListadoAlumnos()" , "", "", false, "" , false, opciones), false, false, "");
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java",  "generarHtmlSeleccionarAlcance");	
		}
		return html;
	}
	
	
	
}

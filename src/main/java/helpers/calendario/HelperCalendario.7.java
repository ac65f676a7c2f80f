package helpers.calendario;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.actividades.ContenidoEnviarYVerActividad;
import cliente.pagina.contenido.comunicacion.ContenidoActualizarCalendario;
import cliente.pagina.contenido.comunicacion.ContenidoCalendario;
import cliente.pagina.contenido.comunicacion.ContenidoMostrarDatosEvento;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoGestionAlumno;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_ACCESO_AULA;
import comun.constantes.TIPO_EVENTO;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import helpers.utils.HelperInfoVistos;
import helpers.videoconferencia.HelperVideoconferencia;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.Texto;
import persistencia.dominio.Videoconferencia;

import server.aula.ControlAula;
import server.general.ControlGeneral;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

/**
 * Servicios relacionados con el calendario.
 */
public class HelperCalendario extends Helper{


	///////////////////////////////
	//          Mostrar          //
	///////////////////////////////	
	
	
   /**
	* Devuelve html con los datos del evento de calendario según el parámetro idEvento.
	* Registra la primera lectura del evento.
	* @param idEvento id del evento (texto) a mostrar
	* @param tipoAula Aula, Comision, Grupo, Organizacion, Personal
	* @param idAula id del aula, comisión o grupo del evento
	* @param tipoCalendario Completo o Reducido
	*/
	public String mostrarEventoCalendario(String idEvento, String tipoAula, String idAula, String tipoCalendario) throws Exception { 
		String html = "";
		HelperVideoconferencia helperVideo = new HelperVideoconferencia(pagina);
		HelperInfoVistos helperInfoVistos = new HelperInfoVistos(pagina);		

		try {
			Long idTexto = new Long(idEvento);
			ControlAula controlAula = new ControlAula(persistencia);
			String tipoAulaAct = "";
			String idAulaAct = "";
			if (pagina instanceof PaginaCampus) {			
				idAulaAct = pagina.getIdAula().toString();
				tipoAulaAct = "Campus";
			}
			else 
				if (pagina instanceof PaginaCarrera) {			
					idAulaAct = pagina.getIdAula().toString();
					tipoAulaAct = "Organizacion";
				}
				else
					if (pagina instanceof PaginaGrupo) {			
						idAulaAct = pagina.getIdGrupo().toString();
						tipoAulaAct = "Grupo";
					}
					else
						if (pagina instanceof PaginaComision) {
							Vector comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
							idAulaAct = pagina.getIdComision().toString();
							if (comisiones.size()>1)
								tipoAulaAct = "Comision";
							else
								tipoAulaAct = "ComU";
						}
						else 
							if (pagina instanceof PaginaCurso) {
								idAulaAct = pagina.getIdAula().toString();
								tipoAulaAct = "Aula";
							}	
			
			String descAula = "";
			String permiso = ""; 
			boolean alumno = true;
			if (tipoAula.compareTo("Personal") == 0){
				descAula = "Evento Personal"; 
				permiso = TIPO_PERMISOS.ESCRITURA;
			}
			if (tipoAula.compareTo("Organizacion") == 0){
				Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(idAula));
				descAula = aula.getNombre();
				permiso = pagina.obtenerPermisoRecursoTablaAula(RECURSOS.CALENDARIO, aula.getId());
				Participante participante = controlAula.getParticipante(aula.getId(), pagina.getIdPersona());
				if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)			
					alumno = false;
			}
			if (tipoAula.compareTo("Aula") == 0){
				Aula aula =	(Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(idAula));
				descAula = aula.getNombre();
				permiso = pagina.obtenerPermisoRecursoTablaAula(RECURSOS.CALENDARIO, aula.getId());
				Participante participante = controlAula.getParticipante(aula.getId(), pagina.getIdPersona());
				if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)			
					alumno = false;
			}		
			if (tipoAula.compareTo("ComU") == 0){
				Comision com = (Comision) persistencia.getObjectoPorId("persistencia.dominio.Comision", new Long(idAula));
				descAula = com.getNombre();
				permiso = pagina.obtenerPermisoRecursoTablaAula(RECURSOS.CALENDARIO, com.getId());
				Participante participante = controlAula.getParticipante(com.getAulaCompuesta().getId(), pagina.getIdPersona());
				if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)			
					alumno = false;
			}	
			if (tipoAula.compareTo("Comision") == 0){
				Comision com = (Comision) persistencia.getObjectoPorId("persistencia.dominio.Comision", new Long(idAula));
				descAula = com.getNombre() + " " + com.getAulaCompuesta().getNombre();
				permiso = pagina.obtenerPermisoRecursoTablaAula(RECURSOS.CALENDARIO, com.getId());
				Participante participante = controlAula.getParticipante(com.getAulaCompuesta().getId(), pagina.getIdPersona());
				if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)			
					alumno = false;
			}
			if (tipoAula.compareTo("Grupo") == 0){
				Grupo gr = (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo", new Long(idAula));
				descAula = gr.getNombre();
				Aula aula = null;
				if(gr.getParticipanteComisiones().isEmpty()) {
	                if(gr.getIntercom()==Boolean.TRUE) {
	                    aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", gr.getIdEnConfiguracion());
	                }
	                else {
	                    Comision com = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", gr.getIdEnConfiguracion());
	                    aula = com.getAulaCompuesta();
	                }
	            }
	            else {
	                String filtro = "participanteComisiones.contains(participanteComision)  & participanteComision.participante.participanteComisiones.contains(participanteComisionGrupo)  & participanteComisionGrupo.comision.id == " + gr.getId();
	                String vars = "persistencia.dominio.ParticipanteComision participanteComision;" + "persistencia.dominio.ParticipanteComision participanteComisionGrupo";
	                aula = ((Aula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", filtro, vars).elementAt(0)).getAulaCompuesta();
	            }
				Participante participante = controlAula.getParticipante(aula.getId(), pagina.getIdPersona());
				if (participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)			
					alumno = false;
				String permisoGr = pagina.obtenerPermisoRecursoGrupoDesdeCualquierNivel(RECURSOS.CALENDARIO, gr.getId());
				if (alumno)  //si es alumno, solo lectura
					permisoGr = TIPO_PERMISOS.LECTURA;				
				permiso = permisoGr;
			}	

			ControlGeneral ctrlGral = new ControlGeneral(persistencia,getConexionSQL());				
			ctrlGral.elementoDeRecursoRegistrarPrimerAcceso(RECURSOS.CALENDARIO, pagina.getIdPersona(), pagina.getRemoteHost(), idTexto);

			Texto txt = (Texto) persistencia.getObjectoPorId("persistencia.dominio.Texto", idTexto);
			
			String plazo = "";
			String fecIni = Utils.getStrSqlDate(txt.getFechaEvento());
			String horaIni = Utils.getHoraTimestamp(txt.getFechaEvento());
			String fechaIni = fecIni + " " + horaIni;
			if(txt.getFechaFinEvento()==null) { //Si no tiene fecha de fin, se muestra una sola fecha.
				plazo = UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha:", fechaIni, false, "");			
			}else { //muestro inicio y fin
				String fecFin = Utils.getStrSqlDate(txt.getFechaFinEvento()); 
				String horaFin = Utils.getHoraTimestamp(txt.getFechaFinEvento());
				String fechaFinDef = fecFin + " " + horaFin; 	
				plazo = UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de Inicio:", fechaIni, false, "");
				plazo+= UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de Fin:", fechaFinDef, false, "");
			}
			
			String contenido = "";
			if (txt.getContenido() != null && txt.getContenido().compareTo("") != 0) 
				contenido = UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Mensaje:", txt.getContenido(), false, "");

			
			if (txt.getArchivo() != null) 
				contenido += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivo:", UtilsGetHtmlResponsivo.getRefArchivo(getPath(txt.getArchivo().getPath()) + "/" + txt.getArchivo().getNombre(), txt.getArchivo().getNombre()), false, "");
			
			if (alumno) {
				//Pagina-Contenido
				ContenidoGestionAlumno contEval=new ContenidoGestionAlumno(pagina);
				String pathEval=contEval.getPathNombrePaginaRegistrarAcceso();
				
				//Pagina-Contenido
				ContenidoEnviarYVerActividad contAct=new ContenidoEnviarYVerActividad(pagina);
				String pathAct=contAct.getPathNombrePaginaRegistrarAcceso();
				Date hoy = new Date();
				if (txt.getTipoEvento() != null && txt.getTipoEvento().compareTo("") != 0) {
					int indAct = txt.getTipoEvento().indexOf("Personal_Activ_");
					int indEval = txt.getTipoEvento().indexOf("Personal_Eval_");
					if ((indAct != -1 || txt.getTipoEvento().compareTo("Actividades") == 0) && txt.getFechaEvento().before(hoy) && hoy.before(txt.getFechaFinEvento())) {
						if (tipoAula.compareTo(tipoAulaAct) == 0) {
							if (idAula.compareTo(idAulaAct) != 0) {
								pathAct = UtilsGenerarHtml.agregarParametroUrl(pathAct, "idOrganizacion", pagina.getIdOrganizacion());
								pathAct = UtilsGenerarHtml.agregarParametroUrl(pathAct, "REFRESH", new Long(new Date().getTime()));
								pathAct = UtilsGenerarHtml.agregarParametroUrl(pathAct, "idAula", pagina.getIdAula());
								if (tipoAula.compareTo("Comision") == 0) {
									pathAct = UtilsGenerarHtml.agregarParametroUrl(pathAct, PARAMETROS_PAGINAS.ID_COMISION, idAula);
								}
								if (tipoAula.compareTo("Grupo") == 0) {
									pathAct=UtilsGenerarHtml.agregarParametroUrl(pathAct, PARAMETROS_PAGINAS.ID_COMISION, pagina.getIdComision());
									pathAct=UtilsGenerarHtml.agregarParametroUrl(pathAct, PARAMETROS_PAGINAS.ID_GRUPO, idAula);
								}
							}
							contenido +=   "<br/><a href=\""+pathAct+"\">" + "Ir a Actividades</a>"; 
						}
						else
							if (tipoAulaAct.compareTo("Grupo") == 0 && (tipoAula.compareTo("Comision") == 0 || tipoAula.compareTo("ComU") == 0))
								contenido +=   "<br/><a href=\""+pathAct+"\">" + "Ir a Actividades</a>"; 
					}
					if ((indEval != -1 || txt.getTipoEvento().compareTo("Evaluaciones") == 0) && txt.getFechaEvento().before(hoy) && hoy.before(txt.getFechaFinEvento())) {
						if (tipoAula.compareTo(tipoAulaAct) == 0) {
							if (idAula.compareTo(idAulaAct) != 0) {
								pathEval = UtilsGenerarHtml.agregarParametroUrl(pathEval, "idOrganizacion", pagina.getIdOrganizacion());
								pathEval = UtilsGenerarHtml.agregarParametroUrl(pathEval, "REFRESH", new Long(new Date().getTime()));
								pathEval = UtilsGenerarHtml.agregarParametroUrl(pathEval, "idAula", pagina.getIdAula());
								pathEval=UtilsGenerarHtml.agregarParametroUrl(pathEval, PARAMETROS_PAGINAS.ID_COMISION, idAula);
							}
							contenido +=   "<br/><a href=\"" + pathEval +"\">" + "Ir a Evaluaciones</a>"; 	
						}
						else
							if (tipoAula.compareTo("Aula") == 0 && (tipoAulaAct.compareTo("Comision") == 0 || tipoAulaAct.compareTo("ComU") == 0))
								contenido +=   "<br/><a href=\""+pathEval+"\">" + "Ir a Evaluaciones</a>";
					}
				}
			}
			if (txt.getTipoEvento() != null && ((txt.getTipoEvento().indexOf(TIPO_EVENTO.VIDEOCONFERENCIA) >= 0) || (txt.getTipoEvento().indexOf(TIPO_EVENTO.PERS_VIDEOCONF) >= 0))) {
				String datos[] = txt.getTipoEvento().split("_");	
				Long idVideo = null;
				if (txt.getTipoEvento().indexOf(TIPO_EVENTO.PERS_VIDEOCONF) >= 0)
					idVideo = new Long (datos[2]);
				else
					idVideo = new Long (datos[1]);
				Videoconferencia video = (Videoconferencia) persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia", idVideo);
				Timestamp hoy = utils.Utils.hoySqlDate();
				if (video.getPublicacion().isPublicoVideoconf(hoy, !alumno)) {
					contenido += "<center>" + helperVideo.getHTMLBotonVideoConferencia(pagina.getIdPersona(), video, "Calendario") +	"</center>";
					contenido += "<div id='ocultoAcceder'></div>";
				}
			}	
			String creacion = "";
			if(txt.getFecha()!= null) {
				String fecCre = Utils.getStrSqlDate(txt.getFecha());
				String horaCre = Utils.getHoraTimestamp(txt.getFecha());
				String fechaCre = fecCre + " " + horaCre ;
				creacion = UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Creado el:", fechaCre, false, "");
			}			
			String autorCre = "";
			if (txt.getPersona() != null){				
				autorCre = txt.getPersona().getNombreYApellido();
				if (txt.getTipoEvento() != null && (txt.getTipoEvento().indexOf(TIPO_EVENTO.PERS_ACTIV) != -1 || txt.getTipoEvento().indexOf(TIPO_EVENTO.PERS_EVAL) != -1))
					creacion += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Destinado a:", autorCre , false, "");
				else
					creacion += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Autor:", autorCre, false, "");
			}
			String icono = "";
			boolean mostrarVistos = true;
			Long idAulaOrig = new Long(idAula);
			Curso curso = null;
			if (!pagina.hayUsuarioPropioLogueado())
				mostrarVistos = false;
			else
				if (tipoAula.compareTo("Aula") != 0 && tipoAula.compareTo("ComU") != 0 && tipoAula.compareTo("Comision") != 0 && tipoAula.compareTo("Grupo") != 0)
					mostrarVistos = false;
				else {	
					if (tipoAula.compareTo("Aula") == 0)
						curso = (Curso) persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(idAula));
					if (tipoAula.compareTo("ComU") == 0  || tipoAula.compareTo("Comision") == 0) {
						Comision com = (Comision) persistencia.getObjectoPorId("persistencia.dominio.Comision", new Long(idAula));
						curso = (Curso) com.getAulaCompuesta();
						idAulaOrig = curso.getId();
					}
					if (tipoAula.compareTo("Grupo") == 0) {
						Grupo gr = (Grupo) persistencia.getObjectoPorId("persistencia.dominio.Grupo", new Long(idAula));
						if(gr.getParticipanteComisiones().isEmpty()) {
			                if(gr.getIntercom()==Boolean.TRUE) {
			                    curso = (Curso)persistencia.getObjectoPorId("persistencia.dominio.Curso", gr.getIdEnConfiguracion());
			                    idAulaOrig = curso.getId();
			                }
			                else {
			                    Comision com = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", gr.getIdEnConfiguracion());
			                    curso = (Curso)com.getAulaCompuesta();
			                    idAulaOrig = curso.getId();
			                }
			            }
			            else {
			                String filtro = "participanteComisiones.contains(participanteComision)  & participanteComision.participante.participanteComisiones.contains(participanteComisionGrupo)  & participanteComisionGrupo.comision.id == " + gr.getId();
			                String vars = "persistencia.dominio.ParticipanteComision participanteComision;" + "persistencia.dominio.ParticipanteComision participanteComisionGrupo";
			                curso = (Curso) ((Comision)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", filtro, vars).elementAt(0)).getAulaCompuesta();
			                idAulaOrig = curso.getId();
			            }
					}
					if (curso != null && curso.getTipoAcceso() != null && curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO) == 0)
						mostrarVistos=false;
				}
			if (txt.getTipoEvento() == null || txt.getTipoEvento().compareTo(TIPO_EVENTO.PERSONALES) != 0){ //Si no es Personal...
						
				String tipoAulaVistos="Aula";
				if (tipoAula.compareTo("Grupo") == 0)
					tipoAulaVistos="Grupo";
				else
					if (tipoAula.compareTo("Comision") == 0 || tipoAula.compareTo("ComU") == 0)
						tipoAulaVistos="Comision";
				if (mostrarVistos) {					
					Vector resultados = controlAula.alumnosDelAulaComisionGrupos(tipoAulaVistos, new Long(idAula),new Vector<>());
					int cantidadAlumnos= Integer.parseInt((String)(resultados.elementAt(0)));
					String filtroAlumnos= (String)resultados.elementAt(1);
					String idsGruposAsoc= (String)resultados.elementAt(2);
					pagina.getSession().setAttribute("vistosCantAlumnos", String.valueOf(cantidadAlumnos));
			
					icono = helperInfoVistos.getHTMLIconoVistos(mostrarVistos, RECURSOS.CALENDARIO, txt.getId(), idAulaOrig, cantidadAlumnos ,filtroAlumnos, idsGruposAsoc);
				}
			}
			boolean permisoEditarAula = permiso.compareTo(TIPO_PERMISOS.ESCRITURA) == 0;
			if (permisoEditarAula && txt.getTipoEvento() != null && txt.getTipoEvento().compareTo(TIPO_EVENTO.PERSONALES) != 0) //Si el evento tiene tipo y no es personal, no se puede editar ni borrar
				permisoEditarAula = !permisoEditarAula;
			html +="<div id='DescripcionEvento' style=\"width:100%; float:left\">";
			if(txt.getPublicacion().isBorrador()) { 
				html +=  UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("", "<b>Evento en estado borrador</b>", false, "");
			}
			html += 		UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Evento:", txt.getTitulo(), false, "")+
							UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alcance:", descAula, false, "")+
							plazo+
							contenido+
							creacion;

			// Opciones (Modificar y Borrar):
			ContenidoCalendario contenidoCalendario = new ContenidoCalendario(pagina);
			ContenidoMostrarDatosEvento contenidoMostrarDatosEvento = new ContenidoMostrarDatosEvento(pagina);
			ContenidoActualizarCalendario contenidoActCalendario = new ContenidoActualizarCalendario(pagina);
			String urlMod = contenidoMostrarDatosEvento.getPathNombrePagina() + "&Accion=Modificar";
			String pathIrCalendario = contenidoCalendario.getPathNombrePagina();
			String pathCalendarioMini = contenidoActCalendario.getPathNombrePagina();
			String onClickModificar = ""; 
			String onClickEliminar = "";
			boolean evRep = txt.getEventoRepeticion()!=null;

			if(tipoCalendario.compareTo("Reducido") == 0) {				
				onClickModificar = "irModificarCalendarioMini('#Datos_miniCalendario','" + pathIrCalendario + "&idTexto=" + txt.getId() + "','" + urlMod + "&idTexto=" + txt.getId() + "')";					
				onClickEliminar = "abrirModalEliminar(" + evRep + ",'EliminarCalMinimo','" + pathCalendarioMini + "&Accion=Eliminar&idTexto=" + txt.getId() + "','#Datos_miniCalendario')";
			}
			if(tipoCalendario.compareTo("Completo") == 0) {				
				onClickModificar = "irModificarCalendarioCompleto('#Datos_maxCalendario','" + urlMod + "&idTexto=" + txt.getId() + "')";		
				onClickEliminar = "abrirModalEliminar(" + evRep + ",'EliminarCalCompleto','" + pathIrCalendario + "&Accion=Eliminar&idTexto=" + txt.getId() + "','#Datos_maxCalendario')";
			}
							
			String iconosFunciones = "";
			if(permisoEditarAula) { //Poder editar y eliminar evento.
					iconosFunciones += UtilsGetHtmlResponsivo.getRefEditar("", onClickModificar);
					iconosFunciones += UtilsGetHtmlResponsivo.getRefEliminar("", onClickEliminar);					
			}
			html +=	"<p style=\"text-align:right;\">"+ icono + iconosFunciones +"</p>";
											
			html += "</div>";		

			helperInfoVistos.commit();
			helperVideo.commit();
		} 
		 catch (Exception ee) {
			utils.Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "mostrarEventoCalendario");
			if (helperInfoVistos != null)
				helperInfoVistos.rollback();
			if (helperVideo != null)
				helperVideo.rollback();
		 }
		return html;
	}	
		


}

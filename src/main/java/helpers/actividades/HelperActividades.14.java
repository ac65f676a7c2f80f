package helpers.actividades;
import comun.MyException;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.TIPO_AULAS;

import helpers.Helper;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import server.evaluacion.ControlEvaluacion;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperActividades extends Helper {

	public String getHTMLDatosModalDetallesActividad() throws Exception{
		String html = "";
		try{
			String idNota = pagina.getParameter("idNota");
			Nota nota = (Nota)persistencia.getObjectoPorId("persistencia.dominio.Nota", new Long(idNota));
			Actividad act = nota.getActividad();

				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:", act.getDescripcion(), false, "");

				if (act.getPublicacion().getFechaApertura().before(Utils.hoySqlDate())){
					if (act.getArchivosAdjuntos().size()>0){
						String archivos="";
						int posArch=1;
						String htmlIconoEscaneoAlerta="";
						Archivo archivoAdj;
						for (Iterator it = act.getArchivosAdjuntos().iterator(); it.hasNext(); ) {
							htmlIconoEscaneoAlerta="";
							archivoAdj = (Archivo)it.next();
						    htmlIconoEscaneoAlerta=UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(archivoAdj);

							archivos +=UtilsGetHtmlResponsivo. getRefArchivo("Archivo "+posArch, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+act.getId()+"/"+archivoAdj.getNombre(),archivoAdj.getNombre());
							archivos += htmlIconoEscaneoAlerta + " <br/>";
							posArch++;
						}
						html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivos:", archivos, false, "");
					}
					if ((act.getDetalles()!=null)&&(act.getDetalles().compareTo("")!=0)){
						html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci&oacute;n On line:", act.getDetalles(), false, "");
					}
				}
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Plazo:","Desde: " + Utils.getStrSqlDate(act.getPublicacion().getFechaApertura()) + " " + Utils.getHoraTimestamp(act.getPublicacion().getFechaApertura()) + " - Hasta: " + Utils.getStrSqlDate(act.getPublicacion().getFechaCierre()) + " " + Utils.getHoraTimestamp(act.getPublicacion().getFechaCierre()), false, "");

				if ((nota!=null)&&(nota.getFechaProrroga()!=null)){
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Prorrogado hasta:", Utils.getStrSqlDate(nota.getFechaProrroga())+" "+Utils.getHoraTimestamp(nota.getFechaProrroga()), false, "");

				}
				html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Para:", act.getParaQuien(), false, "");
				if (act.getModoRespuesta() != null) {
					html += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Qui&eacute;n Responde:", act.getModoRespuesta(), false, "");
				}
		} catch (Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java","getHTMLDatosModalDetallesActividad");
		}
		return html;
	}

	private String controlDisponibilidadActividades(Timestamp fechaHoyInicio, Timestamp fechaHoyFin) {
		String html = "";
		final int CANTIDAD_ESTUDIANTES_POR_HORA_ACCEDIENDO_TAREAS_CRITICAS = 200;
		html += "<button type='button' id=\"botonDudasInscripcionOnline\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AMARILLO+"\" ";
		html += 		"style=\"padding:5px 15px;margin-right:15px;font-size:1em;\" ";
		html += 		"data-toggle=\"modal\" data-target=\"#basic-modal-content-control-actividades\" >Restricciones al crear una actividad</button><br>\n";


		String TEXTO_MOTIVO_CONTROLES = "<br>Por razones de recursos disponibles para su normal funcionamiento, tener "
				+ "en cuenta que un número elevado de estudiantes que realizan la evaluación produce una gran demanda sincrónica "
				+ "sobre el sistema, que sumado a los usuarios que habitualmente utilizan EVELIA, puede experimentar inconvenientes. "
				+ "Para evitar dicha situación, considere las siguientes recomendaciones:\r\n"
				+ "<ul class=\"lead\">"
				+ "<li>Que cada instancia de evaluación no supere los "+CANTIDAD_ESTUDIANTES_POR_HORA_ACCEDIENDO_TAREAS_CRITICAS+" estudiantes aproximadamente (si son mas, extender el tiempo de disponibilidad del exámen, esto bajará el promedio de estudiantes riendiendo por hora; sino dividir la evaluación en 2 o mas instancias en distintos horarios).</li> \r\n"
				+ "<li>Si hay alguna evaluación publicada en el mismo horario, por favor modificar la fecha u horario hacia un espacio donde el sistema no tenga evaluaciones programadas.</li>"
				+ "<li>Además, recomendamos para una mejor experiencia, evitar las franjas de horarios donde el sistema tiene mayor demanda (donde más usuarios acceden), ellas son: 10,30hs a 12,30hs y 16hs a 19,30hs aproximadamente.</li>"
				+ "</ul>";

		//actividades no borrador cuyo periodo de publicacion se superpone con el rango dado
		String filtroActiv = "((fechaHoyInicio <= fechaApertura && fechaApertura<=fechaHoyFin) || "
								+ "(fechaHoyInicio <= fechaCierre && fechaCierre<=fechaHoyFin) || "
								+ "(fechaHoyInicio >= fechaApertura && fechaCierre>=fechaHoyFin)) & "
								+ "borrador==false";
		String parametrosAct="java.sql.Timestamp fechaHoyInicio,java.sql.Timestamp fechaHoyFin";
		Vector activs;
		try {
			activs = persistencia.getObjectosPorClase("persistencia.dominio.Actividad","fechaCierre",filtroActiv, "",parametrosAct,fechaHoyInicio,fechaHoyFin,null);
		} catch (MyException e) {
			e.printStackTrace();
			activs = new Vector<Actividad>();
		}
		ControlEvaluacion ctrlEval = new ControlEvaluacion(persistencia);
		String color=ESTILOS_CSS.FILA_TABLA_VERDE;
		Aula aula = null;
		String nombreAula = "";
		String organizacion = "";
		int cant=0;
		long espPubl=0L;
		try {
			for (int i = 0; i < activs.size(); i++) {
				Actividad act = (Actividad)activs.elementAt(i);

				color=ESTILOS_CSS.FILA_TABLA_VERDE;
				aula = null;
				nombreAula = "";
				organizacion = "";
				cant=0;
				espPubl = act.getPublicacion().getFechaCierre().getTime()-act.getPublicacion().getFechaApertura().getTime();
				Grupo gpo= (Grupo)persistencia.getObjectoPorId("persistencia.dominio.Grupo", act.getAula().getId());
				if(gpo==null){
					aula=act.getAula().getAulaCompuesta();
					nombreAula=aula.getNombre();
					organizacion=aula.getAulaCompuesta().getNombre();
					if (organizacion.compareTo(TIPO_AULAS.CAMPUS)==0)
							organizacion = TIPO_AULAS.AREA_CENTRAL;
					cant = cant+ctrlEval.cantidadDestinatariosActividad(act);
				} else {
					nombreAula += "Grupo: "+gpo.getNombre();
				}
				if(espPubl<=(4*1000*60*60)) {
					TEXTO_MOTIVO_CONTROLES += UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajePrecaucion("Atención, sobre crear la actividad","Esta actividad "+act.getDescripcion()+" es menor a 4 horas (es de "+(espPubl/(1000*60*60))+" horas) ");
				}
			}
		} catch (MyException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(cant>150) {
			TEXTO_MOTIVO_CONTROLES += UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajePrecaucion("Atención, sobre crear la actividad","En este periodo de tiempo hay actividades que tienen mas de 100 destinatarios");
		}
		html +=UtilsGetHtmlResponsivo.getHTMLVentanaModal("basic-modal-content-control-actividades", 70, "Controles en la creación de Actividades", UtilsGetHtmlResponsivo.getHTMLAlertaMensajeSinIcono("alert-secondary","<h3 class=\"display-4\">Atención, sobre crear la actividad</h3>",TEXTO_MOTIVO_CONTROLES+"<br>",true));
		return html;
	}

}

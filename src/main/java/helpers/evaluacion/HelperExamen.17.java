package helpers.evaluacion;
import cliente.pagina.PaginaComision;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasExamen;

import comun.ExceptionArchivos;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TIPO_USUARIOS;

import java.io.File;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.DescargaExamen;
import persistencia.dominio.Examen;
import persistencia.dominio.ExamenFinalizado;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;

import server.Singleton;
import server.aula.ControlAula;
import server.evaluacion.ControlExamen;

import utils.ManejoString;
import utils.ProcesosEnLinux;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPlugins;

public class HelperExamen extends HelperEvaluacion {

	protected ControlExamen controlE = new ControlExamen(persistencia);
	
	public String getHTMLDatosModalEditarProrroga(boolean agregar) throws Exception{
		String html="";
		try{
			//cargo datos
			String nombreEx="";
			String idExamen="";
			String idPersona="";
			String nombreAl="";
			String fechaIni="";
			String fechaFin="";
			String idExFin="";
			Examen ex=null;
			
			// Defaults for a new extension: start now and end 24 hours later; in edit mode both
			// are replaced by the stored extension dates.
			Timestamp fechaInicial=utils.Utils.hoySqlDate();
			Timestamp fechaLimite=utils.Utils.hoySqlDate24Horas();
			
			if(agregar){
				idExamen=pagina.getParameter(PARAMETROS_PAGINAS.ID_EXAMEN);
				idPersona=pagina.getParameter("idPersona");
				ex=(Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen", new Long(idExamen));
				Persona pers=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersona));
				nombreEx=ex.getNombre();
				nombreAl=pers.getNombreYApellido();
			}else{
				idExFin=pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
				ExamenFinalizado exFin=(ExamenFinalizado)persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", new Long(idExFin));
				// In edit mode the exam and student come from the finished attempt, not from
				// request parameters, so ID_EXAMEN and idPersona are not needed.
				ex=(Examen)exFin.getEvaluacion();
				idExamen=exFin.getEvaluacion().getId().toString();
				idPersona=exFin.getAlumno().getId().toString();
				nombreEx=exFin.getEvaluacion().getNombre();
				nombreAl=exFin.getAlumno().getNombreYApellido();
				fechaInicial=exFin.getFechaProrrogaInicio();
				fechaLimite=exFin.getFechaProrrogaFin();
			}
			fechaIni=utils.Utils.getStrSqlDate(fechaInicial)+" "+utils.Utils.getHoraTimestamp(fechaInicial);
			fechaFin=utils.Utils.getStrSqlDate(fechaLimite)+" "+utils.Utils.getHoraTimestamp(fechaLimite);
			//fecha de prorrogas extremas
			Timestamp fechaIniLim=ex.getFechaHoraFin();
			//fecha final extrema de finalizacion por parte del alumno
			ExamenFinalizado exFinAlumno=controlE.getExamenFinalizadoAlumnoActivo(new Long(idPersona), new Long(idExamen));
			//no la deja asignar pra la fecha limite de entrega por el alumno
			if(exFinAlumno!=null && exFinAlumno.getEstadoEx()!=null && exFinAlumno.getEstadoEx().compareTo("Finalizado")==0)
				fechaIniLim=exFinAlumno.getFechaRealizacion();
			//fin fecha prorrogas extremas
			///inicializar js con fecha
			html+=jQueryUIPlugins.getHTMLScriptFechaYHora("diaProrrogaIni", fechaInicial,fechaIniLim, ex.getVerNotasDesde());
			html+=jQueryUIPlugins.getHTMLScriptFechaYHora("diaProrrogaFin", fechaLimite,fechaIniLim, ex.getVerNotasDesde()); 
			///fin inicializar js con fecha
			
			ContenidoEstadisticasExamen contenidoEstadisticasExamen = new ContenidoEstadisticasExamen(pagina);
			String paginaForward=contenidoEstadisticasExamen.getPathNombrePagina();
			paginaForward=UtilsGenerarHtml.agregarParametroUrl(paginaForward, PARAMETROS_PAGINAS.ID_EVALUACION, idExamen);
			paginaForward=UtilsGenerarHtml.agregarParametroUrl(paginaForward, "prorroga", "OtorgarProrroga");
			paginaForward=UtilsGenerarHtml.agregarParametroUrl(paginaForward, "AccionNotas", "Prorroga");
			// Only editing carries ID_EXFIN in the forward URL, so the receiving page can tell an
			// update from a new extension.
			if(!agregar)
				paginaForward=UtilsGenerarHtml.agregarParametroUrl(paginaForward, PARAMETROS_PAGINAS.ID_EXFIN, idExFin);
			html+=TagsHTML.inputHidden("pagProrrogar", "", paginaForward);
			// idPersona is written unquoted into the script, so it must stay a numeric id.
			html+="<script> document.getElementById('idAlumno').value="+idPersona+";</script>";
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Examen:", "examenProrroga", TagsHTML.inputText("examenProrroga", "", nombreEx, "", "", "", false, "", true, false), false, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Alumno:", "alumnoProrroga", TagsHTML.inputText("alumnoProrroga", "", nombreAl, "", "", "", false, "", true, false), false, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Dia Inicio:", "diaProrrogaIni", TagsHTML.inputTextFecha("diaProrrogaIni","",fechaIni,true,false,false), false, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Dia Final:", "diaProrrogaFin", TagsHTML.inputTextFecha("diaProrrogaFin","",fechaFin,true,false,false), false, false, "");
			html+="<center><input type=\"button\" align=\"center\"	onClick=\"enviandoDatosProrroga('"+pagina.getVistaContenido().getPathNombrePagina()+"',"+agregar+")\" name=\"enviarDatosProrroga\" id=\"enviarDatosProrroga\" value=\""+(agregar?"Asignar Prorroga":"Modificar Prorroga")+"\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" /></center>\n";
		}
		catch(Exception ee){
			ee.printStackTrace();
			utils.Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLDatosModalEditarProrroga");
		}
		return html;
	}
	
	public String getHTMLDatosModalVisualizarProrroga() throws Exception{
		String html="";
		try{
			String idExFin=pagina.getParameter(PARAMETROS_PAGINAS.ID_EXFIN);
			ExamenFinalizado exFin=(ExamenFinalizado)persistencia.getObjectoPorId("persistencia.dominio.ExamenFinalizado", new Long(idExFin));
			String nombreEx=exFin.getEvaluacion().getNombre();
			String nombreAl=exFin.getAlumno().getNombreYApellido();
			String fechaIni=utils.Utils.getStrSqlDate(exFin.getFechaProrrogaInicio());
			String fechaFin=utils.Utils.getStrSqlDate(exFin.getFechaProrrogaFin());
			String horaIni=utils.Utils.getHoraTimestamp(exFin.getFechaProrrogaInicio());
			String horaFin=utils.Utils.getHoraTimestamp(exFin.getFechaProrrogaFin());
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Examen:", nombreEx, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumno:", nombreAl, false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Dia Inicio:", fechaIni+" "+horaIni+" hs.", false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Dia Final:", fechaFin+" "+horaFin+" hs.", false, "");
			Date hoy=new Date();
			// The three state checks are independent; if none holds no Estado row is shown, and if
			// several hold each one is shown.
			if(exFin.rehacerSinIniciar(hoy))
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Estado:", "Sin iniciar plazo de prorroga", false, "");
			if(exFin.rehacerPlazo(hoy))
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Estado:", "En plazo de prorroga", false, "");
			if(exFin.rehacerSinEntregar(hoy))
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Estado:", "Sin iniciar por el alumno - caduco la prorroga", false, "");
		}
		catch(Exception ee){
			ee.printStackTrace();
			utils.Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLDatosModalVisualizarProrroga");
		}
		return html;
	}
	
	public String comprimirEntregasExamen(String idExamen) throws Exception{
		String html="";
		try{
			String rutaArchivo=Singleton.HOME_DIR_ARCHIVOS;
			if(pagina.isHistorial())
				rutaArchivo=Singleton.HOME_DIR_ARCHIVOS_HISTORIAL;
			
			String pathHastaCarpeta=rutaArchivo+"idAula"+pagina.getIdAula()+"/evaluaciones/"+idExamen;
			String idsAlumnosDescargaAux[]=pagina.getParameterValues("idAlumnoDescarga");
			String todasEntregas=pagina.getParameter("todasDescargas");
			String todosAlumnos=pagina.getParameter("todosAlumnos");
			Vector alumnos=new Vector();
			ControlAula controlAula=new ControlAula(persistencia);
			if(this.pagina instanceof cliente.pagina.PaginaComision){
				alumnos=controlAula.getPersonasParticipanteComision(pagina.getIdComision(), TIPO_USUARIOS.ALUMNO);
			}else{
				alumnos=controlAula.getPersonasParticipanteAula(pagina.getIdAula(), TIPO_USUARIOS.ALUMNO, null);
			}
			
			//si el examen es para algunos alumnos, se ven las de esos alumnos solamente
			Examen examen=(Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen", Long.valueOf(idExamen));
			// For an exam limited to some students, the list is replaced by the exam's own
			// students; in a commission page only those who belong to the current commission are
			// kept.
			if(examen.isAlcanceAlgunos()){
				alumnos=new Vector();
				Iterator iter=examen.getAlumnos().iterator();
				while(iter.hasNext()){
					Persona p=(Persona)iter.next();
					if(this.pagina instanceof cliente.pagina.PaginaComision){
						ParticipanteComision paCom=controlAula.getParticipanteComision(pagina.getIdComision(), p.getId());
						if(paCom!=null)
							alumnos.add(p);
					}else{
						alumnos.add(p);
					}
				}
			}
			//fin de seleccion de examen para otros alumnos
			
			//zipea entregas de alumnos de ese examen
			String pathZipeo=null;
			String nombreTipoArch="EntregasFinales_";
			if(todasEntregas.compareTo("true")==0)
				nombreTipoArch="EntregasYRespaldos_";//todas las entregas parciales de cada examen
			String nombreArchivoZip=nombreTipoArch+ManejoString.reduceNombreParaZIP(ManejoString.eliminarCaractaresRaros(examen.getNombre()), 25);
		  	
		  	//crea la carpeta de comprimir si no existe ninguna todavia
		  	File fc=new File(pathHastaCarpeta+"/zip_"+idExamen);
		  	// mkdirs creates the whole path including the exam folder; an existing folder from an
		  	// earlier run is reused as is.
		  	if(!fc.exists() && !fc.mkdirs())
		  			throw new  ExceptionArchivos("No se pudo crear la carpeta para zip las descargas de examenes", getClass().getSimpleName()+".java","comprimirEntregas");
		  	
		  	for(int i=0;i<alumnos.size();i++){
		  		//bajar las entregas
				Persona alumno=(Persona)alumnos.elementAt(i);
				ExamenFinalizado rendimAlumno=controlE.getExamenFinalizadoAlumnoActivo(alumno.getId(), new Long(idExamen));
				// Students with no active attempt have nothing to submit and are skipped, even if
				// they were explicitly selected.
				if(rendimAlumno==null)
					continue;
				boolean buscarDescarga=false;
				//averigua si baja ese alumno seleccionado
				if(todosAlumnos.compareTo("true")==0)
			  		buscarDescarga=true;
				else{//no está la opcion de todos, contrasto si ese alumno está en la lista
					for(int j=0;j<idsAlumnosDescargaAux.length && (!buscarDescarga);j++){
						String idAlumSelec=idsAlumnosDescargaAux[j];
						if(idAlumSelec.compareTo(alumno.getId().toString())==0){
							buscarDescarga=true;
						}
					}
				}
				
				if(buscarDescarga){
					Vector entregas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaExamen", "fecha descending", "examenFinalizado.id=="+rendimAlumno.getId()+" && tipo==\"entregaExamen\"");
					DescargaExamen desc=null;
					if(entregas.size()>0)
						desc=(DescargaExamen)entregas.elementAt(0);
					else{
						//todavia no marco como entregado el examen, entonces voy a buscar la ultima entrega parcial
						Vector entregaParcial=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaExamen", "fecha descending", "examenFinalizado.id=="+rendimAlumno.getId()+" && tipo==\"entregaParcialExamen\"");
						// When no partial submission exists either, one is generated right now
						// from the current answers, so every selected student with an active
						// attempt ends up with a file in the zip.
						if(entregaParcial.size()==0){//todavia no hay entregas parciales guardadas de examen, las genero
							//guarda una entrega parcial en este momento
							this.imprimirRespuestasExamen(rendimAlumno.getId(), "entregaParcialExamen", pagina.getIdPersona());
							// Re-query after generating, because imprimirRespuestasExamen stores
							// the new DescargaExamen and this method only reads it back through
							// persistencia.
							entregaParcial=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaExamen", "fecha descending", "examenFinalizado.id=="+rendimAlumno.getId()+" && tipo==\"entregaParcialExamen\"");
						}
						//me guardo la ultima entrega parcial, o la que genere ahora mismo
						desc=(DescargaExamen)entregaParcial.elementAt(0);
					}
					ProcesosEnLinux.copiarCP(pathHastaCarpeta+"/"+desc.getArchivo().getNombre(), pathHastaCarpeta+"/zip_"+idExamen);
					//recorro las que guardè a traves del tiempo
				if(todasEntregas.compareTo("true")==0){	
				  	Vector descargasGuardados=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaExamen", "fecha descending", "(tipo==\"descargaExamen\") && examenFinalizado.id=="+rendimAlumno.getId());
				  	for(int de=0;de<descargasGuardados.size();de++){
				  		DescargaExamen descGp=(DescargaExamen)descargasGuardados.elementAt(de);
				  		ProcesosEnLinux.copiarCP(pathHastaCarpeta+"/"+descGp.getArchivo().getNombre(), pathHastaCarpeta+"/zip_"+idExamen);
				  	}
				}
				}
		  	}
			String fechaComprimir=utils.Utils.hoyFechaHoraStringSoloGuiones();
			boolean sePuedeComprimir=ProcesosEnLinux.comprimir(nombreArchivoZip, "zip_"+idExamen,pathHastaCarpeta,fechaComprimir);
			//elimina la carpeta con los archivos ya comprimidos
			String sentencia=SCRIPT_BASH.ELIMINAR_RM+" "+pathHastaCarpeta+"/zip_"+idExamen+" *.*";
			// These removals run without waiting, so the folder may still exist briefly after this
			// method returns; a second request for the same exam uses the same folder name.
			ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
			String elimCarpeta=SCRIPT_BASH.ELIMINAR_RMDIR+" "+pathHastaCarpeta+" "+"zip_"+idExamen;
			ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(elimCarpeta);
			//fin de elimino carpeta zipeada
			if(sePuedeComprimir)
				pathZipeo=nombreArchivoZip+"-"+fechaComprimir;
			//genero pagina en el cliente
			if(pathZipeo!=null){
				return UtilsGenerarHtml.generarHTMLForward(pagina.getPathTemporal()+pathZipeo+".zip");
			}
			return html;
		}
		catch(Exception ee){
			utils.Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "comprimirEntregasExamen");
			return "";
		}
	}
	
	public void procesarCambioExamenPrincipal(Long idExamen, Long idPers) throws Exception{
		try{
			// idExFinalizadoPrincipal must be a numeric id; a missing or non-numeric value fails
			// here and is reported through generarExcepcion.
			String efppal=pagina.getParameter("idExFinalizadoPrincipal");
			controlE.cambioExamenPrincipal(idExamen, idPers, new Long(efppal));			
		}
		catch(Exception ee){
			utils.Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "procesarCambioExamenPrincipal");
		}
	}
		
}

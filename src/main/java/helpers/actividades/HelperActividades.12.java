package helpers.actividades;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPOS_CALIFICACION;

import helpers.Helper;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.Persona;
import persistencia.dominio.ValorCalificacion;

import server.actividades.ControlActividades;
import server.actividades.ControlActividadesGrupo;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperActividades extends Helper {

	protected ControlActividades controlActividades ;
	
	public  String eliminarEscalaCalificacion () throws Exception {
		try{
			Vector idsEscalasAEliminar = new Vector() ;
			ControlActividades controlActividades = new ControlActividades(this.persistencia) ;
			String idTC = pagina.getParameter("idTipoCalificacion_Eliminar") ;
			idsEscalasAEliminar.add(new Long(idTC)) ;
			controlActividades.eliminarEscalasCalificacion(idsEscalasAEliminar,pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true)) ;
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminarEscalaCalificacion");
		}
		
		return "" ;
	}
	
	public Long  eliminarItemEscalaCalificacion () throws Exception {
		try{
			String idTC = pagina.getParameter("idTipoCalificacion") ;
			String titulo = pagina.getParameter("tituloEscalaCalificacion") ;
			String[] valoresEsc = pagina.getParameterValues("valoresCalificacion") ;
			Vector valores = new Vector() ;
			if (valoresEsc != null){
				for (int i = 0; i < valoresEsc.length; i++) {
					if (valoresEsc[i].compareTo("") != 0 ){
						valores.add(valoresEsc[i]) ;
					}
				}
			}
			String cantopc = pagina.getParameter("indiceElim") ;
			int index = Integer.parseInt(cantopc) ;
			valores.remove(index) ;
			return this.controlActividades.nuevaEscalaCalificacion(new Long(idTC), titulo, valores, pagina.getIdPersona()) ;
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "eliminarItemEscalaCalificacion");
		}
		
		return null ;
	}
	 
	public Actividad getActividad (String idActividad) throws Exception {
		return this.controlActividades.getActividad(idActividad) ;
	}
	
	
	public String getHTMLVentanaModalDetallesUnaActividad( Actividad act) throws Exception{
		String html = "" ;
		String htmlModal = "" ;
			try{
				
				
				html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:", escaparHtml(act.getDescripcion()), false, "") ;
				if (act.getPublicacion().getFechaApertura().before(Utils.hoySqlDate())){
				
					if (act.getArchivosAdjuntos().size() > 0){
						String archivos = "" ;
						int posArch = 1 ;
						String htmlIconoEscaneoAlerta = "" ;
						Iterator it = act.getArchivosAdjuntos().iterator() ;
						while (it.hasNext()){
							htmlIconoEscaneoAlerta = "" ;
							Archivo archivoAdj = (Archivo) it.next() ;   
							// aqui el codigo para el icono de alerta/correcto del antivirus
							
							htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(archivoAdj)  ;
							archivos += UtilsGetHtmlResponsivo.getRefArchivo("Archivo " + posArch, pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false) + act.getId() + "/" + archivoAdj.getNombre(), archivoAdj.getNombre()) + htmlIconoEscaneoAlerta + " <br/>";
							posArch++;
						}
						html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Archivos:", archivos, false, "") ;
					}
					if (act.getDetalles() != null ){
						if (act.getDetalles().compareTo("") != 0 ){
							html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci&oacute;n On line:", act.getDetalles(), false, "") ;
						}
					}
				}
				
				
				html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Plazo:", "Desde: " + Utils.getStrSqlDate(act.getPublicacion().getFechaApertura()) + " " + Utils.getHoraTimestamp(act.getPublicacion().getFechaApertura()) + " - Hasta: " +Utils.getStrSqlDate(act.getPublicacion().getFechaCierre()) + " " + Utils.getHoraTimestamp(act.getPublicacion().getFechaCierre()), false, "") ;
				
				String alumnos = "" ;
				if (act.getParaQuien().compareTo("Algunos integrantes de la comisi\u00f3n") == 0){
					alumnos +=": " ;
					Iterator it = act.getNotas().iterator() ;
					while (it.hasNext() ){
						Nota nota = (Nota) it.next() ;
						if (nota.getCalificacionIndividual() != null){
							if (nota.getCalificacionIndividual().getEstadoCalificacion() != null){
								if (nota.getCalificacionIndividual().getEstadoCalificacion().getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR) == 0){
									continue ;
								}
							}
						}
						alumnos+= escaparHtml(nota.getPersona().getNombreYApellido())+", " ;
					}
					if (alumnos.length() > 0){
						alumnos = alumnos.substring(0,alumnos.length() -2) ;
					}
				}
				html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Para:", act.getParaQuien() + alumnos, false, "") ;
				if (act.getModoRespuesta() != null){
					html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Qui&eacute;n Responde:", act.getModoRespuesta(), false, "") ;
				}
				
				htmlModal = UtilsGetHtmlResponsivo.getHTMLVentanaModal("ventanaModalDetallesActividad_"+act.getId(), 70, "Datos de la Actividad", html);
			
		}catch (Exception ee){
				Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLVentanaModalDetallesActividad");
		}
		
		return htmlModal ;
	}
	
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return null ;
		}
		StringBuilder sb = new StringBuilder(texto.length()) ;
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i) ;
			switch (c) {
				case '&': sb.append("&amp;") ; break ;
				case '<': sb.append("&lt;") ; break ;
				case '>': sb.append("&gt;") ; break ;
				case '"': sb.append("&quot;") ; break ;
				case '\'': sb.append("&#39;") ; break ;
				default: sb.append(c) ;
			}
		}
		return sb.toString() ;
	}
	
	
	
	
	public boolean mostrarAprobadaActividad(ValorCalificacion valorCalificacion, Actividad actividad) throws Exception {
		
		boolean mostrarAprob = false;
		try {
			Vector valoresEsc = controlActividades.getValoresTipoCalificacion(actividad.getTipoCalificacion().getId());
			
			if (actividad.getNotaAprobar().getTipoNota().compareTo("Numerica") == 0
					&& actividad.getNotaAprobar().getNotaNumerica() != null) {
				for (int j = 0; j < valoresEsc.size(); j++) {
					ValorCalificacion vc = (ValorCalificacion) valoresEsc.elementAt(j);
					if (valorCalificacion != null && valorCalificacion.getId().equals(vc.getId())) {
						mostrarAprob = true;
					}
				}
			}
			if (actividad.getNotaAprobar().getTipoNota().compareTo("Cualitativa") == 0
					&& actividad.getNotaAprobar().getNotasCualitativas().isEmpty()) {
				mostrarAprob = false;
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "mostrarAprobadaActividad");
		}
		
		return mostrarAprob;
	}
	
	public boolean estaAprobadaActividad(ValorCalificacion notaAlumno, Actividad act) throws Exception {
	
		boolean result = false;
		try {
			if (act.getNotaAprobar().getTipoNota().compareTo("Numerica") == 0) {
				if (notaAlumno.getOrden().intValue() >= act.getNotaAprobar().getNotaNumerica().getOrden().intValue()) {
					result = true;
				}
			}else{
				if (act.getNotaAprobar().getTipoNota().compareTo("Cualitativa") == 0){
					HashSet valoresCualitAprob = (HashSet) act.getNotaAprobar().getNotasCualitativas() ;
					Iterator it = valoresCualitAprob.iterator() ;
					boolean encontrado = false ;
					while (it.hasNext()){
						ValorCalificacion elem = (ValorCalificacion)it.next() ;
						if (elem.getId().equals(notaAlumno.getId())){
							encontrado= true ;
							
						}
					}
					if (encontrado){
						result = true ;
					}
				}
			}
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "estaAprobadaActividad");
		}
		return result;
	}
	public boolean actividadComisionIndividual (Long idAct) throws Exception{
		try{
			Actividad act = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad",idAct) ;
		
			if (act.getAlcance() == null && act.getParaQuien().compareTo("Algunos integrantes de la comisi\u00f3n") == 0 ){
				return true ;
			}
			else{
				return false ;
			}
		
		}catch (Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "actividadComisionIndividual");
		}
		return false ;
	}
	
	public  Boolean  notificarDevolucionEmail() throws Exception{
		try{
			boolean adjDevInd = false ;
			Long idPersona = null ;
			Long idActividad = null ;
			String accion = pagina.getParameter("Accion") ;
			Aula aulaPpal = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",pagina.getIdAula()) ;
			
			String anioHist=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
	    
			if (accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION) == 0){
				idActividad = new Long (pagina.getParameter("idActividad")) ;
				String idPer = pagina.getParameter("idPersona") ;
				if (idPer != null){
					idPersona = new Long (idPer) ;
				}
				ControlActividadesGrupo controlActividadesGrupo= new ControlActividadesGrupo(persistencia);
				
				// Ver si es una devolucion para un grupo completo
				String devolucionGrupal = pagina.getParameter(PARAMETROS_PAGINAS.ACCION_ACTIVIDAD) ;
				if (devolucionGrupal != null ){
					if (devolucionGrupal.compareTo(ACCIONES_A_REALIZAR.ADJUNTAR_DEVOLUCION_GRUPAL) == 0){
						Long idGrupo = pagina.getIdGrupo();
						Persona autorDev = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
						Actividad act= (Actividad) persistencia.getObjectoPorId("persistencia.dominio.Actividad",idActividad) ;
						
						Vector notas=controlActividadesGrupo.getNotasDeUnaActividadDeUnGrupo(idGrupo, idActividad,null);
						
						String cuerpo= "Ud. posee una devolución en la actividad: \""+ act.getDescripcion()+ "\", \n\n" ;
						
						cuerpo+="realizada por: \""+ autorDev.getNombre()+ " " +autorDev.getApellido()+ "\". \n\n" ;
						
						cuerpo+="Correspondiente al aula virtual:  \""+ aulaPpal.getNombre()+ "\" grupo: \""+ act.getAula().getNombre() + "\". \n\n" ;
						
						cuerpo+="Para visualizar el contenido de la devolución ";
						String paramRedireccion=UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, pagina.getIdOrganizacion(), pagina.getIdAula(), pagina.getIdComision(), idGrupo, pagina.isHistorial(),anioHist);
						
						Vector idsPersonas = new Vector() ;
						for (int i =0; i < notas.size();i++){
							Nota notai = (Nota)notas.elementAt(i) ;
							idsPersonas.add(notai.getPersona().getId()) ;
						}
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION,"ActividadDevolucion") ;
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA,pagina.getIdAula()) ;
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS,idsPersonas) ;
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO,"Devolución en actividad") ;
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO,cuerpo) ;
						pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION,paramRedireccion) ;
						return true ;
						
					}else{ // no es una devolucion grupal
						adjDevInd = true ;
					}
				}else{ // no es una devolucion grupal
					adjDevInd = true ;
				}
				adjDevInd = true ;
			}if (adjDevInd ){
				Persona persona = null ;
				Persona autorDev = null ;
				try{
					persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona) ;
					autorDev = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
				}catch (Exception ex){
					persona = null ;
				}
				if (persona != null){
					Actividad act= (Actividad) persistencia.getObjectoPorId("persistencia.dominio.Actividad",idActividad) ;
					String subAula= "Comisi\u00f3n" ;
					if (act.getAula() instanceof Grupo){
						subAula = "Grupo" ;
					}
					String cuerpo= "Hola \""+ persona.getNombre()+ " " +persona.getApellido()+ "\": \n\n" ;
					 cuerpo= "Ud. posee una devolución en la actividad: \""+ act.getDescripcion()+ "\", \n\n" ;
					 
					 cuerpo+="realizada por: \""+ autorDev.getNombre()+ " " +autorDev.getApellido()+ "\". \n\n" ;
					
					 cuerpo+="Correspondiente al aula virtual: \""+ aulaPpal.getNombre()+"\" "+subAula+": \""+ act.getAula().getNombre() + "\". \n\n" ;
					 
					 cuerpo+="Para visualizar el contenido de la devolución ";
					 
					 String paramRedireccion=UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES, pagina.getIdOrganizacion(), pagina.getIdAula(), pagina.getIdComision(), null, pagina.isHistorial(),anioHist);
						
					Vector pers= new Vector() ;
					pers.add(idPersona) ;
					pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION,"ActividadDevolucion") ;
					pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA,pagina.getIdAula()) ;
					pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS,pers) ;
					pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO,"Devolución en actividad") ;
					pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO,cuerpo) ;
					pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION,paramRedireccion) ;
					return true ;
				}else{
					return false ;
				}
			}else{
				return false ;
			}
		}catch (Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "notificarDevolucionEmail");
		}
		
		return false ;
	}
	
	public String verificacionActividadesPublicadas () throws Exception{
		String html = "" ;
		try{
			java.util.Date ahora = new java.util.Date () ;
			java.util.Date fLim = new java.util.Date (ahora.getTime() + 50000000 ) ;
			int cantAct = this.controlActividades.cantidadActividadesEnPlazo(ahora, fLim) ;
			int cantActReh = this.controlActividades.cantidadActividadesParaRehacerEnPlazo(ahora, fLim) ;
			
			html += "Cantidad de actividades en plazo " + cantAct + "<br/>" ;
			html +="Cantidad de actividades para rehacer " + cantActReh;
			
			
		}catch (Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "verificacionActividadesPublicadas");
		}
		return html ;
	}
	
	
	
	
	
	
	protected  String generarHTMLScriptyTitulosTabla(boolean grupal , boolean agregarColumnaGrupo )throws Exception{
		String html= "";
		try{
			
			
			String idTabla= "tablaActividadesIndividual" ;
			if (grupal){
				idTabla= "tablaActividadesGrupal";
			}
			
			
			int idColOrden =2  ;
			if (agregarColumnaGrupo){
				idColOrden =3  ;
			}
			
			generarHTMLColumnasTablaTrabajosEnviadosAlumnoGral(grupal,agregarColumnaGrupo) ;
			
			String htmlOrdenTipo= " { \"type\": \"date-eu\", targets: "+ idColOrden + " }," +
				
					"{\"sortable\": false, targets: 0 }, "  ;
			
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla(idTabla , false, false, false,
					new String [] {} ,idColOrden, htmlOrdenTipo, false,
					true, false, pagina.getPathRaiz(), false,false,
					true,true,true,false,false,
					"",false, "", false, "") ;
			
			
			html+="     <table id=\""+idTabla+"\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  > \n" ;
			html+= generarHTMLTituloTablaTrabajosEnviadosAlumnoGral(grupal,agregarColumnaGrupo)   ;
			html+="       <tbody>\n" ;
				
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLScriptyTitulosTabla");
		}
		return html  ;
	}
	private  String[] generarHTMLColumnasTablaTrabajosEnviadosAlumnoGral(boolean grupal, boolean agregarColumnaGrupo)throws Exception{
		String html= "";
		try{
			int longitud = 6 ;
			if (agregarColumnaGrupo){
				longitud ++ ;
			}
			if (grupal){
				longitud +=4 ;
			}
			String columnas []= new String[longitud] ;
			columnas[0]="&nbsp;";
			int cols = 1 ;
			if (agregarColumnaGrupo){
				columnas[cols]="Grupo";
				cols++ ;
			}
			columnas[cols]="Actividad";
			columnas[cols+1]="Plazo";
			columnas[cols+2]="Archivo";
			int colg = cols +3 ;
			if (grupal){
				columnas[colg]="¿Quien responde?";
				colg++ ;
			}
			
			if (grupal){
				columnas[colg]="Fecha";
				columnas[colg+1]="Hora";
				columnas[colg+2]="Responsable";
				columnas[colg+3]="Grupal";
				columnas[colg+4]="Individual";
			}else{
				columnas[colg]="Entregado";
				columnas[colg+1]="Devoluci&oacute;n";
			}
			
		return columnas  ;	
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLTituloTablaTrabajosEnviadosAlumnoGral");
		}
		return new String[0]  ;
	}
	
	
}

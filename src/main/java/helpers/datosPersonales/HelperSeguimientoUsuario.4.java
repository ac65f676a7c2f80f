package helpers.datosPersonales;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;
import persistencia.dominio.Comision;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.CuestionarioFinalizado;
import persistencia.dominio.DescargaMaterial;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;
import persistencia.dominio.Recurso;
import server.aula.ControlAula;
import server.estadistica.ControlEstadistica;
import server.evaluacion.ControlCuestionario;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

/**
 * Builds HTML fragments for the user-tracking views: questionnaire rows, access logs,
 * access detail modals and material download tables.
 */
public class HelperSeguimientoUsuario extends Helper{

	/**adicionales: 
	 * tipo: 	Pendiente 	(no se pone fecha rendido)
	 * 			Realizado 	(fecha rendido)
	 */
	public String getHTMLDatosAlumno_Cuestionario(String tipo, String nivel, Cuestionario c, Long idPers, Date hoy) throws Exception{
		String html = "";
		try{
				ControlCuestionario controlC = new ControlCuestionario(persistencia);
				html += "  <tr height=\"25\"  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'  >\n";
				html += "    <td>"+nivel+"</td>\n";
				ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);
				String datosCuest = (c.getNombre());
				boolean nivelPagina = ((pagina instanceof PaginaCurso) || (pagina instanceof PaginaComision));
				if (nivelPagina){
					datosCuest = "<a href=\"javascript:popUp('"+contenidoVerEx.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+c.getId()+"&vistaEvaluacion=DocenteLectura','CuestionarioDocente')\" class=\"hipertexto\">"+(c.getNombre())+"</a>\n";
				}

				if (tipo.compareTo("Realizado")==0){
					CuestionarioFinalizado cuestRendido = controlC.getCuestFinalizadoAlumno(idPers,c.getId());
					if (cuestRendido==null){
						html += "    <td>"+(datosCuest)+"</td>\n";
						html += "    <td><div align=\"center\">"+Utils.getStrSqlDate(c.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(c.getFechaHoraFin())+("&nbsp;hs. </div></td>\n");
						html += "    <td><div align=\"center\">------</div></td>\n";
					}else{
						ContenidoVerExamen contenidoVerEx2 = new ContenidoVerExamen(pagina);
						html += "    <td>";
						html += "<a href=\"javascript:popUp('"+contenidoVerEx2.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+c.getId()+
							"&"+"idPersona"+"="+idPers+"&vistaEvaluacion=RespuestasCuestionario','RespuestasCuestionario')\" class=\"hipertexto\">";
						html += (c.getNombre())+"</a></td>\n";
						html += "    <td><div align=\"center\">"+Utils.getStrSqlDate(c.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(c.getFechaHoraFin())+("&nbsp;hs. </div></td>\n");
						Timestamp fRealiz = cuestRendido.getFechaRealizacion();
						html += "    <td><div align=\"center\">"+Utils.getStrSqlDate(fRealiz)+"</div></td>\n";
					}

				}else if (tipo.compareTo("Pendiente")==0){
					CuestionarioFinalizado cuestRendido = controlC.getCuestFinalizadoAlumno(pagina.getIdPersona(),c.getId());
					html += "    <td>"+(datosCuest)+"</td>\n";
					html += "    <td><div align=\"center\">"+Utils.getStrSqlDate(c.getFechaHoraFin())+" &nbsp; "+Utils.getHoraTimestamp(c.getFechaHoraFin())+("&nbsp;hs. </div></td>\n");
					if (cuestRendido==null){
						html += "    <td><div align=\"center\">Pendiente</div></td>\n";
					}else{
						if ((cuestRendido.getEstadoEx()!=null && cuestRendido.getEstadoEx().compareTo("Incompleto")==0)){
							html += "    <td><div align=\"center\">Pendiente</div></td>\n";
						}
					}
				}


				html += "  </tr>\n";

		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosAlumno_Cuestionario");
		}
		return html;
	}

	
	public String getHTMLDatosAcceso(Persona persona, Vector comisiones, Long idAula) throws Exception{
		String html = "";
		try{
			ControlAula controlAula = new ControlAula(persistencia);
			Timestamp fechaDesde=null;
			Timestamp fechaHasta=Utils.hoySqlDate24Horas();
			
			Participante participante = controlAula.getParticipante(idAula, persona.getId());
			if (participante.getFechaAlta() != null)
				fechaDesde = participante.getFechaAlta();
			
			ControlEstadistica controlEstadistica;
			controlEstadistica = new ControlEstadistica(getConexionSQL());
			
			
			ResultSet resultado=null;
			String htmlDatosCom="";
			String htmlDatos="";
			Comision com=null;
			String recurso="";
			String idRecurso="";
			String pathPagina="";
			String nombreFuncionJS="";
			String paginaAjax="";
			int cantidadAccesos =0;
			int fila = 0;
			int totalAccesos = 0;
			for (int m = 0; m < comisiones.size(); m++) {			
				com = (Comision)comisiones.elementAt(m);
				resultado = controlEstadistica.getAccesosPorPersonaComisionTodosRecursos(fechaDesde, fechaHasta, persona.getId(), com.getId());
				totalAccesos = 0;
				htmlDatos="";
				while (resultado.next()) {	
					cantidadAccesos = resultado.getInt("CANTIDAD_ACCESOS");
					if (cantidadAccesos>0){
						fila++;
						recurso = resultado.getString("RECURSO");
						idRecurso = resultado.getString("ID");
						totalAccesos+=cantidadAccesos;
						htmlDatos+= "    <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";					
						htmlDatos+= "      <td align=\"center\">"+((fila<10)?("0"+String.valueOf(fila)):String.valueOf(fila))+"</td>\n";					
						htmlDatos+= "      <td > "+com.getNombre()+" </td>\n";
						htmlDatos+= "      <td > "+recurso+" </td>\n";
						htmlDatos+= "      <td > "+cantidadAccesos+" </td>\n";
										
						pathPagina = pagina.getPathPaginas() +
							 "ajax_ventanas_modales.jsp?"+"actualizarModalDe=SeguimientoPersonaAccesos";
						 paginaAjax = pathPagina+"&"+"idRecurso"+"="+idRecurso+"&"+
							 "idPersona"+"="+persona.getId()+"&"+PARAMETROS_PAGINAS.ID_COMISION+"Accesos"+"="+com.getId()+"&"+
							 "idAula"+"Accesos="+idAula.toString();
						 nombreFuncionJS = "cargarContenidoYAbrirModal('DatosModal_DetalleAccesos','"+paginaAjax+"','"+"ventanaModalDetalleAccesos"+"');";
						htmlDatos+= "      <td > <a href=\"javascript:"+nombreFuncionJS+"\" >Ver Accesos</a> </td>\n";					

						htmlDatos+= "    </tr>\n";					
					}			
				}
				
				if (htmlDatos.compareTo("")!=0) {
					fila++;
					htmlDatosCom+=htmlDatos;
					htmlDatosCom+= "    <tr class='"+ESTILOS_CSS.FILA_TABLA_VERDE+"' >\n";					
					htmlDatosCom+= "      <td align=\"center\">"+((fila<10)?("0"+String.valueOf(fila)):String.valueOf(fila))+"</td>\n";					
					htmlDatosCom+= "      <td align=\"left\">&nbsp;</td>\n";
					htmlDatosCom+= "      <td ><strong>Total accesos: </strong></td>\n";
					htmlDatosCom+= "      <td ><strong>"+totalAccesos+"</strong></td>\n";
					htmlDatosCom+= "      <td >&nbsp;</td>\n";		
					htmlDatosCom+= "    </tr>\n";					
				}
			}
			if (htmlDatosCom.compareTo("")!=0) {
				html += " <li><h4><b>Accesos a Herramientas</b></h4>";
				String[] columnas = {"Nivel", "Herramienta", "Cant. Accesos","Detalles"};
				html+=getHTMLScriptTabla("AccesosHerramientas", 0, true,columnas);
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AccesosHerramientas\" width='100%' >\n";
				html += "  <thead>\n";
				html += "    <tr>\n";
				html += "     <th>idObj</th><th>Nivel </th><th>Herramienta </th><th>Cant. Accesos </th><th>Detalles </th>\n";
				html += "    </tr>\n";
				html += "  </thead>\n";

				html += "  <tbody>\n";

				html+=htmlDatosCom;

				html += "  </tbody>\n";
				html += "   </table><br/>\n";
				html +=getHTMLVentanaModalAccesos();
				html+=" </li>";
			}

			return html;
			
	
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosAcceso");
		}
		return html;
	}

	private String getHTMLVentanaModalAccesos() throws Exception{
		String html = "";
		try{
			html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalDetalleAccesos", "Accesos al recurso", "DatosModal_DetalleAccesos");
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLVentanaModalAccesos");
		}
		return html;
	}

	public String getHTMLDatosModalAccesos() throws Exception {

		String html = "";
		try{
			ControlEstadistica controlEstadistica = new ControlEstadistica(getConexionSQL());
			ControlAula controlAula = new ControlAula(persistencia);
			String idRec = pagina.getParameter("idRecurso");
			String idPers = pagina.getParameter("idPersona");
			String idCom = pagina.getParameter(PARAMETROS_PAGINAS.ID_COMISION + "Accesos");
			String idAula = pagina.getParameter("idAulaAccesos");
			ResultSet resultado;
			Timestamp fechaDesde=null;
			Timestamp fechaHasta=Utils.hoySqlDate24Horas();
			
			Participante participante = controlAula.getParticipante(new Long(idAula), new Long(idPers));
			if (participante.getFechaAlta() != null)
				fechaDesde = participante.getFechaAlta();
			
			resultado = controlEstadistica.getDetalleAccesosPorPersonaComision(fechaDesde.toString(), fechaHasta.toString(), new Long(idPers), new Long(idRec),new Long(idCom));
			Comision com = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", new Long(idCom));
			Recurso recurso = (Recurso)persistencia.getObjectoPorId("persistencia.dominio.Recurso",new Long(idRec));
			
			html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Comisi&oacute;n:", com.getNombre(), false, "");
			html +=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Accesos al recurso:", recurso.getNombreMostrar(), false, "");
			
			html+=getHTMLScriptTabla("listaAccesos", 0, false, new String[]{});
			html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"listaAccesos\" width='100%' >\n";
			html += "  <thead>\n";
			html += "    <tr>\n";
			html += "     <th>N\u00ba</th><th>Fecha </th><th>Hora </th><th>Desde</th>\n";
			html += "    </tr>\n";
			html += "  </thead>\n";

			html += "  <tbody>\n";
			int fila = 0;
			String fecha ="";
			String hora ="";
			String host ="";
			while (resultado.next()) {
				fila++;
				host = resultado.getString("HOST");
				
				//Mostrar -3 hs
			Timestamp fechaMostrar = new Timestamp(resultado.getTimestamp("FECHA_YHORA_ENTRADA").getTime()-10800000L);			
				fecha = Utils.getStrSqlDate(fechaMostrar);
				hora = Utils.getHoraTimestamp(fechaMostrar);
				html +="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' ><td>"+fila+"</td><td>"+fecha+"</td><td>"+hora+"</td><td>"+host+"</td></tr>";
			}
			
			html += "  </tbody></table>\n";
			
			return html;
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosModalAccesos");
		}
		return html;
	}
	

	public String getHTMLDatosAlumno_DescargaMaterial(Persona persona, Long idAula) throws Exception{
		String html = "";		
		try{
			String filtro = 
				"persona.id == "+persona.getId()+" && " +
				"archivo!=null && (" +
						"archivo.path.indexOf(\""+"idAula"+idAula+"\")>= 0) ";
				Vector descargasDeLaPersona = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.DescargaMaterial", "", filtro, null);	
			if (descargasDeLaPersona.size()>0){
				html += " <li><h4><b>Materiales descargados</b></h4>\n";
				html+=getHTMLScriptTabla("AlumnoMaterial", 0, false, new String[]{});
				html += "   <table class=\""+ESTILOS_CSS.TABLAS+"\"  id=\"AlumnoMaterial\" width=\"100%\" >\n";
				html +=  "  <thead>\n";
				html +=  "   <tr>\n";
				html += "    <th width=\"70%\"><div align=\"center\">Archivo</div></th>\n";
				html += "    <th width=\"30%\"><div align=\"center\">Cantidad de descargas</div></th>\n";
				html +=  "   </tr>\n";
				html +=  "  </thead>\n";

				html += "  <tbody>\n";
				for (int i=0; i<descargasDeLaPersona.size();i++){
					DescargaMaterial desc = (DescargaMaterial)descargasDeLaPersona.elementAt(i);
					html += "  <tr  class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
					html += "    <td>"+desc.getArchivo().getNombre()+"</td>\n";
					html += "    <td><center>"+desc.getCantidad()+"</center></td>\n";
					html += "  </tr>\n";
				}		

				html += "  </tbody>\n";
				html += "   </table><br/>\n";
				html+=" </li>";
			}

		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosAlumno_DescargaMaterial");
		}
		return html;
	}

}

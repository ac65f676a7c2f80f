package helpers.secretaria.aula;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaPermisos;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;

import helpers.Helper;
import java.util.Vector;
import persistencia.dominio.Curso;
import persistencia.dominio.PlantillaPermiso;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperPlantillaPermiso extends Helper {

	private String getHTMLTablaSeleccionAlcanceAula(String idPlant, boolean campus)throws Exception{
		String html = "";
		try{
			String leyenda = "Seleccione las aulas sobre las que debe producir cambios en sus permisos";
			String nuevoNombre = "";
			if(campus){
				Vector aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "estadoAula.descripcion == \""+ESTADO_AULAS.ACTIVO+"\"");
				if(idPlant!=null){
					aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "plantillaPermiso.id=="+idPlant.toString());
					leyenda = "Seleccione las aulas asociadas a la plantilla a modificar sobre las que debe producir cambios en sus permisos";
					nuevoNombre ="<div id=\"nombrePlantMod\" style=\"display:none\" >"+UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("","Al seleccionar algunas aulas se crear\u00e1 una replica de la plantilla por lo cual debe ingresar un nuevo nombre para identificarla.")+getHTMLEditarNombreDuplicado()+"<br/><br/></div>";
				}
				if(aulas.size()>0){
					html += "    <fieldset>\n";
					html += "    <legend>"+leyenda+"</legend>\n";
					html += nuevoNombre;
					html+="<input type=\"checkbox\" name=\""+PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS+"\" id=\""+PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS+"\" value=\"todas\" onclick=\"checkTodasOrgPlant("+(idPlant!=null)+");\" checked >Todas<br/><br/>";
					html +=  jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAlcancePlantilla",false,false,false,new String[0],1,"",true,true,false,pagina.getPathRaiz(),false,false,false,false,false,false,false,"",false,"",false,"");

					html +="\t   <table id=\'tablaAlcancePlantilla\' width=\"100%\" class=\'"+ESTILOS_CSS.TABLAS+"\'>\n";
					html +="      <thead>";
					html +="       <tr>\n";
					html +="         <th width=\"30px;\"></th>\n";
					html +="         <th >Aula</th>\n";
					html +="         <th >Organizaci\u00f3n</th>\n";
					html +="         <th >Plantilla</th>\n";
					html +="       </tr>\n";
					html += "      </thead>";
					html += "      <tbody>";
					for(int i=0; i<aulas.size(); i++){
						Curso aula = (Curso)aulas.elementAt(i);
						html += "         <tr class=\'"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\' ><td nowrap=\"nowrap\" ><input type=\"checkbox\" name=\""+PARAMETROS_PAGINAS.SELECT_ALCANCE+"\" id=\""+PARAMETROS_PAGINAS.SELECT_ALCANCE+"\" value=\""+aula.getId()+"\" checked></td>\n";
						html += "         <td >"+aula.getNombre()+"</td>\n";
						
						String  cambiosPl = "";
						if (aula.getItemAulaPermisos().size() > 0) {
							cambiosPl = " Con cambios";
						}
						
						if(aula.getAulaCompuesta()!=null) {
							html += "         <td >"+((aula.getAulaCompuesta().getNombre().compareTo(TIPO_AULAS.CAMPUS)!=0)?aula.getAulaCompuesta().getNombre():"Area Central")+"</td>\n";
						} else {
							html += "         <td >&nbsp;</td>\n";
						}
						html += "         <td >"+((aula.getPlantillaPermiso()!=null)?aula.getPlantillaPermiso().getNombre():"Sin Plantilla")+cambiosPl+"</td></tr>\n";
					}
					html += "      </tbody>";
					html +="      </table>";
					html += "      </fieldset><br/><br/>";
					return html;
				}
			}else{
				Vector aulas =  persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "aulaCompuesta.id=="+pagina.getIdAula()+" && estadoAula.descripcion == \""+ESTADO_AULAS.ACTIVO+"\"");
				if(idPlant==null){
					html += "    <fieldset>\n";
					html += "    <legend>"+leyenda+"</legend>\n";				
					html+="<input type=\"checkbox\" name=\""+PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS+"\" id=\""+PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS+"\" value=\"todas\" onclick=\"checkTodasOrgPlant("+false+");\" checked>Todas<br/><br/>";
					html +=  jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAlcancePlantilla",false,false,false,new String[0],1,"",true,true,false,pagina.getPathRaiz(),false,false,false,false,false,false,false,"",false,"",false,"");

					html +="\t   <table id=\'tablaAlcancePlantilla\' width=\"100%\" class=\'"+ESTILOS_CSS.TABLAS+"\'>\n";
					html +="      <thead>";
					html +="       <tr>\n";
					html +="         <th width=\"30px;\"></th>\n";
					html +="         <th >Aula</th>\n";
					html +="         <th >Plantilla</th>\n";
					html +="       </tr>\n";
					html += "      </thead>";
					html += "      <tbody>";
					for(int i=0; i<aulas.size(); i++){
						Curso aula = (Curso)aulas.elementAt(i);
						html += "         <tr class=\'"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\' ><td nowrap=\"nowrap\" ><input type=\"checkbox\" name=\""+PARAMETROS_PAGINAS.SELECT_ALCANCE+"\" id=\""+PARAMETROS_PAGINAS.SELECT_ALCANCE+"\" value=\""+aula.getId()+"\" checked onclick=\"checkTodasOrgSeleccionadas("+false+","+aulas.size()+");\"></td>\n";
						html += "         <td >"+aula.getNombre()+"</td>\n";
						
						String  cambiosPl = "";
						if (aula.getItemAulaPermisos().size() > 0) {
							cambiosPl = " Con cambios";
						}
						
						html += "         <td >"+((aula.getPlantillaPermiso()!=null)?aula.getPlantillaPermiso().getNombre():"Sin Plantilla")+cambiosPl+"</td></tr>\n";
					}
					html += "      </tbody>";
					html +="      </table>";
					html += "      </fieldset><br/><br/>";
				}
				if(idPlant!=null){
					Vector otrasAulas =  persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso","plantillaPermiso.id=="+idPlant+" && aulaCompuesta.id!="+pagina.getIdAula());
					boolean verificarNombre=false;
					String mensaje = "Se crear\u00e1 una replica de la plantilla por lo cual debe ingresar un nuevo nombre para identificarla.";
					String styleMsj = "style=\"display:none\"";
					String bloquearEdicionNombre="";
					if(otrasAulas.size()>0){
						verificarNombre=false;
						mensaje="La plantilla est\u00e1 en uso por otras organizaciones, se crear\u00e1 una replica por lo cual debe ingresar un nuevo nombre para identificarla.";
						styleMsj = "style=\"display:block\"";
						bloquearEdicionNombre="<script>document.editarPlantilla.nombrePlantillaPermisos.readOnly=true;</script>";
					}else{
						verificarNombre=true;
					}
					aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso","plantillaPermiso.id=="+idPlant+" && aulaCompuesta.id=="+pagina.getIdAula());
					leyenda = "Seleccione las aulas asociadas a la plantilla a modificar sobre las que debe producir cambios en sus permisos";
					nuevoNombre ="<div id=\"nombrePlantMod\" "+styleMsj+" >"+UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("",mensaje)+getHTMLEditarNombreDuplicado()+"<br/><br/></div>";
					if(aulas.size()>0){
						html+=bloquearEdicionNombre;
						html += "    <fieldset>\n";
						html += "    <legend>"+leyenda+"</legend>\n";
						html += nuevoNombre;
						html+="<input type=\"checkbox\" name=\""+PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS+"\" id=\""+PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS+"\" value=\"todas\" onclick=\"checkTodasOrgPlant("+verificarNombre+");\" checked>Todas<br/><br/>";
						html +=  jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAlcancePlantilla",false,false,false,new String[0],1,"",true,true,false,pagina.getPathRaiz(),false,false,false,false,false,false,false,"",false,"",false,"");

						html +="\t   <table id=\'tablaAlcancePlantilla\' width=\"100%\" class=\'"+ESTILOS_CSS.TABLAS+"\'>\n";
						html +="      <thead>";
						html +="       <tr>\n";
						html +="         <th width=\"30px;\"></th>\n";
						html +="         <th >Aula</th>\n";
						html +="       </tr>\n";
						html += "      </thead>";
						html += "      <tbody>";
						for(int i=0; i<aulas.size(); i++){
							Curso aula = (Curso)aulas.elementAt(i);
							html += "         <tr class=\'"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\' ><td nowrap=\"nowrap\" ><input type=\"checkbox\" name=\""+PARAMETROS_PAGINAS.SELECT_ALCANCE+"\" id=\""+PARAMETROS_PAGINAS.SELECT_ALCANCE+"\" value=\""+aula.getId()+"\" checked onclick=\"checkTodasOrgSeleccionadas("+verificarNombre+","+aulas.size()+");\"></td>\n";
							
							html += "         <td >"+aula.getNombre()+"</td>\n";
						}
						html += "      </tbody>";
						html +="      </table>";
						html += "      </fieldset><br/><br/>";
						return html;
					}else{
						if(otrasAulas.size()>0){
							html+="       <fieldset>\n";
							html += "    <legend>Ingrese datos</legend>\n";
							html += nuevoNombre;
							html += "      </fieldset><br/><br/>";
							html+=bloquearEdicionNombre;
						}
					}
				}
			}
		}catch(Exception ex){Utils.generarExcepcion(ex,getClass().getSimpleName()+".java","getHTMLTablaSeleccionAlcanceAula");}
		return html;
	}

	public String getHTMLMostrarPlantillaPaso(Long idPlant) throws Exception{
		String html="";
		try{
			String pasos[] = pagina.getParameterValues(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE);
			if(pasos.length>0){
				String pasoActual = pasos[0]; 
				String proximosPasos[] = new String[(pasos.length-1)];
				for(int j=0;j<(pasos.length-1);j++) {
					proximosPasos[j] = pasos[j+1];
				}
				if(pasoActual.compareTo("Aula")==0){
					html+=getHTMLPlantillaAula(idPlant, proximosPasos, (pasos.length==1));
				}else{
					if(pasoActual.compareTo("Comision")==0){
						html+=getHTMLPlantillaComision(idPlant, proximosPasos, (pasos.length==1));
					}else{
						if(pasoActual.compareTo("Grupo")==0){
							html += getHTMLPlantillaGrupo(idPlant, proximosPasos, (pasos.length==1));
						}
					}
				}
			}else{
				// no steps left: apply the template to the selected classrooms in the background
				String aulas[] = pagina.getParameterValues(PARAMETROS_PAGINAS.SELECT_ALCANCE+"Aulas");
				String pasosSelecc[] = pagina.getParameterValues(PARAMETROS_PAGINAS.PASOS_PLANTILLA_AULA);
				ThreadConfigurarPermisosAulasDePlantilla tcpa = new ThreadConfigurarPermisosAulasDePlantilla("PermisosAulasDePlantilla", pagina);
				tcpa.setIdPlantilla(idPlant);
				tcpa.setAulas(aulas);
				tcpa.setPasosMod(pasosSelecc);
				tcpa.start();
				ContenidoPlantillaPermisos contPlant = new ContenidoPlantillaPermisos(pagina);
				html +="<script>doRedirect(\""+contPlant.getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_AULA+"\")</script>";
			}
		}catch(Exception e){
			Utils.generarExcepcion(e, getClass().getSimpleName()+".java", "getHTMLMostrarPlantillaPaso");
		}
		return html;
	}
	
	public String getHTMLPlantillaAula(Long idPlant, String proxPasos[], boolean ultimoPaso) throws Exception{
		String html = "";
		try{
			PlantillaPermiso plantilla = (PlantillaPermiso)persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso",idPlant);
			String accion = pagina.getParameter("AccionEfectuar"); 
			html += getHTMLPasosConfiguracion(accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR)==0,2);
			html += "<form  action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" name=\"editarPlantillaAula\" id=\"editarPlantillaAula\" >";
			html += valoresOcultosForm(proxPasos);
			html += "<label><b>"+escaparHtml(accion)+" Plantilla: </b>"+plantilla.getNombre()+"</label><br/>";
			html += "<h2>Recursos del Aula</h2>";
			html += TagsHTML.inputHidden("AccionEfectuar", "", accion);
			html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.MOSTRAR_PLANTILLA);
			html += TagsHTML.inputHidden("Accion2", "", ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_AULA);
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO, "", idPlant.toString());
			html += getHTMLTablaPermisos(plantilla, "aula");
			String nombreBoton = "Guardar y Continuar";
			if(ultimoPaso){
				nombreBoton = "Guardar";
				String idsAulasAfecta[] = pagina.getParameterValues(PARAMETROS_PAGINAS.SELECT_ALCANCE+"Aulas");
				String aulas = ".";
				if (idsAulasAfecta.length>0) { aulas = " y se asignan los permisos al aula."; }
					
				html += "   <div style=\"clear:both\"></div> "+ UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("","Al guardar se termina de configurar la plantilla"+aulas)+"";
			}
			html += "<center><input type=\"button\" onclick=\""+enviarPlantilla(null, false, false, 2)+"\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" value=\""+nombreBoton+"\"></center>";
			html += "</form>";
		}catch(Exception e){
			Utils.generarExcepcion(e, getClass().getSimpleName()+".java", "getHTMLPlantillaAula");
		}
		return html;
	}

	private static String escaparHtml(String texto){
		if(texto==null){
			return "";
		}
		StringBuilder sb = new StringBuilder(texto.length());
		for(int i=0; i<texto.length(); i++){
			char c = texto.charAt(i);
			switch(c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
		
		
}

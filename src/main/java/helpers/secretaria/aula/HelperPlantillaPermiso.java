package helpers.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaAulaEditar;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaConfigInactivos;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaEdicionMultiple;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaOrganizacionEditar;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;

import helpers.Helper;
import java.util.Date;
import java.util.Vector;
import persistencia.dominio.PlantillaPermiso;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.TagsHTML;
import utils.Utils;
import utils.js.jQueryUIPluginsTablas;

/**
 * Builds the HTML listing of permission templates and handles the deletion of a template.
 */
public class HelperPlantillaPermiso extends Helper {

	ControlPlantillaPermiso ctrlPlantillaPermiso = null;

	public HelperPlantillaPermiso() {}

	public HelperPlantillaPermiso(Pagina unaPagina) {
		super(unaPagina);
		ctrlPlantillaPermiso = new ControlPlantillaPermiso(persistencia);
	}
	


	public String getHTMLListadoPlantillas() throws Exception {

		String html = "";
		try {

			Long idOrg = null;
			if (pagina instanceof PaginaCarrera)
				idOrg = pagina.getIdAula();

			ContenidoPlantillaOrganizacionEditar plOrg = new ContenidoPlantillaOrganizacionEditar(pagina);
			ContenidoPlantillaAulaEditar plAula = new ContenidoPlantillaAulaEditar(pagina);

			
			String href = plAula.getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.AGREGAR;
			html +=TagsHTML.botonSubmenu("", "", "", ICONO_FA.AGREGAR, "Crear plantilla de aula", "MM_goToURL('parent','"+href+"')", false, "Crear plantilla de aula");

			ContenidoPlantillaEdicionMultiple contEdicMult = new ContenidoPlantillaEdicionMultiple(pagina);
			String hrefMulti = contEdicMult.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.PASO+"=ConfiguracionGeneral";

			
			
			if (idOrg == null) {

				String hrefOrg = plOrg.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO+"=organizacion";
				String hrefCamp = plOrg.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO+"=campus";
				
				html +=TagsHTML.botonSubmenu("", "", "", ICONO_FA.AGREGAR, "Crear plantilla de organizaci\u00f3n", "MM_goToURL('parent','"+hrefOrg+"')", false, "Crear plantilla de organizaci\u00f3n");
				html +=TagsHTML.botonSubmenu("", "", "", ICONO_FA.AGREGAR, "Crear plantilla de campus", "MM_goToURL('parent','"+hrefCamp+"')", false, "Crear plantilla de campus");
				
			} else {
				hrefMulti = contEdicMult.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.PASO+"=ConfiguracionGeneral"+"&"+PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO+"=aula";
			}
		
			html +=TagsHTML.botonSubmenu("", "", "", ICONO_FA.EDITAR, "Editar m\u00faltiples plantillas", "MM_goToURL('parent','"+hrefMulti+"')", false, "Editar m\u00faltiples plantillas");

			
			html += "<br/><br/>";
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaPlantillas", false, false, false, new String[0], 1, "", true, true, true, pagina.getPathRaiz(), false, false, false, false, false, false, false,"",false,"",false,"");
			html += "<table  id=\"tablaPlantillas\" class=\""+ESTILOS_CSS.TABLAS+"\"  border=\"0\" cellpadding=\"3\" cellspacing=\"0\">\n";
			html += "   <thead>\n";
			html += "     <tr><th>Tipo Plantilla</th><th>Nombre</th><th>Autor</th><th width=\"25%\" >Ultima modificaci\u00f3n</th><th width=\"25%\" >Organizaci\u00f3n</th>";
			if (idOrg == null) 
				html += "<th width=\"15%\" >Perm. Inact.</th>";
			html += "<th  width=\"10%\" >Acciones</th></tr>\n";
			html += "</thead>\n";
			html += "<tbody>\n";

			Vector plantillas = ctrlPlantillaPermiso.obtenerPlantillas(idOrg);
			
			ContenidoPlantillaConfigInactivos configInactivos = new ContenidoPlantillaConfigInactivos(pagina);
			
			
			for (int i=0; i < plantillas.size(); i++) {
				PlantillaPermiso plant = (PlantillaPermiso) plantillas.elementAt(i);


				String linkEdicion = "";
				int enuso = 0;
				int enusoAula = 0;
				boolean aulasInact = false;
				String aulasPInact = "&nbsp;";
				boolean mostrar = false;

				if (plant.getTipoPlantilla().compareTo("aula") == 0) {

					Vector aUsan = new Vector<>();
					if (idOrg == null) {
						aUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "plantillaPermiso.id=="+plant.getId());
						mostrar = true;
						aulasInact = ctrlPlantillaPermiso.hayAulasPermisosInactivos(plant.getId());
					} else {
						aUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "plantillaPermiso.id=="+plant.getId()+" && aulaCompuesta.id=="+pagina.getIdAula());
						if (plant.getAulaCreacion().getId().equals(pagina.getIdAula())) 
							mostrar = true;
						else if (aUsan.size() > 0)
							mostrar = true;
					}
					
					linkEdicion = "<a href=\""+plAula.getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.MODIFICAR+"&"+PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"="+plant.getId()+"\" title=\"Modificar plantilla de aula\">"+plant.getNombre()+"</a>";
					enuso = ctrlPlantillaPermiso.cantidadDeOrganizacionesConPlantilla(plant.getId());
					enusoAula = aUsan.size();
				} 

				if (plant.getTipoPlantilla().compareTo("organizacion") == 0) {
					linkEdicion = "<a href=\""+plOrg.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"="+plant.getId()+"&"+PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO+"=organizacion\" title=\"Modificar plantilla de organizaci\u00f3n\">"+plant.getNombre()+"</a>";
					Vector orgUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "plantillaPermiso.id=="+plant.getId());
					enuso = orgUsan.size();
					aulasInact = ctrlPlantillaPermiso.hayOrgsPermisosInactivos(plant.getId());
					mostrar = true;
				}
				if (plant.getTipoPlantilla().compareTo("campus") == 0) {
					linkEdicion = "<a href=\""+plOrg.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"="+plant.getId()+"&"+PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO+"=campus\" title=\"Modificar plantilla de campus\">"+plant.getNombre()+"</a>";
					Vector orgUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "plantillaPermiso.id=="+plant.getId());
					
					enuso = orgUsan.size();
					aulasInact = ctrlPlantillaPermiso.hayOrgsPermisosInactivos(plant.getId());
					mostrar = true;
				}


				if (mostrar) {
					html += "<tr class=\"gradeD\"><td>"+plant.getTipoPlantilla()+"</td>";
					html += "<td>"+linkEdicion+"</td>";		
					html += "<td>"+plant.getAutor().getNombreYApellido()+"</td>";		
					html += "<td>"+Utils.getStrSqlDate(plant.getFecha())+" - "+plant.getModificadoPor().getNombreYApellido()+"</td>";
					if (plant.getAulaCreacion() != null) {
						html += "<td>"+plant.getAulaCreacion().getNombre()+"</td>";								
					} else {
						html += "<td>Sin aula creacion</td>";								
					}
					
					if (aulasInact) {
						String ref = configInactivos.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"="+plant.getId();
						aulasPInact = "<a href=\""+ref+"\">Configurar</a>";
					}
																		
					if (idOrg == null) {
						if (plant.getTipoPlantilla().compareTo("campus") == 0)  {

							if (enuso > 0) {
								html += "<td>"+aulasPInact+"</td>\n";
								html += "<td>"+enuso+" Org.</td>\n";
							} else {
								html += "<td>&nbsp; </td>\n";
								String hrefEl = pagina.getVistaContenido().getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"&"+PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"="+plant.getId();
								html += "<td><center>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ELIMINAR, 1, "eliminarPlantillaPermisos('"+hrefEl+"')", "Eliminar Plantilla", "")+"</center></td>";
							}
						}
						
						if (plant.getTipoPlantilla().compareTo("organizacion") == 0) {

							if (enuso > 0) {
								html += "<td>"+aulasPInact+"</td>\n";
								html += "<td>"+enuso+" Org.</td>\n";
							} else {
								html += "<td>&nbsp; </td>\n";
								String hrefEl = pagina.getVistaContenido().getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"&"+PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"="+plant.getId();
								html += "<td><center>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ELIMINAR, 1, "eliminarPlantillaPermisos('"+hrefEl+"')", "Eliminar Plantilla", "")+"</center></td>";
							}
						}
						if (plant.getTipoPlantilla().compareTo("aula") == 0) {

							if (enuso <= 0 && enusoAula <= 0) {
								html += "<td>&nbsp; </td>\n";
								String hrefEl = pagina.getVistaContenido().getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"&"+PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"="+plant.getId();
								html += "<td><center>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ELIMINAR, 1, "eliminarPlantillaPermisos('"+hrefEl+"')", "Eliminar Plantilla", "")+"</center></td>";
	
							} else {
								html += "<td>"+aulasPInact+"</td>\n";
								html += "<td>"+((enuso != 0) ? (enuso+" Org.") : "")+((enuso > 0 && enusoAula > 0) ? "<br/>" : "") + ((enusoAula != 0) ? (enusoAula+" Aulas") : "")+"</td>\n";
							}

						} 
					}	else {

						if (plant.getTipoPlantilla().compareTo("aula") == 0) {
							if (enusoAula > 0) {
								html += "<td>"+enusoAula+" Aulas</td>\n";
							} else {
								String hrefEl = pagina.getVistaContenido().getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"&"+PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"="+plant.getId();
								html += "<td><center>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ELIMINAR, 1, "eliminarPlantillaPermisos('"+hrefEl+"')", "Eliminar Plantilla", "")+"</center></td>";
							}
						} 
						if (plant.getTipoPlantilla().compareTo("organizacion") == 0) {
							html += "<td>&nbsp; </td>\n";
						}							
					}

					html += "</tr>";					
				}

			}

			html += "</tbody>\n";
			html += "</table><br/>\n";


			html += "<center><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Cancelar\" onClick=\"MM_goToURL('parent','"+pagina.getPathPaginas()+"administracion.jsp?"+"REFRESH"+"="+new Long(new Date().getTime())+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"');\" value=\"Volver\"></center>\n";
			
			
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "getHTMLListadoPlantillas");
		}

		return html;
	}

	
	public String eliminarPlantillaPermiso(String accion) throws Exception {
		try {			
			
			Long idPlant = new Long(pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO));
			PlantillaPermiso plant = (PlantillaPermiso) persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso", idPlant);			
			
			persistencia.deletePersistente(plant.getItemPlantillaPermisos());
			persistencia.deletePersistente(plant);
			
			return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "eliminarPlantillaPermiso");
			return "";
		}
	}
	
	
}

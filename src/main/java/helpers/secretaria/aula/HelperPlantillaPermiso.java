/*
 * Builds the HTML for the secretaria screens that manage permission templates (PlantillaPermiso)
 * at the levels aula, organizacion and campus, and writes back what those forms post. Organization
 * and campus templates are edited on one form. Aula templates go through a multi-step flow: a
 * first form saved by agregarModificarPlantillaAulaConfInicial, then one post per selected level
 * through getHTMLMostrarPlantillaPaso, and finally a background thread. A separate three-step flow
 * edits many templates or classrooms at once, and another pair of methods lists and resolves
 * inactive permission items. Every method works through the inherited pagina and persistencia and
 * the ctrlPlantillaPermiso controller built from them. The generated forms carry hidden fields
 * whose names and indices the save methods rebuild, and the inactive-items save depends on a
 * session attribute written by its listing page.
 */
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
import cliente.pagina.PaginaCampus;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaPermisos;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.TIPO_ACCESO_AULA;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_PERMISOS;
import java.sql.Timestamp;
import java.util.Enumeration;
import liberacion.DatosEvelia;
import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.CategoriaUsuario;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Grupo;
import persistencia.dominio.ItemAulaPermiso;
import persistencia.dominio.ItemPlantillaPermiso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoOrganizacion;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;
import server.administracion.ControlAulasCambioOrganizacion;
import server.grupo.ControlConsultaGrupo;
import server.organizacion.ControlOrganizacion;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsHTML;

/**
 * Builds the HTML listing of permission templates and handles the deletion of a template.
 */
public class HelperPlantillaPermiso extends Helper {

	/**
	 * Controller used by nearly every method; it stays null when the no-argument constructor is
	 * used, so only instances built with a Pagina can render or save anything.
	 */
	ControlPlantillaPermiso ctrlPlantillaPermiso = null;

	public HelperPlantillaPermiso() {}

	/**
	 * The controller is handed the same persistencia the Helper superclass exposes, so reads made
	 * here and writes made by the controller go through one persistence object.
	 */
	public HelperPlantillaPermiso(Pagina unaPagina) {
		super(unaPagina);
		ctrlPlantillaPermiso = new ControlPlantillaPermiso(persistencia);
	}
	


	/**
	 * Builds the template listing: create and multi-edit buttons on top, then one table row per
	 * visible template with its usage counts and either a usage cell or a delete icon; only unused
	 * templates get the delete icon.
	 */
	public String getHTMLListadoPlantillas() throws Exception {

		String html = "";
		try {

			// A null idOrg means the global (non-organization) view; on a PaginaCarrera the page's
			// aula id doubles as the organization id and narrows both the query and which rows are
			// shown.
			Long idOrg = null;
			if (pagina instanceof PaginaCarrera)
				idOrg = pagina.getIdAula();

			ContenidoPlantillaOrganizacionEditar plOrg = new ContenidoPlantillaOrganizacionEditar(pagina);
			ContenidoPlantillaAulaEditar plAula = new ContenidoPlantillaAulaEditar(pagina);

			
			String href = plAula.getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.AGREGAR;
			html +=TagsHTML.botonSubmenu("", "", "", ICONO_FA.AGREGAR, "Crear plantilla de aula", "MM_goToURL('parent','"+href+"')", false, "Crear plantilla de aula");

			ContenidoPlantillaEdicionMultiple contEdicMult = new ContenidoPlantillaEdicionMultiple(pagina);
			// Default multi-edit link without a template type; the organization branch below
			// replaces it with one that adds tipo=aula, which makes the first multi-edit step skip
			// its type selector.
			String hrefMulti = contEdicMult.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.PASO+"=ConfiguracionGeneral";

			
			
			// Only the global view may create organization and campus templates; both buttons open
			// the same organization editor and differ only in the TIPO_PLANTILLA_PERMISO value.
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
			// DataTable initialisation for the table id tablaPlantillas declared just below; the
			// two ids must stay equal for the script to bind.
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaPlantillas", false, false, false, new String[0], 1, "", true, true, true, pagina.getPathRaiz(), false, false, false, false, false, false, false,"",false,"",false,"");
			html += "<table  id=\"tablaPlantillas\" class=\""+ESTILOS_CSS.TABLAS+"\"  border=\"0\" cellpadding=\"3\" cellspacing=\"0\">\n";
			html += "   <thead>\n";
			html += "     <tr><th>Tipo Plantilla</th><th>Nombre</th><th>Autor</th><th width=\"25%\" >Ultima modificaci\u00f3n</th><th width=\"25%\" >Organizaci\u00f3n</th>";
			// The extra Perm. Inact. column exists only in the global view, so every row built in
			// the global branch below adds two trailing cells and every row in the organization
			// branch adds one.
			if (idOrg == null) 
				html += "<th width=\"15%\" >Perm. Inact.</th>";
			html += "<th  width=\"10%\" >Acciones</th></tr>\n";
			html += "</thead>\n";
			html += "<tbody>\n";

			// In the global view idOrg is null, which is passed through unchanged to the
			// controller.
			Vector plantillas = ctrlPlantillaPermiso.obtenerPlantillas(idOrg);
			
			ContenidoPlantillaConfigInactivos configInactivos = new ContenidoPlantillaConfigInactivos(pagina);
			
			
			for (int i=0; i < plantillas.size(); i++) {
				PlantillaPermiso plant = (PlantillaPermiso) plantillas.elementAt(i);


				// Per-template row state: enuso counts organizations using the template, enusoAula
				// counts Curso objects using it, and mostrar decides whether the row is emitted at
				// all.
				String linkEdicion = "";
				int enuso = 0;
				int enusoAula = 0;
				boolean aulasInact = false;
				String aulasPInact = "&nbsp;";
				boolean mostrar = false;

				// Aula templates are counted against courses; in the organization view only this
				// organization's courses are counted and the row is shown only when this
				// organization created the template or one of its courses uses it.
				if (plant.getTipoPlantilla().compareTo("aula") == 0) {

					Vector aUsan = new Vector<>();
					if (idOrg == null) {
						// Global view: every course pointing at the template is counted, every
						// aula template is shown, and the inactive-items link is only computed
						// here.
						aUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "plantillaPermiso.id=="+plant.getId());
						mostrar = true;
						aulasInact = ctrlPlantillaPermiso.hayAulasPermisosInactivos(plant.getId());
					} else {
						aUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "plantillaPermiso.id=="+plant.getId()+" && aulaCompuesta.id=="+pagina.getIdAula());
						// Example: a template created elsewhere and used by no course of this
						// organization leaves mostrar false and produces no row.
						if (plant.getAulaCreacion() != null && plant.getAulaCreacion().getId().equals(pagina.getIdAula())) 
							mostrar = true;
						else if (aUsan.size() > 0)
							mostrar = true;
					}
					
					linkEdicion = "<a href=\""+plAula.getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.MODIFICAR+"&"+PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"="+plant.getId()+"\" title=\"Modificar plantilla de aula\">"+plant.getNombre()+"</a>";
					// Organizations are counted through the controller even for aula templates, so
					// an aula template can report both an Org. and an Aulas count.
					enuso = ctrlPlantillaPermiso.cantidadDeOrganizacionesConPlantilla(plant.getId());
					enusoAula = aUsan.size();
				} 

				// Organization and campus templates are counted by Organizacion objects that point
				// at them and are always shown.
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
					
					// The Configurar link opens the inactive-items page with this template id,
					// which getHTMLListadoAulasPInactivos reads back; without inactive items the
					// cell keeps its non-breaking space.
					if (aulasInact) {
						String ref = configInactivos.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"="+plant.getId();
						aulasPInact = "<a href=\""+ref+"\">Configurar</a>";
					}
																		
					// Global view: a used campus or organization template shows the inactive link
					// and its organization count, an unused one a blank cell and the delete icon
					// that posts ELIMINAR with the template id.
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

							// An aula template is deletable here only when neither organizations
							// nor courses use it.
							if (enuso <= 0 && enusoAula <= 0) {
								html += "<td>&nbsp; </td>\n";
								String hrefEl = pagina.getVistaContenido().getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.ELIMINAR+"&"+PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"="+plant.getId();
								html += "<td><center>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ELIMINAR, 1, "eliminarPlantillaPermisos('"+hrefEl+"')", "Eliminar Plantilla", "")+"</center></td>";
	
							} else {
								html += "<td>"+aulasPInact+"</td>\n";
								// Usage text joins the two counts: enuso=2 and enusoAula=5 give "2
								// Org.<br/>5 Aulas", enuso=0 and enusoAula=3 give only "3 Aulas".
								html += "<td>"+((enuso != 0) ? (enuso+" Org.") : "")+((enuso > 0 && enusoAula > 0) ? "<br/>" : "") + ((enusoAula != 0) ? (enusoAula+" Aulas") : "")+"</td>\n";
							}

						} 
					}	else {

						// Organization view: aula templates show their course count or the delete
						// icon; organization templates get a single blank cell to match the
						// shorter header.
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


			// The timestamp makes the REFRESH value different on every render, so the return URL
			// to administracion.jsp never repeats.
			html += "<center><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Cancelar\" onClick=\"MM_goToURL('parent','"+pagina.getPathPaginas()+"administracion.jsp?"+"REFRESH"+"="+new Long(new Date().getTime())+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"');\" value=\"Volver\"></center>\n";
			
			
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "getHTMLListadoPlantillas");
		}

		return html;
	}

	
	/**
	 * Deletes the template named by the ID_PLANTILLA_PERMISO request parameter: its item
	 * collection is removed first and the template itself afterwards. A missing or non-numeric id
	 * fails in the Long constructor and goes to the error handler instead of reporting success.
	 */
	public String eliminarPlantillaPermiso(String accion) throws Exception {
		try {			
			
			Long idPlant = new Long(pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO));
			PlantillaPermiso plant = (PlantillaPermiso) persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso", idPlant);			
			
			// Items go before their owning template so no ItemPlantillaPermiso is left pointing at
			// a removed template.
			persistencia.deletePersistente(plant.getItemPlantillaPermisos());
			persistencia.deletePersistente(plant);
			
			return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName()+".java", "eliminarPlantillaPermiso");
			return "";
		}
	}
	
	

/*
 * Builds the HTML for editing a permission template, both for an organization and for a campus,
 * and the HTML that lets the user choose the organizations affected by the template.
 */
	public String getHTMLEditarPlantillaOrganizacion()throws Exception{
		// Builds the organization-template editor: name field, optional organization scope table,
		// the permission grid at level organizacion and Guardar/Cancelar buttons that post to
		// ContenidoPlantillaPermisos.
		String html = "";
		try {
			
			// Without an id a fresh PlantillaPermiso is used only to fill the form; nothing is
			// persisted until the form is saved.
			String idPlant= pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			PlantillaPermiso plantilla = null;	
			
			ContenidoPlantillaPermisos contenidoPlantillaPermisos = new ContenidoPlantillaPermisos(pagina);
			
			Long idPlantilla= null;
			
			if(idPlant == null) {
				plantilla = new PlantillaPermiso();
			}
			else {
				idPlantilla = new Long(idPlant);
				plantilla = (PlantillaPermiso)persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso",idPlantilla);
			}
			
			html+= "<form " + " action=\"" + contenidoPlantillaPermisos.getPathNombrePagina() + "\"";
			html+= " method=\"post\" name=\"editarPlantilla\" id=\"editarPlantilla\" >";
			
			html+= getHTMLEditarNombre(plantilla);	
			
			// Hidden copy of the name as loaded, posted next to the editable name field.
			html+=  TagsHTML.inputHidden(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO + "_orig" , "" , plantilla.getNombre());
			
			// On a PaginaCampus the scope table lists organizations; otherwise the page belongs to
			// a single organization and only a duplicate-name block may appear.
			boolean esCampus = pagina instanceof PaginaCampus;
			
			html+= getHTMLTablaSeleccionAlcanceOrganizacion(idPlant, esCampus);
			
			html+= "<fieldset>";
			html+= "<legend>Recursos de Organizaci\u00f3n</legend>";
			// The hidden Accion value tells the receiving page to run the organization save,
			// agregarModificarPermisosPlantillaOrganizacion.
			html+= TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_ORGANIZACION);
			
			if(idPlant != null) {
				html+=  TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO , "" , idPlant);
			}
									
			// The grid emits the recursos, usuarios, recurso_i, tipoUsuario_i and ValorPermiso_r-u
			// fields that agregarModificarItemsPlantilla decodes on save.
			html += getHTMLTablaPermisos(plantilla, "organizacion");
			
			// hayTablaOrgs tells the client save script whether a scope table exists: always for a
			// new template on the campus page, for an existing one only when some organization
			// uses it, and never outside the campus page.
			boolean hayTablaOrgs= false;
			if(esCampus) {
				if(idPlant == null) {
					hayTablaOrgs = true;
				}
				else {
					Vector orgsUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","plantillaPermiso.id==" + idPlant);
					hayTablaOrgs = orgsUsan.size() > 0;
					
				}
				
			}
			
			html+= "</fieldset>";
									
			// The level is sent as organizacion and read back as tipoPlantilla when saving.
			html+= TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO,"","organizacion");			
			// With org=true, enviarPlantilla yields guardarPlantillaOrg(this.form, names of the
			// other templates, hayTablaOrgs).
			html+= UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
					"<input type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" value=\"Cancelar\" onClick=\"javascript:doRedirect('" + contenidoPlantillaPermisos.getPathNombrePagina() + "');\">",
					"<input type=\"button\" " + "onclick=\"" + enviarPlantilla(idPlantilla, hayTablaOrgs, true, 1) + "\" " + "class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" " + "value=\"Guardar\">");
			
			html+= "</form>";
		
			
			
		}catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getHTMLEditarPlantillaOrganizacion");
		}
		return html;
	}

	
	public String getHTMLEditarPlantillaCampus()throws Exception{
		// Campus counterpart of the organization editor: same form, hidden fields and buttons, but
		// the scope table lists campus organizations and the grid and posted type use the campus
		// level.
		String html = "";
		try {
			
			String idPlant= pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			PlantillaPermiso plantilla = null;	
			
			ContenidoPlantillaPermisos contenidoPlantillaPermisos = new ContenidoPlantillaPermisos(pagina);
			
			Long idPlantilla= null;
			
			if(idPlant == null) {
				plantilla = new PlantillaPermiso();
			}
			else {
				idPlantilla = new Long(idPlant);
				plantilla = (PlantillaPermiso)persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso",idPlantilla);
			}
			
			html+= "<form " + " action=\"" + contenidoPlantillaPermisos.getPathNombrePagina() + "\"";
			html+= " method=\"post\" name=\"editarPlantilla\" id=\"editarPlantilla\" >";
			
			html+= getHTMLEditarNombre(plantilla);	
			
			html+=  TagsHTML.inputHidden(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO + "_orig" , "" , plantilla.getNombre());
			
			html+= getHTMLTablaSeleccionAlcanceCampus(idPlant);
						
			html+= "<fieldset>";
			html+= "<legend>Recursos de Campus</legend>";
			html+= TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_ORGANIZACION);
			
			if(idPlant != null) {
				html+=  TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO , "" , idPlant);
			}
									
			html += getHTMLTablaPermisos(plantilla, "campus");
			
			// Unlike the organization editor this always computes hayTablaOrgs, since the method
			// is campus-only.
			boolean hayTablaOrgs= false;
			if(idPlant == null) {
				hayTablaOrgs = true;
			}
			else {
				Vector orgsUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","plantillaPermiso.id==" + idPlant);
				hayTablaOrgs = orgsUsan.size() > 0;
			}
					
			
			html+= "</fieldset>";
									
			html+= TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO,"","campus");			
			html+= UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
				"<input type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" value=\"Cancelar\" onClick=\"javascript:doRedirect('" + contenidoPlantillaPermisos.getPathNombrePagina() + "');\">",
				"<input type=\"button\" " + "onclick=\"" + enviarPlantilla(idPlantilla, hayTablaOrgs, true, 1) + "\" " + "class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" " + "value=\"Guardar\">");
			
			html+= "</form>";
		
			
			
		}catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getHTMLEditarPlantillaCampus");
		}
		return html;
	}

	
	
	private String getHTMLTablaSeleccionAlcanceCampus(String idPlant) throws Exception{
		// Builds the campus scope table: by default the organizations named TIPO_AULAS.CAMPUS, or,
		// for an existing template, the organizations that use it plus a hidden block asking for a
		// duplicate name.
		String html = "";
		try{
			
			Vector orgsUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","nombre==\"" + TIPO_AULAS.CAMPUS + "\"");
						
			String leyenda = "Seleccione las organizaciones sobre las que debe producir cambios en sus permisos";
			
			String nuevoNombre = "";
			if(idPlant != null)
			{
				
				orgsUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","plantillaPermiso.id==" + idPlant);
				leyenda = "Seleccione las organizaciones asociadas a la plantilla a modificar sobre las que debe producir cambios en sus permisos";
				
				// The duplicate-name block starts hidden (display:none); its input is the _dupl
				// field read when a partial selection makes the save use a new name.
				nuevoNombre = "<div id=\"nombrePlantMod\" style=\"display:none\" >";
				nuevoNombre += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Al seleccionar algunas organizaciones se crear\u00e1 una replica de la plantilla " +
														"por lo cual debe ingresar un nuevo nombre para identificarla.");
				nuevoNombre += getHTMLEditarNombreDuplicado();
				nuevoNombre += "<br/><br/></div>";								
			}
						
			
			// With no organization to list nothing is emitted, not even the fieldset.
			if(orgsUsan.size() > 0){
				html+= "    <fieldset>\n";									
				html+= "    <legend>" + leyenda + "</legend>\n";
				html+= nuevoNombre;				
				// The Todas checkbox posts value todas, which the save compares literally;
				// checkTodasOrgPlant receives whether an existing template is being edited.
				html+= "<input type=\"checkbox\" name=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS + "\" id=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS + "\" value=\"todas\" onclick=\"checkTodasOrgPlant(" + (idPlant != null) + ");\" checked>Todas<br/><br/>";				
				html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAlcancePlantilla", false, false, false, new String[]{},1,"", true, true, false, this.pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");
				html+= "\t   <table id='tablaAlcancePlantilla' width=\"100%\" class='" + ESTILOS_CSS.TABLAS + "'>\n";		 
				html+= "      <thead>";
				html+= "       <tr>\n";
				html+= "         <th width=\"30px;\"></th>\n";
				html+= "         <th >Organizaci\u00f3n</th>\n";
				html+= "         <th >Tipo</th>\n";
				html+= "         <th >Plantilla</th>\n";
				html+= "       </tr>\n";
				html+= "      </thead>";
				html+= "      <tbody>";
				for(int i = 0; i < orgsUsan.size(); i++){
					
					Organizacion org = (Organizacion) orgsUsan.elementAt(i);
										
					html+= "         <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >";
					// Every row's checkbox shares one name, so the checked organization ids arrive
					// as a multi-valued SELECT_ALCANCE parameter; all start checked.
					html+= "<th nowrap=\"nowrap\" ><input type=\"checkbox\" name=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE + "\" id=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE + "\" value=\"" + org.getId() + "\" checked onclick=\"checkTodasOrgSeleccionadas(" + (idPlant != null) + "," + orgsUsan.size() +");\"></td>\n";					
					html+= "         <td >" + org.getNombre() + "</td>\n";					
					html+= "         <td >" + org.getTipoAula().getNombre() + "</td>\n";
					
					// Organizations holding ItemAulaPermiso items get " Con cambios" after their
					// template name.
					String cambiosPl = (org.getItemAulaPermisos().size() > 0)?" Con cambios":"";
					html+= "         <td >" + (org.getPlantillaPermiso() != null?org.getPlantillaPermiso().getNombre():"Sin Plantilla") +  cambiosPl + "</td>";
					html+= "</tr>\n";					
				}							
				html+= "      </tbody>";
				html+= "      </table>";
				html+= "      </fieldset><br/><br/>";
			}							
							
		}catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getHTMLTablaSeleccionAlcanceCampus");
		}
		return html;
	}

	
	
	private String getHTMLTablaSeleccionAlcanceOrganizacion(String idPlant, boolean campus) throws Exception{
		// Organization scope table. With campus=true it lists organizations whose tipoAula is
		// FACULTAD, or those using an existing template; with campus=false it only offers a
		// visible duplicate-name block when the template is shared.
		String html = "";
		try{
			
			Vector orgsUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","tipoAula.nombre==\"" + TIPO_AULAS.FACULTAD + "\"");
						
			String leyenda = "Seleccione las organizaciones sobre las que debe producir cambios en sus permisos";
			
			String nuevoNombre = "";
			
			if(campus == true) {
			
				if(idPlant != null)
				{
					
					orgsUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","plantillaPermiso.id==" + idPlant);
					leyenda = "Seleccione las organizaciones asociadas a la plantilla a modificar sobre las que debe producir cambios en sus permisos";
					
					nuevoNombre = "<div id=\"nombrePlantMod\" style=\"display:none\" >";
					nuevoNombre += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Al seleccionar algunas organizaciones se crear\u00e1 una replica de la plantilla " +
															"por lo cual debe ingresar un nuevo nombre para identificarla.");				
					nuevoNombre += getHTMLEditarNombreDuplicado();
					nuevoNombre += "<br/><br/></div>";								
				}
							
				
				if(orgsUsan.size() > 0){
				
					html+= "    <fieldset>\n";									
					html+= "    <legend>" + leyenda + "</legend>\n";
					html+= nuevoNombre;				
					html+= "<input type=\"checkbox\" name=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS + "\" id=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS + "\" value=\"todas\" onclick=\"checkTodasOrgPlant(" + (idPlant != null) + ");\" checked>Todas<br/><br/>";				
					html+= jQueryUIPluginsTablas.getHTMLScriptTabla("tablaAlcancePlantilla", false, false, false, new String[]{},1,"", true, true, false, this.pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");
					html+= "\t   <table id='tablaAlcancePlantilla' width=\"100%\" class='" + ESTILOS_CSS.TABLAS + "'>\n";		 
					html+= "      <thead>";
					html+= "       <tr>\n";
					html+= "         <th width=\"30px;\"></th>\n";
					html+= "         <th >Organizaci\u00f3n</th>\n";
					html+= "         <th >Tipo</th>\n";
					html+= "         <th >Plantilla</th>\n";
					html+= "       </tr>\n";
					html+= "      </thead>";
					html+= "      <tbody>";
					for(int i = 0; i < orgsUsan.size(); i++){
						
						Organizacion org = (Organizacion) orgsUsan.elementAt(i);
											
						html+= "         <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >";
						html+= "<td nowrap=\"nowrap\" ><input type=\"checkbox\" name=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE + "\" id=\"" + PARAMETROS_PAGINAS.SELECT_ALCANCE + "\" value=\"" + org.getId() + "\" checked onclick=\"checkTodasOrgSeleccionadas(" + (idPlant != null) + "," + orgsUsan.size() +");\"></td>\n";					
						html+= "         <td >" + org.getNombre() + "</td>\n";					
						// Unlike the campus table, the Tipo column here shows the organization's
						// TipoOrganizacion name.
						html+= "         <td >" + org.getTipoOrganizacion().getNombre() + "</td>\n";
						
						String cambiosPl = (org.getItemAulaPermisos().size() > 0)?" Con cambios":"";
						html+= "         <td >" + (org.getPlantillaPermiso() != null?org.getPlantillaPermiso().getNombre():"Sin Plantilla") +  cambiosPl + "</td></tr>\n";										
					}							
					html+= "      </tbody>";
					html+= "      </table>";
					html+= "      </fieldset><br/><br/>";
				}
			}
			else {
				
				/***
				 * Estamos en una organiazcion y estamos modificando la plantilla.
				 * Si la plantilla la usa un numero mayor de otras organizaciones dejamos seleccionar el nombre para crear la nueva */
				
				orgsUsan = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","plantillaPermiso.id==" + idPlant);
				
				nuevoNombre = "<div id=\"nombrePlantMod\" style=\"display:block\" >";
				nuevoNombre += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "La plantilla est\u00e1 en uso por otras organizaciones, " +
														"se crear\u00e1 una replica de la plantilla " +
														"por lo cual debe ingresar un nuevo nombre para identificarla.");								
				nuevoNombre += getHTMLEditarNombreDuplicado();
				nuevoNombre += "<br/></div>";														
																				
				// More than one user means organizations beyond this one share the template,
				// matching the save rule that keeps the same template only when exactly one
				// organization uses it.
				if(orgsUsan.size() > 1){
					html+= "       <fieldset>\n";									
					html+= "    <legend>Ingrese datos</legend>\n";
					html+= nuevoNombre;				
					html+= "      </fieldset><br/><br/>";
				}
			}
							
							
		}catch (Exception ex) {
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getHTMLTablaSeleccionAlcanceOrganizacion");
		}
		return html;
	}

	/**
	* Construye y retorna un <code>String</code> con el HTML correspondiente
	* a la interfaz para crear y editar plantillas de permisos.
	* @param accion Acción a realizar (crear o modificar).
	* @return El <code>String</code> con el HTML correspondiente.
	*/
	public String getHTMLEditarPlantillaAula(String accion)
		throws Exception
	{
		// Step 1 of the aula-template flow: step banner, name field, classroom scope table, the
		// level checkboxes that decide which later steps run and the hidden actions for the
		// initial save.
		String html="";
		try
		{
			String idPlant=pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			PlantillaPermiso plantilla=null;
			ContenidoPlantillaPermisos contenidoPlantillaPermisos=new ContenidoPlantillaPermisos(pagina);
			Long idPlantilla=null;
			if(idPlant==null)
				plantilla=new PlantillaPermiso();
			else
			{
				idPlantilla=new Long(idPlant);
				plantilla = (PlantillaPermiso) persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso",idPlantilla);
			}
			// Esta ventana puede servir tanto para crear como para modificar una plantilla. 
			// Ambas opciones permiten configurar los permisos, lo que varía es si permite guardar
			// la plantilla solo con las opciones de aula elegidas (en el caso de crear) o el usuario 
			// puede elegir que permisos van a ser configurados en esta plantilla (en el caso de modificar). 
			boolean modificar=false;
			// Any accion other than MODIFICAR, such as AGREGAR, is treated as creation.
			if(accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR)==0)
				modificar=true;
			html+=getHTMLPasosConfiguracion(modificar,1);
			html+="<form  action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" name=\"editarPlantilla\" id=\"editarPlantilla\" >";
			html+=getHTMLEditarNombre(plantilla);
			html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO+"_orig","",plantilla.getNombre());
			// Crea la tabla que lista las aulas para que el secretario elija cual desea guardar
			boolean esCampus=(pagina instanceof PaginaCampus);
			// The scope table must come after the name field: for shared templates it emits a
			// script that sets readOnly on the name input of the form editarPlantilla.
			html+=getHTMLTablaSeleccionAlcanceAula(idPlant,esCampus);
			// Se pasa el id de la plantilla a traves de este input de tipo hidden
			if(idPlant!=null)
				html+=TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO,"",idPlant);
			html+="<fieldset><legend>Opciones a Configurar</legend>";
			// Checkboxs. Indican que funcionalidades podran ser configuradas. Dependiendo del valor
			// que tengan estos check, se podran acceder algunos de estos pasos. 
			if(modificar){
				// In modify mode each checkbox reveals its banner card (paso2, paso3, paso4); only
				// Aula starts checked, and the checked values' order becomes the order of the
				// later steps.
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE,"","Aula","","","mostrarPasos('paso2');","",true,"",false,"Modificar Permisos de Aulas"), false, false, "");
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE,"","Comision","","","mostrarPasos('paso3');","",false,"",false,"Modificar Permisos de Comisiones"), false, false, "");
				if(DatosEvelia.CON_GRUPOS)
					html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE,"","Grupo","","","mostrarPasos('paso4');","",false,"",false,"Modificar Permisos de Grupos"), false, false, "");
			}else
			{
				// In create mode Aula and Comision are pre-checked inside a hidden div, so both
				// always post and both steps always run; only Grupo is optional.
				html+= "<div style=\"display:none\">";
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE,"","Aula","","","","",true,"",false,"Configurar Permisos de Aulas"), false, false, "");
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE,"","Comision","","","","",true,"",false,"Configurar Permisos de Comisiones"), false, false, "");
				html+= "</div>";
				html+= "<label><b>Debe Configurar los permisos de Aula y Comisión</b></label><br/>";
				if(DatosEvelia.CON_GRUPOS)
					html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "", "", TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE,"","Grupo","","","mostrarPasos('paso4')","",false,"",false,"Configurar Permisos de Grupos"), false, false, "");
			}
			html+="</fieldset>";
			// hayTablaAulas goes to guardarPlantillaAula_1: true for a new template, otherwise
			// true only when some course, across the campus or within this organization, uses it.
			boolean hayTablaAulas =false;
			if(idPlant==null)
				hayTablaAulas=true;
			else
			{
				if(esCampus)
				{
					// Cursos que usan la plantilla
					Vector orgsUsan=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso","plantillaPermiso.id=="+idPlant);
					hayTablaAulas=(orgsUsan.size()>0);
				}
				else
				{
					// Cursos del aula actual que usan la plantilla
					String criterio="plantillaPermiso.id=="+idPlant+" && aulaCompuesta.id=="+pagina.getIdAula();
					Vector orgsUsan=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso",criterio);
					hayTablaAulas=(orgsUsan.size()>0);
				}
			}
			// AccionEfectuar carries the create or modify mode through every later step form;
			// Accion2 selects the step-1 save.
			html+=TagsHTML.inputHidden("AccionEfectuar","",accion);
			html+=TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.MOSTRAR_PLANTILLA);
			html+=TagsHTML.inputHidden("Accion2","",ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_AULA_CONF_INIC);
			html+="<br/>";
			// paso 1 with org=false yields guardarPlantillaAula_1(this.form, names of the other
			// templates, hayTablaAulas).
			html+= UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" value=\"Cancelar\" onClick=\"javascript:doRedirect('"+contenidoPlantillaPermisos.getPathNombrePagina()+"');\">",
						"<input type=\"button\" onclick=\""+enviarPlantilla(idPlantilla,hayTablaAulas,false,1)+"\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"botonGuardar\" value=\"Guardar y Continuar\">");
			
			html+="</form>";
		}
		catch(Exception ex)
		{
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getHTMLEditarPlantillaAula");
		}
		return html;
	}

	
	/**
	* Genera los pasos junto con sus descripciones para poder configurar 
	* una operacion.
	*/
	private String  getHTMLPasosConfiguracion(boolean modificar, int pasoActual)
	throws Exception
	{
		// Renders the four-card step banner for the aula flow: pasoActual is green, and modificar
		// and the posted step list decide which cards show and what numbers they carry.
		String html="";
		try{
			//Resalto con color verde el paso actual y dejo con color negro los restantes. 
			String colorPASO1=pasoActual==1?"#008000":"#000000";
			String colorPASO2=pasoActual==2?"#008000":"#000000";
			String colorPASO3=pasoActual==3?"#008000":"#000000";
			String colorPASO4=pasoActual==4?"#008000":"#000000";
			// Los display inicialmente no tienen nada especificado; luego se establece 
			// 'block' o 'none' para indicar si cada paso es visible o no.  
			String displayPASO2="";
			String displayPASO3="";
			String displayPASO4="";
			
			String nroPASO2="2";
			String nroPASO3="3";
			String nroPASO4="4";
			String explPASO1="Agregue información básica sobre la plantilla y seleccione las aulas sobre las que desea aplicar estos permisos.";
			String explPASO2="Configure los permisos de cada recurso del aula.";
			String explPASO3="Configure los permisos de cada recurso de la comisión.";
			String explPASO4="Configure los permisos de cada recurso del grupo.";
			
			// On step 1 of creation the Aula and Comision cards show and Grupo stays hidden until
			// its checkbox reveals it, matching the always-posted Aula and Comision checkboxes.
			if(pasoActual==1){
				displayPASO2="display:block;";//activo o no los demás paso dentro de la ventana.
				displayPASO3="display:block;";
				displayPASO4="display:none;";
			}
			//En el caso de estar modificando hago visible inicialmente solo el paso 2 
			// y cambio las explicaciones de cada uno de los pasos. 
			if(modificar){
				explPASO1="Modifique información básica de la plantilla y seleccione las aulas sobre las que desea aplicar los permisos modificados.";
				explPASO2="Modifique los permisos de cada recurso del aula.";
				explPASO3="Modifique los permisos de cada recurso de la comisión.";
				explPASO4="Modifique los permisos de cada recurso del grupo.";
				if(pasoActual==1){
					displayPASO2="display:block;";
					displayPASO3="display:none;";
					displayPASO4="display:none;";
				}
			}
			//En los pasos posteriores al primero se muestran solo los pasos 
			//elegidos en los checkboxes. 
			if(pasoActual!=1){
				displayPASO2="display:none;";
				displayPASO3="display:none;";
				displayPASO4="display:none;";
				//Obtengo los parametros de los checkboxes para saber que pasos han sido
				//solicitados. 
				String[] pasos=pagina.getParameterValues(PARAMETROS_PAGINAS.PASOS_PLANTILLA_AULA);
				// Muestro cada paso solicitado y lo numero segun su orden
				for(int i=0;i<pasos.length;i++){
					if(pasos[i].compareTo("Aula")==0){
						displayPASO2="display:block;";
						nroPASO2=String.valueOf((i+2));
					}
					if(pasos[i].compareTo("Comision")==0){
						displayPASO3="display:block;";
						nroPASO3=String.valueOf((i+2));
					}
					if(pasos[i].compareTo("Grupo")==0){
						displayPASO4="display:block;";
						nroPASO4=String.valueOf((i+2));
					}
				}
			}
			
			
			html +="<div class='row' >\n";
			// Primer paso donde informo sobre las caracteristicas de la plantilla a configurar. 
			html +="  <div class='col-md-3 tarjetab' >\n"; 
			html +="     <p style=\"overflow: hidden;\"  ><b><span id=\"nroPaso1\">1.</span> Configurar Plantilla</b></p>"; 
			html +="     <p id=\"textoPaso1\" style=\"overflow: hidden;color:"+colorPASO1+";\">"+explPASO1+"</p>";
			html +="   </div>\n"; 
			// Informacion sobre el paso de permisos de aula
			html +="  <div class='col-md-3 tarjetab' id=\"paso2\" style=\""+displayPASO2+"\" >\n"; 
			html +="     <p style=\"overflow: hidden;\"><b><span id=\"nroPaso2\">"+nroPASO2+".</span> Configurar Permisos de Aula</b></p>"; 
			html +="     <p style=\"overflow: hidden;color:"+colorPASO2+";\">"+explPASO2+"</p>"; 
			html +="   </div>\n"; 
			// Informacion sobre el paso de permisos de comision
			html +="  <div class='col-md-3 tarjetab' id=\"paso3\" style=\""+displayPASO3+"\" >\n"; 
			html +="     <p style=\"overflow: hidden;\"><b><span id=\"nroPaso3\">"+nroPASO3+".</span> Configurar Permisos de Comisión</b></p>"; 
			html +="     <p style=\"overflow: hidden;color:"+colorPASO3+";\">"+explPASO3+"</p>"; 
			html +="   </div>\n"; 
			// Informacion sobre el paso de permisos de grupo
			html +="  <div class='col-md-3 tarjetab' id=\"paso4\" style=\""+displayPASO4+"\"  >\n"; 
			html +="     <p style=\"overflow: hidden;\"><b><span id=\"nroPaso4\">"+nroPASO4+".</span> Configurar Permisos de Grupo</b></p>"; 
			html +="     <p style=\"overflow: hidden;color:"+colorPASO4+";\">"+explPASO4+"</p>"; 
			html +="   </div>\n"; 
			html +="</div>\n";
			html +=TagsHTML.linea()+" <br/>\n";
		}catch(Exception ex)
		{
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getHTMLPasosConfiguracion");
		}
		return html;
	}

	/**
	 * Builds the classroom scope table for step 1. On the campus page it lists all active courses,
	 * or those using an existing template; on an organization page it lists the organization's
	 * active courses for a new template, or for an existing one its own courses using it, handling
	 * the case where other organizations share it.
	 */
	private String getHTMLTablaSeleccionAlcanceAula(String idPlant, boolean campus)throws Exception{
		String html = "";
		try{
			String leyenda = "Seleccione las aulas sobre las que debe producir cambios en sus permisos";
			String nuevoNombre = "";
			if(campus){
				// The campus default is every active course; it is replaced below when an existing
				// template is edited.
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
							// Courses of the campus organization show "Area Central"; courses
							// without an aulaCompuesta get an empty cell.
							html += "         <td >"+((aula.getAulaCompuesta().getNombre().compareTo(TIPO_AULAS.CAMPUS)!=0)?aula.getAulaCompuesta().getNombre():"Area Central")+"</td>\n";
						} else {
							html += "         <td >&nbsp;</td>\n";
						}
						html += "         <td >"+((aula.getPlantillaPermiso()!=null)?aula.getPlantillaPermiso().getNombre():"Sin Plantilla")+cambiosPl+"</td></tr>\n";
					}
					html += "      </tbody>";
					html +="      </table>";
					html += "      </fieldset><br/><br/>";
					// Returns at once for the campus case; with no course to list the method falls
					// through and returns an empty string.
					return html;
				}
			}else{
				// Active courses of this organization, used only when creating a template.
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
					// Courses outside this organization that use the template; any of them means
					// saving must not alter the shared template in place.
					Vector otrasAulas =  persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso","plantillaPermiso.id=="+idPlant+" && aulaCompuesta.id!="+pagina.getIdAula());
					boolean verificarNombre=false;
					String mensaje = "Se crear\u00e1 una replica de la plantilla por lo cual debe ingresar un nuevo nombre para identificarla.";
					String styleMsj = "style=\"display:none\"";
					String bloquearEdicionNombre="";
					// Shared case: the warning is visible, the name input becomes read-only so
					// only the duplicate name can be typed, and
					// checkTodasOrgPlant/checkTodasOrgSeleccionadas receive false. Unshared case:
					// the warning starts hidden and they receive true.
					if(otrasAulas.size()>0){
						verificarNombre=false;
						mensaje="La plantilla est\u00e1 en uso por otras organizaciones, se crear\u00e1 una replica por lo cual debe ingresar un nuevo nombre para identificarla.";
						styleMsj = "style=\"display:block\"";
						bloquearEdicionNombre="<script>document.editarPlantilla.nombrePlantillaPermisos.readOnly=true;</script>";
					}else{
						verificarNombre=true;
					}
					// Courses of this organization that use the template; these are the rows
					// offered for selection.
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
						// Returns with the table; the branch below covers a shared template that
						// none of this organization's courses use.
						return html;
					}else{
						// No course of this organization uses it but others do: only the visible
						// duplicate-name block and the read-only script are emitted, with no
						// table.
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

	/**
	 * Runs the next aula-flow step. The first CONF_PLANTILLA_DE value picks the step and the rest
	 * become proxPasos, which that step's form re-posts, so each round trip consumes one level:
	 * ["Aula","Comision","Grupo"] shows Aula with ["Comision","Grupo"] pending and ultimoPaso
	 * false.
	 */
	public String getHTMLMostrarPlantillaPaso(Long idPlant) throws Exception{
		String html="";
		try{
			String pasos[] = pagina.getParameterValues(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE);
			if(pasos.length>0){
				String pasoActual = pasos[0]; 
				// pasos.length is at least 1 here, so the array of remaining steps has length 0 or
				// more.
				String proximosPasos[] = new String[(pasos.length-1)];
				for(int j=0;j<(pasos.length-1);j++) {
					proximosPasos[j] = pasos[j+1];
				}
				// A value other than Aula, Comision or Grupo matches no branch and yields an empty
				// page.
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
				// The thread receives the template id, the chosen classroom ids and the full step
				// list, and is started without waiting; the page immediately redirects to the
				// template list with GUARDAR_PLANTILLA_AULA.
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

	
	/**
	 * Step form for aula-level permissions: banner at step 2, hidden carry-over fields, the grid
	 * at level aula and a button that runs guardarPlantillaAula; its Accion2 selects the aula save
	 * (agregarPlantillaAula).
	 */
	public String getHTMLPlantillaAula(Long idPlant, String proxPasos[], boolean ultimoPaso) throws Exception{
		String html = "";
		try{
			PlantillaPermiso plantilla = (PlantillaPermiso)persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso",idPlant);
			// AccionEfectuar was posted by the step-1 form and keeps the banner in create or
			// modify mode.
			String accion = pagina.getParameter("AccionEfectuar"); 
			html += getHTMLPasosConfiguracion(accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR)==0,2);
			html += "<form  action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" name=\"editarPlantillaAula\" id=\"editarPlantillaAula\" >";
			// Re-posting the pending steps, the full step list and the classroom ids is what lets
			// the next request continue the flow.
			html += valoresOcultosForm(proxPasos);
			html += "<label><b>"+escaparHtml(accion)+" Plantilla: </b>"+escaparHtml(plantilla.getNombre())+"</label><br/>";
			html += "<h2>Recursos del Aula</h2>";
			html += TagsHTML.inputHidden("AccionEfectuar", "", accion);
			html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.MOSTRAR_PLANTILLA);
			html += TagsHTML.inputHidden("Accion2", "", ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_AULA);
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO, "", idPlant.toString());
			html += getHTMLTablaPermisos(plantilla, "aula");
			String nombreBoton = "Guardar y Continuar";
			// On the last step the button reads Guardar and a notice says the template
			// configuration ends; it adds that permissions are assigned to the classroom when
			// classroom ids were posted.
			if(ultimoPaso){
				nombreBoton = "Guardar";
				String idsAulasAfecta[] = pagina.getParameterValues(PARAMETROS_PAGINAS.SELECT_ALCANCE+"Aulas");
				String aulas = ".";
				if (idsAulasAfecta.length>0) { aulas = " y se asignan los permisos al aula."; }
					
				html += "   <div style=\"clear:both\"></div> "+ UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("","Al guardar se termina de configurar la plantilla"+aulas)+"";
			}
			// With paso 2 and org=false, enviarPlantilla returns guardarPlantillaAula(this.form),
			// which carries no template-name list.
			html += "<center><input type=\"button\" onclick=\""+enviarPlantilla(null, false, false, 2)+"\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" value=\""+nombreBoton+"\"></center>";
			html += "</form>";
		}catch(Exception e){
			Utils.generarExcepcion(e, getClass().getSimpleName()+".java", "getHTMLPlantillaAula");
		}
		return html;
	}

    /**
     * Commission-level step form, identical to the aula step except for banner step 3, level
     * comision and the GUARDAR_PLANTILLA_COMISION action handled by agregarPlantillaComision.
     */
    public String getHTMLPlantillaComision(Long idPlant, String[] proxPasos, boolean ultimoPaso) throws Exception {
        String html = "";
        try {
            // Obtengo el objeto y preparo las acciones para guardar los permisos.
            PlantillaPermiso plantilla = (PlantillaPermiso) persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso", idPlant);
            String accion = pagina.getParameter("AccionEfectuar");
            html += getHTMLPasosConfiguracion(accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0, 3);
            html += "<form  action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\" method=\"post\" name=\"editarPlantillaComision\" id=\"editarPlantillaComision\" >";
            html += valoresOcultosForm(proxPasos);
            html += "<label><b>" + escaparHtml(accion) + " Plantilla: </b>" + escaparHtml(plantilla.getNombre()) + "</label><br/>";
            html += "<h2>Recursos de Comisión</h2>";
            html += TagsHTML.inputHidden("AccionEfectuar", "", accion);
            html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.MOSTRAR_PLANTILLA);
            html += TagsHTML.inputHidden("Accion2", "", ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_COMISION);
            html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO, "", idPlant.toString());

            html += getHTMLTablaPermisos(plantilla, "comision");
            String nombreBoton = "Guardar y Continuar";
            if (ultimoPaso) {
                nombreBoton = "Guardar";
                String[] idsAulasAfecta = pagina.getParameterValues(PARAMETROS_PAGINAS.SELECT_ALCANCE + "Aulas");
                String aulas = ".";
                if (idsAulasAfecta.length > 0) {
                    aulas = " y se asignan los permisos al aula.";
                }
                html += "   <div style=\"clear:both\"></div>" + UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Al guardar se termina de configurar la plantilla" + aulas);
            }
            html += "<center><input type=\"button\" onclick=\"" + enviarPlantilla(idPlant, false, false, 3) + "\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" value=\"" + nombreBoton + "\"></center>";
            html += "</form>";
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getHTMLPlantillaComision");
        }
        return html;
    }

    /**
     * Group-level step form at banner step 4 with the GUARDAR_PLANTILLA_GRUPO action; the button
     * is always Guardar and the closing notice is always shown, whatever ultimoPaso says.
     */
    public String getHTMLPlantillaGrupo(Long idPlant, String[] proxPasos, boolean ultimoPaso) throws Exception {
        String html = "";
        try {
            // Obtengo el objeto y preparo las acciones para guardar los permisos.
            PlantillaPermiso plantilla = null;
            plantilla = (PlantillaPermiso) persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso", idPlant);
            String accion = pagina.getParameter("AccionEfectuar");
            html += getHTMLPasosConfiguracion(accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0, 4);
            html += "<form  action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\" method=\"post\" name=\"editarPlantillaGrupo\" id=\"editarPlantillaGrupo\" >";
            html += valoresOcultosForm(proxPasos);
            html += "<label><b>" + escaparHtml(accion) + " Plantilla: </b>" + escaparHtml(plantilla.getNombre()) + "</label><br/>";
            html += "<h2>Recursos de Grupo</h2>";
            html += TagsHTML.inputHidden("AccionEfectuar", "", accion);
            html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.MOSTRAR_PLANTILLA);
            html += TagsHTML.inputHidden("Accion2", "", ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_GRUPO);
            html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO, "", idPlant.toString());

            html += getHTMLTablaPermisos(plantilla, "grupo");

            String[] idsAulasAfecta = pagina.getParameterValues(PARAMETROS_PAGINAS.SELECT_ALCANCE + "Aulas");
            String aulas = ".";
            if (idsAulasAfecta.length > 0) {
                aulas = " y se asignan los permisos al aula.";
            }
            html += "   <div style=\"clear:both\"></div>" + UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Al guardar se termina de configurar la plantilla" + aulas);
            html += "<center><input type=\"button\" onclick=\"" + enviarPlantilla(idPlant, false, false, 4) + "\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" value=\"Guardar\"></center>";
            html += "</form>";
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getHTMLPlantillaGrupo");
        }
        return html;
    }

    /**
     * Turns three request arrays into hidden inputs for the next post: the pending steps under
     * CONF_PLANTILLA_DE, the full step list under PASOS_PLANTILLA_AULA for banner numbering and
     * the thread, and the chosen classroom ids under SELECT_ALCANCE+"Aulas".
     */
    private String valoresOcultosForm(String[] proxPasos) throws Exception {
        String html = "";
        try {

            for (int i = 0; i < proxPasos.length; i++) {
                html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE, "", proxPasos[i]);
            }
            String[] pasos = pagina.getParameterValues(PARAMETROS_PAGINAS.PASOS_PLANTILLA_AULA);
            for (int i = 0; i < pasos.length; i++) {
                html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.PASOS_PLANTILLA_AULA, "", pasos[i]);
            }
            String[] idsAulasAfecta = pagina.getParameterValues(PARAMETROS_PAGINAS.SELECT_ALCANCE + "Aulas");
            for (int i = 0; i < idsAulasAfecta.length; i++) {
                html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.SELECT_ALCANCE + "Aulas", "", idsAulasAfecta[i]);
            }
            return html;
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "valoresOcultosForm");
        }
        return html;
    }

    /**
     * Name input pre-filled with the template's current name; the same parameter name is read as
     * nombre by the save methods.
     */
    private String getHTMLEditarNombre(PlantillaPermiso plantilla) {
        String html = "";

        html = UtilsGetHtmlResponsivo.getHTMLElementoForm(
                false, "",
                "",
                "Nombre de plantilla",
                PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO,
                TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO, "", plantilla.getNombre(), "", "255", "Ingrese nombre de la plantilla", false, "", false, false),
                false,
                false,
                "");

        return html;
    }

    /**
     * Empty input whose _dupl value is used as the name whenever a save takes the replica path.
     */
    private String getHTMLEditarNombreDuplicado() {
        String html = "";

        html = UtilsGetHtmlResponsivo.getHTMLElementoForm(
                false,
                "",
                "",
                "Nuevo nombre",
                PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO + "_dupl",
                TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO + "_dupl", "", "", "", "255", "Ingrese un nuevo nombre a la plantilla", false, "", false, false),
                false,
                false,
                "");

        return html;
    }

    /**
     * Builds the editable grid: one row per resource of the level and one column per user type of
     * the level. Indices tie it together: 3 resources and 2 user types give hidden
     * recurso_0..recurso_2 and tipoUsuario_0..tipoUsuario_1, counts recursos=3 and usuarios=2, and
     * selects from ValorPermiso_0-0 to ValorPermiso_2-1.
     */
    private String getHTMLTablaPermisos(PlantillaPermiso plantilla, String tipoAula) throws Exception {
        String html = "";
        try {

            Vector recursos = ctrlPlantillaPermiso.getRecursosNivel(tipoAula);
            Vector usuarios = ctrlPlantillaPermiso.getTiposUsuariosNivel(tipoAula);

            String html_th_tabla = new String();
            String html_hidden_usuarios = new String();
            String html_hidden_recursos = new String();
            int id = 0;

            for (int i = 0; i < usuarios.size(); i++) {
                TipoUsuario tipoUsuario = (TipoUsuario) usuarios.elementAt(i);
                // Preparo el encabezado de la columna de cada tipo de usuario
                html_th_tabla += "<th class=\"" + ctrlPlantillaPermiso.classSegunCategoriaTipoUsuario(tipoUsuario) + "\" >" + tipoUsuario.getNombreSingular() + "</th>\n";
                html_hidden_usuarios += TagsHTML.inputHidden("tipoUsuario_"
                        + id, "",
                        tipoUsuario.getId().toString());
                id++;

            }

            // En hidden para el controlador.
            html += TagsHTML.inputHidden("recursos", "", String.valueOf(recursos.size()));
            html += TagsHTML.inputHidden("usuarios", "", String.valueOf(usuarios.size()));
            html += html_hidden_usuarios;
            html += UtilsGetHtmlResponsivo.getHTMLAlertaDispositivoPC();

            html += "<br/>" + getHTMLEtiquetasCategoriasUsuarios();

            // SCRIPT TABLA
            html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaPermisosPlantilla", false, false, false, new String[]{}, 0, "", true, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");
            html += "<div style=\"max-width:100%;overflow:auto;\"  class='double-scroll' >";
            html += " <table class=\"" + ESTILOS_CSS.TABLA_NO_RESPONSIVA + "\" id=\"tablaPermisosPlantilla\" width='100%' >";
            html += "        <thead>";

            // ENCABEZADO
            html += "          <tr>";
            html += "            <th>Recursos</th>";
            html += html_th_tabla;
            html += "         </tr>";

            html += "      </thead>";
            // BODY
            html += "      <tbody>";

            // listado de recursos.
            for (int indRec = 0; indRec < recursos.size(); indRec++) {
                //Por cada recurso creo una fila en la tabla
                html += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>";
                Recurso recurso = (Recurso) recursos.elementAt(indRec);
                String tiporecurso = "";
                // When the resource has a type, its name is printed on a line above the resource
                // name.
                if (recurso.getTipoRecurso() != null) {
                    tiporecurso = recurso.getTipoRecurso().getNombre() + "<br/>";
                }
                html += "  <td>" + tiporecurso + recurso.getNombreMostrar() + "</td>\n";
                html_hidden_recursos += TagsHTML.inputHidden("recurso_"
                        + indRec, "",
                        recurso.getId().toString());

                for (int indUsr = 0; indUsr < usuarios.size(); indUsr++) {
                    // Por cada tipo de usuario se crea la celda con su select de permisos.
                    TipoUsuario tipoUsuario = (TipoUsuario) usuarios.elementAt(indUsr);

                    // Creo la celda solo si es válida para el tipo de recurso en el contexto del tipo de usuario
                    if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(recurso, tipoUsuario)) {
                        // Creo la celda con el valor que corresponde al recurso tipoUsuario según los items que ya se hayan guardado.
                        html += " <td nowrap>" + getHTMLSelectPermisos(plantilla.getId(), tipoAula, indUsr, indRec, tipoUsuario.getId(), recurso.getId()) + "</td>";
                    } else {
                        html += " <td >&nbsp;</td>";
                    }
                }
                html += "</tr>";
            }
            html += "    </tbody>";
            html += "    </table></div><br/><br/>";
            // The recurso_i hidden inputs are emitted after the table closes; only their names
            // matter to the save.
            html += html_hidden_recursos;
            html += " <br>";
            return html;
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getHTMLTablaPermisos");
        }
        return "";
    }

    /**
     * Builds one permission select: option 0 Seleccionar first, then every TipoPermiso,
     * preselecting the one stored in the template's ItemPlantillaPermiso for this level, resource
     * and user type if such an item exists.
     */
    private String getHTMLSelectPermisos(Long idPlantilla, String tipoAula, int indUsr, int indRec, Long idUsuario, Long idRecurso) throws Exception {
        try {
            //Obtengo los tipos de permisos que hay
            Vector permisos = ctrlPlantillaPermiso.getTipoPermisos();
            String html = new String();

            String htmlFinal = new String();

            // AGREGO LA OPCION DE SELECCIONAR
            html += "       <option value=\"0\" >Seleccionar</option>\n";

            ItemPlantillaPermiso permisoActual = null;
            boolean existeItem = false;

            Vector itemActualVector = new Vector<ItemPlantillaPermiso>();
            // The item is looked up by level, resource, user type and template; only the first
            // match is used.
            itemActualVector = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemPlantillaPermiso",
                    "nivel==\""
                    + tipoAula + "\" && "
                    + "recurso.id==" + idRecurso + " && "
                    + "tipoUsuario.id==" + idUsuario + " && "
                    + "plantillaPermiso.id==" + idPlantilla);
            if (itemActualVector != null && itemActualVector.size() > 0) {
                permisoActual = (ItemPlantillaPermiso) itemActualVector.elementAt(0);
                existeItem = true;
            }

            if (permisos != null) {
                // recorrer todos los permisos y generar html
                Enumeration enumeration = permisos.elements();
                while (enumeration.hasMoreElements()) {
                    TipoPermiso permiso = (TipoPermiso) enumeration.nextElement();

                    if (existeItem) {
                        if ((permisoActual.getTipoPermiso().getId()).compareTo(permiso.getId()) == 0) {
                            html += UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(), permiso.getDescripcion(), true);

                        } else {
                            html += UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(), permiso.getDescripcion(), false);
                        }
                    } else {
                        html += UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(), permiso.getDescripcion(), false);

                    }
                }
            }

            // Se agrega el select con las opciones generadas
            htmlFinal += TagsHTML.inputSelect("ValorPermiso_" // El nombre es del estilo ValorPermiso_Recurso-Usuario
                    + indRec + "-" + indUsr, "", "", "", "", "", false, "", false, html);

            return htmlFinal;
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getHTMLSelectPermisos");
        }
        return "";
    }

    /**
     * Builds the onclick JavaScript for a save button. The name array holds every template name
     * except idPlant's, escaped for single-quoted JS strings; org=true selects
     * guardarPlantillaOrg, paso 1 selects guardarPlantillaAula_1, any other paso
     * guardarPlantillaAula without the array.
     */
    public String enviarPlantilla(Long idPlant, boolean hayOrgs, boolean org, int paso) throws Exception {
        String retorno = "";
        try {
            Vector plantillas = ctrlPlantillaPermiso.obtenerPlantillas(null);
            String titulos = "[";
            for (int i = 0; i < plantillas.size(); i++) {
                PlantillaPermiso pl = (PlantillaPermiso) plantillas.elementAt(i);
                // When editing, the template's own name is left out of the array passed to the
                // client save script.
                if (idPlant != null) {
                    if (!pl.getId().equals(idPlant)) {
                        titulos += "'" + escaparCadenaJs(pl.getNombre()) + "',";
                    }
                } else {
                    titulos += "'" + escaparCadenaJs(pl.getNombre()) + "',";
                }
            }
            // Drops the trailing comma and closes the array: ['A','B', becomes ['A','B']; with no
            // names "[" becomes "]", which the next check turns into "[]".
            titulos = titulos.substring(0, titulos.length() - 1) + "]";
            if (titulos.length() == 1) {
                titulos = "[]";
            }
            if (org) {
                retorno = "guardarPlantillaOrg(this.form," + titulos + "," + hayOrgs + ");";
                return retorno;
            }
            if (paso == 1) {
                retorno = "guardarPlantillaAula_1(this.form," + titulos + "," + hayOrgs + ");";
                return retorno;
            } else {
                retorno = "guardarPlantillaAula(this.form);";
            }

        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "enviarPlantilla");
        }
        return retorno;
    }

    private static String escaparCadenaJs(String texto) {
        String s = String.valueOf(texto);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

	/**
	 * Saves an organization or campus template: chooses between keeping the posted id and using
	 * null with the _dupl name, writes the grid items into the result, then hands it and the
	 * affected organization ids to organizarPermisosOrganizaciones.
	 */
	public String agregarModificarPermisosPlantillaOrganizacion()
			throws Exception {
		try {
			String idPlant = pagina
					.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			String nombre = pagina
					.getParameter(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO);
			String nombreDuplicado = pagina
					.getParameter(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO
							+ "_dupl");
			String todasAulas = pagina
					.getParameter(PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS);
			String idsOrgsAfecta[] = pagina
					.getParameterValues(PARAMETROS_PAGINAS.SELECT_ALCANCE);
			String tipoPlantilla = pagina
					.getParameter(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO);
			PlantillaPermiso plantilla = null;

			// A new template gets the typed name and is created with the page's person and aula
			// ids.
			if (idPlant == null) {
				plantilla = ctrlPlantillaPermiso.crearPlantilla(idPlant,
						nombre, tipoPlantilla, pagina.getIdPersona(), pagina
								.getIdAula());
			} else {
				// No organization checked: on the campus page the id is kept only while no
				// organization uses the template; on an organization page only while exactly one
				// does, presumably the page's own. Otherwise the null-id path with the duplicate
				// name is taken.
				if (idsOrgsAfecta.length == 0) {
					if (pagina instanceof PaginaCampus) {
						Vector orgsUsan = persistencia
								.getObjectosPorClaseYFiltro(
										"persistencia.dominio.Organizacion",
										"plantillaPermiso.id=="
												+ Long.valueOf(idPlant));

						if (orgsUsan.size() == 0) {
							plantilla = ctrlPlantillaPermiso.crearPlantilla(
									idPlant, nombre, tipoPlantilla, pagina
											.getIdPersona(), pagina.getIdAula());
						} else {
							plantilla = ctrlPlantillaPermiso.crearPlantilla(
									null, nombreDuplicado, tipoPlantilla,
									pagina.getIdPersona(), pagina.getIdAula());
						}
					} else {
						Vector orgsUsan = persistencia
								.getObjectosPorClaseYFiltro(
										"persistencia.dominio.Organizacion",
										"plantillaPermiso.id=="
												+ Long.valueOf(idPlant));

						if (orgsUsan.size() == 1) {
							plantilla = ctrlPlantillaPermiso.crearPlantilla(
									idPlant, nombre, tipoPlantilla, pagina
											.getIdPersona(), pagina.getIdAula());
						} else {
							plantilla = ctrlPlantillaPermiso.crearPlantilla(
									null, nombreDuplicado, tipoPlantilla,
									pagina.getIdPersona(), pagina.getIdAula());
						}
					}
				} else {
					// Some organizations checked: keeping Todas checked keeps the same template;
					// any partial selection takes the null-id path with the duplicate name.
					if (todasAulas != null
							&& todasAulas.compareTo("todas") == 0) {
						plantilla = ctrlPlantillaPermiso.crearPlantilla(
								idPlant, nombre, tipoPlantilla, pagina
										.getIdPersona(), pagina.getIdAula());
					} else {
						plantilla = ctrlPlantillaPermiso.crearPlantilla(null,
								nombreDuplicado, tipoPlantilla, pagina
										.getIdPersona(), pagina.getIdAula());
					}
				}
			}

			// Grid items are written into the chosen template before it is passed on to organize
			// the organizations' permissions.
			agregarModificarItemsPlantilla(plantilla, tipoPlantilla);
			
			// On an organization page the affected list is forced to the page's own organization,
			// whatever scope was posted.
			if (pagina instanceof PaginaCarrera) {
				idsOrgsAfecta = new String[1];
				idsOrgsAfecta[0] = pagina.getIdAula().toString();
			}
			
			ctrlPlantillaPermiso.organizarPermisosOrganizaciones(plantilla,
					idsOrgsAfecta, tipoPlantilla);
			return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
			"agregarModificarPermisosPlantillaOrganizacion");
			return "";
		}
	}

	/**
	 * Step-1 save of the aula flow: picks the template by the same keep-or-duplicate rules and
	 * returns its id for the following steps, or null when the handler returns after a failure.
	 * Every duplicate gets the original's items through copiarPermisos, so later steps start from
	 * the original's permissions.
	 */
	public Long agregarModificarPlantillaAulaConfInicial() throws Exception {
		try {
			String idPlant = pagina
					.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			String nombre = pagina
					.getParameter(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO);
			String nombreDuplicado = pagina
					.getParameter(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO
							+ "_dupl");
			String todasAulas = pagina
					.getParameter(PARAMETROS_PAGINAS.SELECT_ALCANCE_TODAS);
			String idsAulaAfecta[] = pagina
					.getParameterValues(PARAMETROS_PAGINAS.SELECT_ALCANCE
							+ "Aulas");
			PlantillaPermiso plantilla = null;

			if (idPlant == null) {
				plantilla = ctrlPlantillaPermiso.crearPlantilla(idPlant,
						nombre, "aula", pagina
								.getIdPersona(), pagina.getIdAula());
			} else {
				// No classroom checked: the template is kept only when no course uses it;
				// otherwise a duplicate named with the _dupl field is created and filled from the
				// original.
				if (idsAulaAfecta.length == 0) {
					Vector aulasUsan = persistencia.getObjectosPorClaseYFiltro(
							"persistencia.dominio.Curso",
							"plantillaPermiso.id==" + Long.valueOf(idPlant));
					if (aulasUsan.size() == 0) {
						plantilla = ctrlPlantillaPermiso.crearPlantilla(
								idPlant, nombre, "aula", pagina.getIdPersona(),
								pagina.getIdAula());
					} else {
						plantilla = ctrlPlantillaPermiso.crearPlantilla(null,
								nombreDuplicado, "aula", pagina.getIdPersona(),
								pagina.getIdAula());
						ctrlPlantillaPermiso.copiarPermisos(idPlant, plantilla);
					}
				} else {
					if (todasAulas != null
							&& todasAulas.compareTo("todas") == 0) {
						// Todas on the campus page keeps the template; on an organization page it
						// is kept only when no course of another organization uses it, which
						// matches the read-only name the step-1 form shows in that case.
						if (pagina instanceof PaginaCampus) {
							plantilla = ctrlPlantillaPermiso.crearPlantilla(
									idPlant, nombre, "aula", pagina
											.getIdPersona(), pagina.getIdAula());
						} else if (pagina instanceof PaginaCarrera) {
							Vector aulasUsan = persistencia
									.getObjectosPorClaseYFiltro(
											"persistencia.dominio.Curso",
											"plantillaPermiso.id=="
													+ Long.valueOf(idPlant)
													+ " && aulaCompuesta.id!="
													+ pagina.getIdAula());

							if (aulasUsan.size() == 0) {
								plantilla = ctrlPlantillaPermiso
										.crearPlantilla(idPlant, nombre,
												"aula", pagina.getIdPersona(),
												pagina.getIdAula());
							} else {
								plantilla = ctrlPlantillaPermiso
										.crearPlantilla(null, nombreDuplicado,
												"aula", pagina.getIdPersona(),
												pagina.getIdAula());
								ctrlPlantillaPermiso.copiarPermisos(idPlant,
										plantilla);
							}
						}
					} else {
						plantilla = ctrlPlantillaPermiso.crearPlantilla(null,
								nombreDuplicado, "aula", pagina.getIdPersona(),
								pagina.getIdAula());
						ctrlPlantillaPermiso.copiarPermisos(idPlant, plantilla);
					}
				}
			}

			return plantilla.getId();

		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
			"agregarModificarPlantillaAulaConfInicial");
			return null;
		}

	}

	/**
	 * Aula-step save: loads the template by the posted id, writes the posted grid at level aula
	 * and returns the id; agregarPlantillaComision and agregarPlantillaGrupo below do the same for
	 * their levels.
	 */
	public Long agregarPlantillaAula() throws Exception {
		try {
			String idPlant = pagina
					.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			PlantillaPermiso plantilla = ctrlPlantillaPermiso
					.getPlantilla(idPlant);
			agregarModificarItemsPlantilla(plantilla, "aula");

			return plantilla.getId();
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
			"agregarPlantillaAula");
			return null;
		}
	}

	public Long agregarPlantillaComision() throws Exception {
		try {
			String idPlant = pagina
					.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			PlantillaPermiso plantilla = ctrlPlantillaPermiso
					.getPlantilla(idPlant);
			agregarModificarItemsPlantilla(plantilla, "comision");

			return plantilla.getId();
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
			"agregarPlantillaComision");
			return null;
		}
	}

	public Long agregarPlantillaGrupo() throws Exception {
		try {
			String idPlant = pagina
					.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			PlantillaPermiso plantilla = ctrlPlantillaPermiso
					.getPlantilla(idPlant);
			agregarModificarItemsPlantilla(plantilla, "grupo");

			return plantilla.getId();
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
			"agregarPlantillaGrupo");
			return null;
		}
	}

	/**
	 * Decodes the grid posted by getHTMLTablaPermisos and stores one item per enabled resource and
	 * user type pair through agregarModificarItemPermiso with the given level. Each cell runs in
	 * its own try, so a failing cell only prints its stack trace and the loop continues.
	 */
	private void agregarModificarItemsPlantilla(PlantillaPermiso plantilla,
			String tipo) throws Exception {
		try {
			String recursos = pagina.getParameter("recursos");
			String usuarios = pagina.getParameter("usuarios");
			Long tipoUsuarioActualLong = null, permisoAulaActualLong = null, recursoActualLong = null;
			TipoUsuario tipoUsuario = null;
			Recurso recurso = null;
			TipoPermiso tipoPermiso = null;
			int cantidadRecursos = 0, cantidadUsuarios = 0;

			if (recursos != null) {
				// The counts come from the hidden recursos and usuarios fields; a missing one
				// leaves its count at 0 and nothing is saved, while a non-numeric one ends the
				// method in the outer handler.
				cantidadRecursos = Integer.parseInt(recursos);
			}

			if (usuarios != null) {
				cantidadUsuarios = Integer.parseInt(usuarios);
			}

			for (int indRec = 0; indRec < cantidadRecursos; indRec++) {
				for (int indUsr = 0; indUsr < cantidadUsuarios; indUsr++) {
					// Names rebuilt from the same indices the grid used: cell ValorPermiso_2-1
					// pairs recurso_2 with tipoUsuario_1.
					String permisoAulaActual = pagina.getParameter("ValorPermiso_" + indRec + "-" + indUsr);
					String tipoUsuarioActual = pagina.getParameter("tipoUsuario_" + indUsr);
					String recursoActual = pagina.getParameter("recurso_" + indRec);

					try {
						if (recursoActual != null && recursoActual.compareTo("") != 0) {
							recursoActualLong = Long.decode(recursoActual);
						}

						if (permisoAulaActual != null && permisoAulaActual.compareTo("") != 0) {
							permisoAulaActualLong = Long.decode(permisoAulaActual);

							// A value of "0" stands for the "none" permission type
							if (permisoAulaActual.compareTo("0") == 0) {
								// The first TipoPermiso whose description equals NINGUNO supplies
								// the id, so leaving a select on Seleccionar stores the none
								// permission.
								TipoPermiso tipoPermisoNinguno = (TipoPermiso) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoPermiso", "descripcion==\"" + TIPO_PERMISOS.NINGUNO + "\" ").elementAt(0);
								permisoAulaActualLong = tipoPermisoNinguno.getId();
							}
						}

						if (tipoUsuarioActual != null && tipoUsuarioActual.compareTo("") != 0) {
							tipoUsuarioActualLong = Long.decode(tipoUsuarioActual);
						}

						recurso = (Recurso) persistencia.getObjectoPorId("persistencia.dominio.Recurso", recursoActualLong);

						tipoPermiso = (TipoPermiso) persistencia.getObjectoPorId("persistencia.dominio.TipoPermiso", permisoAulaActualLong);
						tipoUsuario = (TipoUsuario) persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", tipoUsuarioActualLong);

						// The same enablement check used when drawing the grid keeps blank cells
						// from producing items.
						if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(recurso, tipoUsuario)) {
							ctrlPlantillaPermiso.agregarModificarItemPermiso(
									plantilla, recurso, tipoUsuario, tipo,
									tipoPermiso);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception ex) {
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java",
			"agregarModificarItemsPlantilla");
		}
	}

	
	
/*
 * Builds the HTML for the screen that manages classroom permission templates,
 * including the template and organization selectors and the step banner for
 * bulk permission editing.
 */
	public String generarHTMLGestionPlantillasAulas() throws Exception
	{
		// Builds the screen that moves classrooms between aula templates: a search by current
		// template and organization, a table of matching classrooms with checkboxes, a destination
		// template select and an Aceptar submit that posts Accion2=ACEPTAR.
		String html= "";
		try 
		{
			ControlOrganizacion controlOrganizacion=new ControlOrganizacion(persistencia);
			Vector aulas=null;
			
			html+= " <div>\n";
			html+= "  <form method=\"post\" name=\""+TIPO_DE_FORMULARIO.GESTION_AULAS+"\" id=\""+TIPO_DE_FORMULARIO.GESTION_AULAS+"\"  action=\""+pagina.getVistaContenido().getPathNombrePagina()+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.ACEPTAR+"\"  onsubmit=\"return realizaSubmitCambioPlantillaAula();\" >\n";
			
			// Obtengo Datos de consulta para el filtro.
			String idPlantActual=pagina.getParameter("comboPlantillaActualAula");
			Long idAulaActual= null;
			Long	idPlant=null;
			// Empty or "0" means no template filter; "0" is the value of the Sin Plantilla option
			// produced by getHTMLSelectPlantillas.
			if(idPlantActual!=null && idPlantActual.compareTo("")!=0 && idPlantActual.compareTo("0")!=0)	idPlant=new Long(idPlantActual);
			
			String idFac=pagina.getParameter("idOrganizacion");
			Long idFacultad= null;
			if(idFac!=null && idFac.compareTo("")!=0 && idFac.compareTo("0")!=0)	idFacultad=new Long(idFac);
			
			// On an organization page both the organization filter and the template-list scope are
			// the page's own id, and the organization select is not rendered.
			if(pagina instanceof PaginaCarrera)
			{
				idAulaActual=pagina.getIdAula();
				idFacultad=pagina.getIdAula();
			}
			
			// Verifico si se acepto el cambio de plantilla
			boolean mostrarPasaje = false;
			String[] aulasSeleccionadas = null;
			String accion= pagina.getParameter("Accion2");
			// After a change is accepted the list is reloaded for the destination template, and
			// the classrooms just moved are highlighted green using the posted checkbox ids.
			if(accion != null && accion.compareTo(ACCIONES_A_REALIZAR.ACEPTAR)==0){
				mostrarPasaje = true;
				aulasSeleccionadas=pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELECCION_AULA);
				String nuevaPlantilla=pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"_PASAR");
				idPlant = new Long(nuevaPlantilla);
			}
			
			
			aulas= controlOrganizacion.getAulasOrganizacionConPlantilla(idPlant, idFacultad);
			
			html += "  <script type=\"text/javascript\" src=\""+pagina.getPathRaiz()+"js/grupo/comun_formulario.js?version="+DATOS_GENERALES.VERSION_SISTEMA+"\"></script> \n";
			html +="  <fieldset>";
			html += "  <legend> Busqueda de aulas </legend>";
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"", "","Aulas con Plantilla: ", "comboPlantillaActualAula", getHTMLSelectPlantillas("comboPlantillaActualAula",idPlant,true,idAulaActual), false, false, "");
			if( (pagina instanceof PaginaCarrera) == false)	html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"", "","Organización: ", "idOrganizacion", getHTMLSelectOrganizacion("idOrganizacion",idFacultad), false, false, "");
			html += " <center><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" type=\"button\" name=\"Buscar\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"gestion_plantillas_aulas.jsp?"+getHTMLReferenciasParametros()+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CONSULTAR+"',this.form);\" value=\"Buscar\"></center>";
			html += "  </fieldset>";
			html += "  <br/>";
			html += "  <script type=\"text/javascript\" src=\""+pagina.getPathRaiz()+"js/controles_secretaria.js\"></script> \n";
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaaulas", false, false, false, new String[]{} , 0, "", true, true, false, pagina.getPathRaiz(), false, false, true, true, true, false, false, "", false, "", false, "");
			html += "    <table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"tablaaulas\" width=\"100%\" > \n";		
			// Cabezera
			html += "  <thead>\n";
			html += "     <tr>\n";
			html += "      <th>N&ordm;</th> <th>Tipo</th> <th>Nombre del Aula</th> <th>Organización</th> <th>Plantilla</th> <th>&nbsp;</th>\n";
			html += "     </tr>\n";
			html += "  </thead>\n";
			// Datos.
			html += "  <tbody>\n";
			Enumeration enumeration= aulas.elements();
			int cont=1;
			while (enumeration.hasMoreElements()) 
			{
				Aula aula = (Aula)enumeration.nextElement();
				// Each listed Aula is cast to Curso to read its access type and template, so the
				// controller's result is expected to hold courses.
				Curso curso = (Curso)aula;
				String publico="-";
				if(curso.getTipoAcceso()!=null && curso.getTipoAcceso().compareTo(TIPO_ACCESO_AULA.PUBLICO)==0)	 
					publico=TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.HERR_AULAS_PUBLICAS,1,"","Aula Pública","") ;
				String org="";
				if(aula.getAulaCompuesta()!=null)	org=aula.getAulaCompuesta().getNombre();
				// The campus organization is shown as Area Central.
				if(org.compareTo(TIPO_AULAS.CAMPUS)==0)		org="Area Central";
				
				// Ver si se marco el aula
				String estilo="";
				if(mostrarPasaje)
				{
					// The search stops at the first posted id equal to this classroom's id.
					for(int k=0; k < aulasSeleccionadas.length && estilo.length()==0; k++)
					{
						String idsSelect=aulasSeleccionadas[k];
						if(idsSelect.compareTo(aula.getId().toString())==0)	estilo=ESTILOS_CSS.FILA_TABLA_VERDE;
					}
				}
				
				// Estilo por Defecto.
				if(estilo.length()==0)	estilo=ESTILOS_CSS.FILA_TABLA_DEFECTO;
				
				// Plantilla
				String nombrePlantilla="Sin Plantilla";
				if(curso.getPlantillaPermiso()!=null)	nombrePlantilla=curso.getPlantillaPermiso().getNombre();
				// Cargo datos en la tabla.
				html += "     <tr class=\""+estilo+"\" >\n";
				html += "        <td>"+cont+"</td><td>"+publico+"</td><td>"+escaparHtml(aula.getNombre())+"</td><td>"+escaparHtml(org)+"</td><td>"+escaparHtml(nombrePlantilla)+" </td>\n";
				// Checkbox values are classroom ids read back both by acentarCambioDePlantilla and
				// by the highlighting above.
				html += "        <td> <input name=\""+PARAMETROS_PAGINAS.CHECKBOX_SELECCION_AULA+"\" type=\"checkbox\" value=\""+aula.getId()+"\" > </td>\n";
				html += "     </tr>\n";	
				cont++;
			}		
			html += "  </tbody>\n";			
			html +="  </table><br/>\n";

			// Seleccion de la plantilla destino.
			html +="  <fieldset>";
			html += "  <legend> Plantilla destino </legend>";
			// The destination select has no Sin Plantilla option, only "-" Seleccione followed by
			// the templates.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"", "","Pasar a plantilla: ", PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"_PASAR", getHTMLSelectPlantillas(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"_PASAR",null,false,idAulaActual), false, false, "");
			html += "  <br/>";
			html +="  </fieldset>";
			html +="  <br/>";
			html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(" <input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+getHTMLReferenciasParametros()+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\"Volver\">", "<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" type=\"submit\" name=\"Guardar\" value=\"Aceptar\">");

			html+= "  </form>\n";
			html+= " </div>\n";
		
			
		} catch (Exception ex) {
			Utils.generarExcepcion(ex,getClass().getSimpleName()+".java", "generarHTMLGestionPlantillasAulas");
		}
		return html;
	}

	
	/**
	 * Builds a template select from obtenerPlantillasDeAula(idOrg). The first option is "0" Sin
	 * Plantilla when sinPlantilla is true, else "-" Seleccione; it is selected when valorParam is
	 * null, otherwise the template whose id equals valorParam is.
	 */
	public String getHTMLSelectPlantillas(String parametro, Long valorParam, boolean sinPlantilla, Long idOrg) throws Exception
	{
		String html = "";
		try {
			Vector plantillas = ctrlPlantillaPermiso.obtenerPlantillasDeAula(idOrg);
			String opciones="";

			// Opcion por defecto.
			if(sinPlantilla)
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("0", "Sin Plantilla", valorParam == null);
			else
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("-", "Seleccione", valorParam == null);
			
			// Opciones de las plantillas.
			for(int i=0; i<plantillas.size();i++)
			{
				PlantillaPermiso pl=(PlantillaPermiso)plantillas.elementAt(i);
				opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(pl.getId().toString(), pl.getNombre(), valorParam != null && valorParam.equals(pl.getId()));
			}
			html += TagsHTML.inputSelect(parametro, "", "", "", "", "", false, "", false, opciones);
		} catch (Exception ex) {
			Utils.generarExcepcion(ex,getClass().getSimpleName()+".java", "getHTMLSelectPlantillas");
		}
		return html;
	}

	
	/**
	 * Builds the organization filter: Todas (value 0, selected for null or 0), the campus
	 * organization labelled AREA_CENTRAL, then each TipoOrganizacion in ascending orden as an
	 * option built with the first flag false, followed by its organizations with the flag true,
	 * skipping those in state ELIMINADO.
	 */
	public String getHTMLSelectOrganizacion(String parametro, Long valorParam) throws Exception
	{
		String html = "";
		try {
			String opciones = UtilsGenerarHtml.genererarHtmlOpcionSelect("0", "Todas", valorParam == null || valorParam.equals(new Long("0")));
			
			ControlAulasCambioOrganizacion controlAulasCambioOrganizacion= new ControlAulasCambioOrganizacion(persistencia);
			
			// Area Central.
			Aula aulaCampus=(Aula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "nombre==\""+TIPO_AULAS.CAMPUS+"\"").elementAt(0);
			opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(aulaCampus.getId().toString(), TIPO_AULAS.AREA_CENTRAL, valorParam != null && valorParam.equals(aulaCampus.getId()));
			
			Vector tiposOrgs=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending","");
			for(int i=0; i <tiposOrgs.size() ; i++)
			{
				TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);
				opciones+= UtilsGenerarHtml.genererarHtmlOpcionSelectHabilitada(false,tipoOrg.getId().toString(), tipoOrg.getNombre(), false)+"\n";
			
				Vector listadoFacultades=controlAulasCambioOrganizacion.obtenerFacultadesDeTipoOrganizacion(tipoOrg.getId());
				for(int j=0; j < listadoFacultades.size(); j++)
				{
					Organizacion fac=(Organizacion)listadoFacultades.elementAt(j);
					if(fac.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.ELIMINADO)!=0)
					opciones += UtilsGenerarHtml.genererarHtmlOpcionSelectHabilitada(true,fac.getId().toString(), fac.getNombre(), valorParam != null && valorParam.equals(fac.getId()));
				}
			}

			
	
			html += TagsHTML.inputSelect(parametro,"", "", "", "", "", true, "", false, opciones);
		
		} catch (Exception ex) {
			Utils.generarExcepcion(ex,getClass().getSimpleName()+".java", "getHTMLSelectOrganizacion");
		}
		return html;
	}

	
	/**
	 * Asienta el cambio de plantillas del listado de aulas.
	 */
	public String acentarCambioDePlantilla() throws Exception
	{
		try{

			String[] aulasSeleccionadas=pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_SELECCION_AULA);
			return ctrlPlantillaPermiso.cambiarDePlantillaAulas( pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO+"_PASAR"), aulasSeleccionadas, pagina);
		
		
		}catch(Exception ex){
			Utils.generarExcepcion(ex,getClass().getSimpleName()+".java", "acentarCambioDePlantilla");
		}
		return "";
	}

	
	
	
	/**
	 * Codifica texto plano para mostrarlo dentro de HTML.
	 */
	private static String escaparHtml(String texto)
	{
		// Escapes the five HTML-special characters, so a<b & "c" becomes a&lt;b &amp;
		// &quot;c&quot;; null becomes the empty string.
		if(texto==null)	return "";
		StringBuilder sb=new StringBuilder(texto.length());
		for(int i=0; i<texto.length(); i++)
		{
			char c=texto.charAt(i);
			switch(c)
			{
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

	
	/**
	 * HTML para pasar referencias
	 */
	protected String getHTMLReferenciasParametros() 
	{
		// The millisecond timestamp makes every generated URL distinct.
		String html= "";
		html= "REFRESH="+ new Long(new Date().getTime());
		return html;
	}

	
	/**
	 * Barra que muestra los pasos.
	 */
	private String pasosEdicionMultiple(int i)
	{
		// Three-card banner for multi-edit; i picks the green card (1 configure, 2 permissions, 3
		// saved data).
		String html="";
		 html+=" <div>\n";
		 	html+="  <div style=\"width:33%;display: inline-block;\" >\n";
				html+="     <p style=\"overflow: hidden;\"  ><b>1. Configurar Edición</b></p>";
				html+="     <p id=\"textoPaso1\" style=\"overflow: hidden;color:"+(i==1 ? "#008000":"#000000")+";\">Indique información básica para efectuar la edición de los permisos."+"</p>";
		 	html+="   </div>\n";
		 	html+="  <div style=\"width:33%;display: inline-block;\" >\n";
				html+="     <p style=\"overflow: hidden;\"><b>2. Configurar Permisos</b></p>";
				html+="     <p style=\"overflow: hidden;color:"+(i==2 ? "#008000":"#000000")+";\">Edite los permisos para las herramientas seleccionadas.</p>";
		 	html+="   </div>\n";
		 	html+="  <div style=\"width:33%;display: inline-block;\" >\n";
				html+="     <p style=\"overflow: hidden;\"><b>3. Datos Guardados</b></p>";
				html+="     <p style=\"overflow: hidden;color:"+(i==3 ? "#008000":"#000000")+";\">Brinda información respecto a los datos guardados.</p>";
			html+="   </div>\n";
		html+=TagsHTML.linea()+"<br/>\n";
		
		return html;
	}

    /**
     * -------------------------------------------------------------------------
     * ------------------------- EDICION MULTIPLE ------------------------------
     */
    //-------------------------------------------------------------------------
    // -- EDICION MULTIPLES --

    /**
     * Generar el codigo html para mostrar una plantilla donde se ingresan los
     * datos de configuracion general de las plantillas a editar
     * @return
     * @throws Exception
     */
    public String getHTMLEdicionMultipleConfiguracionGeneral() throws Exception {
        // Step 1 of multi-edit: asks for the template type, an optional origin template, the tools
        // to edit per level and where to propagate changes, then posts to PASO=ConfigurarPermisos
        // after verificarEdicionMultiplesPlantillas approves.
        String html = "";
        try {
            // paso 1
            html += pasosEdicionMultiple(1);

            // preguntar de que tipo son las plantillas
            String tipoPlant = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO);

            // construyo el formulario para seleccionar las configuraciones de la plantillas a editar
            html += "<form action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "&"
                    + PARAMETROS_PAGINAS.PASO + "=ConfigurarPermisos\" method=\"post\" "
                    + "name=\"editarMultiplesPlantillas\" id=\"editarMultiplesPlantillas\" onSubmit=\"return verificarEdicionMultiplesPlantillas()\" >";
            // Any non-null type parameter becomes a hidden "aula"; the listing only sends it from
            // an organization view, and there its value is aula.
            if (tipoPlant != null) {
                // ya se sabe el tipo de plantilla!
                html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO, "", "aula");
            } else {
                // construir el select con los tipos de plantillas
                // codigo html utilizando los tipo aulas existentes
                String paginaAjax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"
                        + "ajaxInvocadoPor" + "=SecretariaCampus&"
                        + "ajaxSubseccion" + "=PlantillasPermisos&"
                        + "ajaxAccion" + "=ActualizarConfigTipoPlantilla";
                html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Seleccione tipo de plantilla: ",
                        PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO,
                        TagsHTML.inputSelect(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO, "", "",
                        "actualizarConfiguracionPlantilla('" + paginaAjax + "');", "", "", true, "", false,
                        UtilsGenerarHtml.genererarHtmlOpcionSelect("aula", "Aula", true)
                        + UtilsGenerarHtml.genererarHtmlOpcionSelect("organizacion", "Organización", false)
                        + UtilsGenerarHtml.genererarHtmlOpcionSelect("campus", "Campus", false)), false, false, "");
                // Without a posted type the select starts on Aula, so the configuration below is
                // built for aula until the select's change handler runs with the AJAX URL.
                tipoPlant = "aula";
            }
            //----------------------------- DATOS DE LA PLANTILLA ORIGEN --------------------------------
            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Datos: ", PARAMETROS_PAGINAS.CON_PLANTILLA_ORIGEN,
                    TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CON_PLANTILLA_ORIGEN,
                    "", "si", "", "mostrarPlantillaOrigen();", "", "", false, "",
                    false, "Trabajar con datos de una plantilla origen"), false, false, "");

            // construir un div con id="configTipoPlantilla" y llamar a la funcion para propagar el tipo de plantilla
            html += actualizarConfiguracionEdicionMultiple(tipoPlant);

            // Construir el form con el boton para continuar
            html += "<center><input type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" value=\"Continuar\">";
            html += "</center>";

            // cerrar el formualrio
            html += "</form>";

        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getHTMLEdicionMultipleConfiguracionGeneral");
        }
        return html;
    }

    /**
     * Generar el codigo html para mostrar una plantilla donde se ingresan los
     * datos de configuracion general de las plantillas a editar
     *
     * @param tipoPlant
     * @return
     * @throws Exception
     */
    public String actualizarConfiguracionEdicionMultiple(String tipoPlant) throws Exception {
        // Builds the configTipoPlantilla block for a template type: the origin-template select,
        // tool checkboxes grouped by level and the radios choosing between propagating to
        // templates or to classrooms. On an organization page both lists are narrowed to that
        // organization.
        String html = "";
        try {
            Long idOrg = null;
            if (pagina instanceof PaginaCarrera) {
                idOrg = pagina.getIdAula();
            }

            Vector plantillas = ctrlPlantillaPermiso.obtenerPlantillasTipo(tipoPlant, idOrg);
            //-------------------- INICIO DEL DIV configTipoPlantilla ------------------
            html += "<div id=\"configTipoPlantilla\" >\n";
            // preguntar si se trabaja con los datos de una plantilla origen
            String displayPlOrigen = "none";
            String conPlOrigen = pagina.getParameter(PARAMETROS_PAGINAS.CON_PLANTILLA_ORIGEN);
            // The origin select is visible only when the CON_PLANTILLA_ORIGEN checkbox was already
            // posted.
            if (conPlOrigen != null) {
                displayPlOrigen = "block";
            }
            // inicio div selectPlantOrigen
            html += "<div id=\"selectPlantOrigen\" style=\"display:" + displayPlOrigen + "\">";
            // calcular el select de las plantillas origen
            String opciones = UtilsGenerarHtml.genererarHtmlOpcionSelect("-", "Seleccione", true);
            for (int i = 0; i < plantillas.size(); i++) {
                PlantillaPermiso plant = (PlantillaPermiso) plantillas.elementAt(i);
                opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(plant.getId().toString(), plant.getNombre(), false);
            }
            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Seleccione plantilla origen: ",
                    PARAMETROS_PAGINAS.ID_PLANTILLA_ORIGEN,
                    TagsHTML.inputSelect(PARAMETROS_PAGINAS.ID_PLANTILLA_ORIGEN, "", "", "", "", "", false, "", false,
                    opciones), false, false, "");

            // fin div selectPlantOrigen
            html += "</div><br/>\n";

            // -------------- CONTENIDO DEL DIV ----------------------------
            html += "<label><b>Opciones a editar: </b></label><br/>\n";

            // Recuperar las herramientas para las aulas
            Vector herramsNivel = ctrlPlantillaPermiso.obtenerHerramientas(tipoPlant);
            String htmlHerrams = "";
            String htmlHerramsCom = "";
            String htmlHerramsGrupo = "";
            for (int i = 0; i < herramsNivel.size(); i++) {
                TipoRecurso tipoRec = (TipoRecurso) herramsNivel.elementAt(i);
                // For aula templates a tool type is listed under group when it has group
                // permissions or group resources, only under commission when it is
                // commission-only, and under both aula and commission otherwise; for organization
                // and campus every tool goes to the single aula column.
                if (tipoPlant.compareTo("aula") == 0) {
                    if (tipoRec.isPermisosGrupo() || tipoRec.isRecursosGrupo()) {
                        htmlHerramsGrupo += TagsHTML.inputCheckbox("herramsGrupo", "checksGpo", tipoRec.getId().toString(), "checksGpo",
                                "", "", "", false, "", false, tipoRec.getNombre());
                    }
                    if (tipoRec.isSoloComision()) {
                        htmlHerramsCom += TagsHTML.inputCheckbox("herramsComision", "checksCom", tipoRec.getId().toString(), "checksCom",
                                "", "", "", false, "", false, tipoRec.getNombre());
                    } else {
                        htmlHerramsCom += TagsHTML.inputCheckbox("herramsComision", "checksCom", tipoRec.getId().toString(), "checksCom",
                                "", "", "", false, "", false, tipoRec.getNombre());
                        htmlHerrams += TagsHTML.inputCheckbox("herramsAula", "checksAula", tipoRec.getId().toString(), "checksAula",
                                "", "", "", false, "", false, tipoRec.getNombre());
                    }
                } else {
                    // tipo de plantilla para organizacion o campus
                    htmlHerrams += TagsHTML.inputCheckbox("herramsAula", "checksAula", tipoRec.getId().toString(), "checksAula",
                            "", "", "", false, "", false, tipoRec.getNombre());
                }
            }
            String col1 = "";
            String col2 = "";
            String col3 = "";
            if (htmlHerrams.length() > 0) {
                // Select-all wiring is emitted only for columns that have tools, each bound to its
                // column's checkbox class.
                html += UtilsHTML.seleccionarCheckbox("checksSeleccionarTodosAula", "checksAula");
                col1 += "  <fieldset>";
                String tipoAula = tipoPlant.compareTo("organizacion") == 0 ? "organización" : tipoPlant;
                col1 += "  <legend> Herramientas de " + tipoAula + " </legend>";
                col1 += TagsHTML.inputCheckbox("checksSeleccionarTodosAula", "", "", "checksSeleccionarTodosAula",
                        "", "", "", false, "background:#aed6f1", false, "Todas");
                col1 += htmlHerrams;
                col1 += "  </fieldset>";
            }
            if (htmlHerramsCom.length() > 0) {
                html += UtilsHTML.seleccionarCheckbox("checksSeleccionarTodosCom", "checksCom");
                col2 += "  <fieldset>";
                col2 += "  <legend> Herramientas de comisión </legend>";
                col2 += TagsHTML.inputCheckbox("checksSeleccionarTodosCom", "", "", "checksSeleccionarTodosCom",
                        "", "", "", false, "background:#aed6f1", false, "Todas");
                col2 += htmlHerramsCom;
                col2 += "  </fieldset>";
            }
            if (htmlHerramsGrupo.length() > 0) {
                html += UtilsHTML.seleccionarCheckbox("checksSeleccionarTodosGpo", "checksGpo");
                col3 += "  <fieldset>";
                col3 += "  <legend> Herramientas de grupo </legend>";
                col3 += TagsHTML.inputCheckbox("checksSeleccionarTodosGpo", "", "", "checksSeleccionarTodosGpo",
                        "", "", "", false, "background:#aed6f1", false, "Todas");
                col3 += htmlHerramsGrupo;
                col3 += "  </fieldset>";
            }
            html += UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(col1, col2, col3);

            html += "<br/>";

            // Agregar las opciones para seleccionar plantillas e Aulas del mismo tipo
            String divOcultoPlantillas = "  <div id=\"seleccionPlantilla\" style=\"display:block\">\n";
            String opciones2 = "";
            for (int i = 0; i < plantillas.size(); i++) {
                PlantillaPermiso plant = (PlantillaPermiso) plantillas.elementAt(i);
                opciones2 += "       <option title=\"" + escaparHtml(plant.getNombre()) + "\" value=\"" + plant.getId() + "\"><font size=\"4\">" + escaparHtml(plant.getNombre()) + "</font></option>\n";
            }
            divOcultoPlantillas += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Seleccione plantilla: ",
                    PARAMETROS_PAGINAS.IDS_PLANTILLAS_DESTINO,
                    TagsHTML.inputSelectMultiple(PARAMETROS_PAGINAS.IDS_PLANTILLAS_DESTINO, "", "", "", "", "", false, "", false,
                    opciones2), false, false, "");
            divOcultoPlantillas += "  </div>";

            String divOcultoAulas = "  <div id=\"seleccionAula\" style=\"display:none\">\n";
            divOcultoAulas += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
                    "Seleccione " + (tipoPlant.compareTo("organizacion") == 0 ? "organización" : tipoPlant) + ": ",
                    PARAMETROS_PAGINAS.IDS_AULAS,
                    TagsHTML.inputSelectMultiple(PARAMETROS_PAGINAS.IDS_AULAS, "", "", "", "", "", false, "", false,
                    getOpcionesAulas(tipoPlant, idOrg)), false, false, "");
            divOcultoAulas += "    </div>";

            // propagar en aulas o plantillas
            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Propagar Cambios en: ", PARAMETROS_PAGINAS.PROPAGAR_CAMBIOS_EN,
                    TagsHTML.inputRadio(PARAMETROS_PAGINAS.PROPAGAR_CAMBIOS_EN, "", "Plantillas", "", "mostrarDondePropagar('Plantillas')", "", "", true, true, "", false, "Cambiar por plantillas")
                    + divOcultoPlantillas
                    + TagsHTML.inputRadio(PARAMETROS_PAGINAS.PROPAGAR_CAMBIOS_EN, "", "Aulas", "", "mostrarDondePropagar('Aulas')", "", "", false, true, "", false, "Cambiar por " + tipoPlant)
                    + divOcultoAulas,
                    false, false, "");

            //  // -------------- FIN DEL CONTENIDOD EL DIV ---------------------
            html += "</div>";

            return html;
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "actualizarConfiguracionEdicionMultiple");
        }
        return html;
    }

    /**
     * Opciones de las aulas del tipo pedido!
     *
     * @param tipoPlant
     * @param idOrg
     * @return
     * @throws Exception
     */
    private String getOpcionesAulas(String tipoPlant, Long idOrg) throws Exception {
        // Picks the option list for the type; an unknown type yields an empty string.
        String html = "";
        try {

            if (tipoPlant.compareTo("aula") == 0) {
                html = getOpcionesTodasAulas(idOrg);
            }
            if (tipoPlant.compareTo("organizacion") == 0) {
                html = getOpcionesTodasOrganizaciones();
            }
            if (tipoPlant.compareTo("campus") == 0) {
                html = getOpcionesTodosCampus();
            }

        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getOpcionesAulas");
        }
        return html;
    }

    /**
     * Obtener las opciones de todas las aulas para seleccionar multiples!
     *
     * @param idOrg id de la organizacion, null si tiene vista general
     * @return
     * @throws Exception
     */
    private String getOpcionesTodasAulas(Long idOrg) throws Exception {
        // Classroom options in two sections, current courses then historical ones; each section
        // lists, in the global view, every organization by TipoOrganizacion orden followed by the
        // campus as Area Central, and on an organization page only that organization.
        String html = "";
        try {
            html = "         <option value=\"\" disabled class='opcionActivas' >AULAS ACTUALES</option>\n";
            ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
            boolean historial = false;
            if (idOrg == null) {
                Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");

                for (int i = 0; i < tiposOrgs.size(); i++) {
                    TipoOrganizacion tipoOrg = (TipoOrganizacion) tiposOrgs.elementAt(i);

                    // ahora recuperar las organizaciones con ese tipo
                    Vector organizaciones = controlOrganizacion.getOrganizacionesPorTipoOrg(tipoOrg.getId());

                    for (Enumeration enumOrgs = organizaciones.elements(); enumOrgs.hasMoreElements();) {
                        Organizacion organizacion = (Organizacion) enumOrgs.nextElement();
                        // ahora las aulas de la organizacion
                        html += generarHtmlOrganizacionCursos(organizacion, organizacion.getNombre(), historial);
                    }
                }
                // agregar las aulas del campus area direccion
                Organizacion campus = (Organizacion) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion",
                        "nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);
                html += generarHtmlOrganizacionCursos(campus, "Area Central", historial);

            } else {
                // agregar solo las aulas de la organizacion de la pagina.
                Organizacion org = (Organizacion) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrg);
                html += generarHtmlOrganizacionCursos(org, org.getNombre(), historial);
            }
            historial = true;
            html += "         <option value=\"\" disabled class='opcionActivas' >AULAS HISTORIAL</option>\n";
            if (idOrg == null) {
                Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");

                for (int i = 0; i < tiposOrgs.size(); i++) {
                    TipoOrganizacion tipoOrg = (TipoOrganizacion) tiposOrgs.elementAt(i);
                    // ahora recuperar las organizaciones con ese tipo
                    Vector organizaciones = controlOrganizacion.getOrganizacionesPorTipoOrg(tipoOrg.getId());
                    for (Enumeration enumOrgs = organizaciones.elements(); enumOrgs.hasMoreElements();) {
                        Organizacion organizacion = (Organizacion) enumOrgs.nextElement();
                        // ahora las aulas de la organizacion
                        html += generarHtmlOrganizacionCursos(organizacion, organizacion.getNombre(), historial);
                    }
                }
                // agregar las aulas del campus area direccion
                Organizacion campus = (Organizacion) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion",
                        "nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);
                html += generarHtmlOrganizacionCursos(campus, "Area Central", historial);
            } else {
                Organizacion org = (Organizacion) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrg);
                html += generarHtmlOrganizacionCursos(org, org.getNombre(), historial);
            }
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getOpcionesTodasAulas");
        }
        return html;
    }

    /**
     * Emits a disabled heading option with the title followed by one option per course of the
     * organization for the given historial flag; an organization without such courses contributes
     * nothing, not even the heading.
     */
    private String generarHtmlOrganizacionCursos(Organizacion organizacion, String titulo, boolean historial) throws Exception {
        String html = "";
        try {
            Vector cursos = ctrlPlantillaPermiso.getAulasOrganizacion(organizacion.getId(), historial);
            Enumeration enumCursos = cursos.elements();
            if (cursos.size() > 0) {
                html = "         <option value=\"\" disabled class='optGroup' >" + escaparHtml(titulo) + "</option>\n";
                while (enumCursos.hasMoreElements()) {
                    Curso curso = (Curso) enumCursos.nextElement();
                    html += "<option  title=\"" + escaparHtml(curso.getNombre()) + "\" value=\"" + curso.getId() + "\">" + escaparHtml(curso.getNombre()) + "</option>\n";
                }
            }
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "generarHtmlOrganizacionCursos");
        }
        return html;
    }

    /**
     * Recuperar todas las organizaciones agrupados por tipo de organizacion
     *
     * @return
     * @throws Exception
     */
    private String getOpcionesTodasOrganizaciones() throws Exception {
        // Lists organizations grouped under a disabled heading per TipoOrganizacion; headings
        // appear even for types with no organizations.
        String html = "";
        try {
            ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);

            Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");

            for (int i = 0; i < tiposOrgs.size(); i++) {
                TipoOrganizacion tipoOrg = (TipoOrganizacion) tiposOrgs.elementAt(i);
                html += "         <option value=\"\" disabled class='optGroup' >" + escaparHtml(tipoOrg.getNombre()) + "</option>\n";
                // ahora recuperar las organizaciones con ese tipo
                Vector organizaciones = controlOrganizacion.getOrganizacionesPorTipoOrg(tipoOrg.getId());
                for (int j = 0; j < organizaciones.size(); j++) {
                    Organizacion curso = (Organizacion) organizaciones.elementAt(j);
                    html += "<option  title=\"" + escaparHtml(curso.getNombre()) + "\" value=\"" + curso.getId() + "\">" + escaparHtml(curso.getNombre()) + "</option>\n";
                }
            }

        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getOpcionesTodasOrganizaciones");
        }
        return html;
    }

	
	private String getOpcionesTodosCampus() throws Exception
	{
		// The campus type has a single destination, the organization named TIPO_AULAS.CAMPUS.
		String html = "";
		
		try
		{
			//obtener la organizacion del campus
	        Aula campus = (Aula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", 
	                "nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);
	        
        html += "<option  title=\"" + campus.getNombre() + "\" value=\"" + campus.getId() + "\">" + campus.getNombre() + "</option>\n";
			
		}
		catch (Exception ex)
	    {
	      Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", "getOpcionesTodosCampus");
	    }
		
		return html;

	}

	
	public String getHTMLEdicionMultipleConfigurarPermisos() throws Exception
	{
	    // Step 2 of multi-edit: re-posts the type, propagation mode and chosen destinations, then
	    // builds one permission grid per checked tool type and level, prefilled from the origin
	    // template when one was chosen, and posts everything to PASO=GuardarPermisos.
	    String html="";

	    try
	    {
    		html += this.pasosEdicionMultiple(2);
    		
    		String tipoPlant = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO);
    		
    		String conPlantOrigen = pagina.getParameter(PARAMETROS_PAGINAS.CON_PLANTILLA_ORIGEN);
    		String idPlantOrigen = pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_ORIGEN);
    		
    		// Plantillas, Aulas
    		String propagarCambios = pagina.getParameter(PARAMETROS_PAGINAS.PROPAGAR_CAMBIOS_EN);
    		
			String path = pagina.getVistaContenido().getPathNombrePagina() + "&" + PARAMETROS_PAGINAS.PASO + "=GuardarPermisos";
			
			html += "\t\t<div id=\"DatosGuardar\" >\n";				
			html += "\t   <form action=\"" 	+ path 		             + "\" id=\"seleccionPermisos\" name=\"seleccionPermisos\" method=\"post\" >";				
			
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO, "", tipoPlant);
			
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.PROPAGAR_CAMBIOS_EN, "", propagarCambios);
			
			// Only the destination list matching the chosen radio is carried into step 3.
			if (propagarCambios.compareTo("Plantillas") == 0)
			{
				String[] idsPlantDestino = pagina.getParameterValues(PARAMETROS_PAGINAS.IDS_PLANTILLAS_DESTINO);
				
				for (int i = 0; i < idsPlantDestino.length; i++)
					html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.IDS_PLANTILLAS_DESTINO, "", idsPlantDestino[i]);
				
			}
			else if (propagarCambios.compareTo("Aulas") == 0)
			{
				String[] idsAulasDestino = pagina.getParameterValues(PARAMETROS_PAGINAS.IDS_AULAS);

				for (int i = 0; i < idsAulasDestino.length; i++)
					html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.IDS_AULAS, "", idsAulasDestino[i]);

			}
			
    		Long idPlantDatosOrigen = null;
    		// The origin id is used only when its checkbox was posted; otherwise the grids start
    		// with nothing preselected.
    		if(conPlantOrigen != null)
    			idPlantDatosOrigen = new Long(idPlantOrigen);
			
			// ids de los tipos de recurso seleccionados por nivel
			String[] idsTipoRecAula = pagina.getParameterValues("checksAula");
			String[] idsTipoRecCom = pagina.getParameterValues("checksCom");
			String[] idsTipoRecGpo = pagina.getParameterValues("checksGpo");
			
			String htmlHerrams = "";
			String htmlHerramsCom = "";
			String htmlHerramsGrupo = "";
			
			for (int i = 0; idsTipoRecAula != null && i < idsTipoRecAula.length; i++)
            {
				TipoRecurso tipoRec = (TipoRecurso) 
						persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", new Long(idsTipoRecAula[i]));
				
				// nombParam namespaces one grid: for tool type 7 it is aula_7, giving table id
				// tablaAulaaula_7 and field names built from it that step 3 rebuilds.
				String nombParam = "aula_" + tipoRec.getId();
				
			    //obtener usuarios
			    Vector usuarios = ctrlPlantillaPermiso.obtenerUsuariosNivel(tipoPlant);
			    
			    // Only the header cells ([0]) are used here; they carry checked tipoUsuario_
			    // checkboxes that step 3 reads as the user types to save.
			    String[] html_usuarios_aula= this.generarHTMLTablaTipoUsuariosSimple_dataTable(usuarios, nombParam);
				
				Vector recursos = ctrlPlantillaPermiso.obtenerRecursosDeTipoRecurso(tipoRec.getId(),tipoPlant);			
				
				htmlHerrams += this.configuracionPermisosRecurso(idPlantDatosOrigen, 
																	"checksAula",
						                                              nombParam, 
																	tipoPlant,
                                                                    tipoRec,
                                                                    usuarios,
                                                                    html_usuarios_aula[0],
                                                                    recursos);
				htmlHerrams += "<br/>";
            }
			
			for (int i = 0; idsTipoRecCom != null && i < idsTipoRecCom.length; i++)
            {
				TipoRecurso tipoRec = (TipoRecurso) 
						persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", new Long(idsTipoRecCom[i]));
				
				String nombParam = "comision_" + tipoRec.getId();
				
			    //obtener usuarios
			    Vector usuarios = ctrlPlantillaPermiso.obtenerUsuariosNivel("comision");
			    
			    String[] html_usuarios_aula= this.generarHTMLTablaTipoUsuariosSimple_dataTable(usuarios, nombParam);
				
				Vector recursos = ctrlPlantillaPermiso.obtenerRecursosDeTipoRecurso(tipoRec.getId(),"comision");			
				
				htmlHerramsCom += this.configuracionPermisosRecurso(idPlantDatosOrigen,
																		"checksCom",
																		nombParam, 
						                                                "comision",
                                                                        tipoRec,
                                                                        usuarios,
                                                                        html_usuarios_aula[0],
                                                                        recursos);
				htmlHerramsCom += "<br/>";
            }
			
			for (int i = 0; idsTipoRecGpo != null && i < idsTipoRecGpo.length; i++)
            {
				TipoRecurso tipoRec = (TipoRecurso) 
						persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", new Long(idsTipoRecGpo[i]));
				
				String nombParam = "grupo_" + tipoRec.getId();
				
			    //obtener usuarios
			    Vector usuarios = ctrlPlantillaPermiso.obtenerUsuariosNivel("grupo");
			    
			    String[] html_usuarios_aula= this.generarHTMLTablaTipoUsuariosSimple_dataTable(usuarios, nombParam);
				
				Vector recursos = ctrlPlantillaPermiso.obtenerRecursosDeTipoRecurso(tipoRec.getId(),"grupo");			
				
				htmlHerramsGrupo += this.configuracionPermisosRecurso(idPlantDatosOrigen,
																		"checksGpo",
																		nombParam, 
                                                                        "grupo",
                                                                        tipoRec,
                                                                        usuarios,
                                                                        html_usuarios_aula[0],
                                                                        recursos);
				htmlHerramsGrupo += "<br/>";
            }

			html += this.getHTMLEtiquetasCategoriasUsuarios();
						
			if (htmlHerrams.length() > 0)
			{
				html += "  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
				String tipoAula = tipoPlant.compareTo("organizacion") == 0 ? "organización" : tipoPlant;  
				
				html += "  <legend> Herramientas de " + tipoAula + " </legend>";
				
				html += htmlHerrams;
				
				html += "  </fieldset>";
			}
			
			if (htmlHerramsCom.length() > 0)
			{
				html += "<br/>";
				html += "  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
				
				html += "  <legend> Herramientas de comisión </legend>";
				
				html += htmlHerramsCom;
				
				html += "  </fieldset>";
			}
			
			if (htmlHerramsGrupo.length() > 0)
			{
				html += "<br/>";
				html += "  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
				
				html += "  <legend> Herramientas de grupo </legend>";
				
				html += htmlHerramsGrupo;
				
				html += "  </fieldset>";
			}
			
			//boton guardar
			html += "<br/>" + 
					"<center><input type=\"button\" class=\"" + 
            		ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + 
            		 "\" value=\"Guardar\" onclick=\"guardarPlantillas()\" /></center>"; 	  	

			html += "\t\t</form>\n";
			html += "\t\t</div>\n";	
			
			return html;	
      	}
      	catch (Exception ex)
      	{
      		Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", 
      				"getHTMLEdicionMultipleConfigurarPermisos");
      	}
      	
      	return html;
	}

	
	/**
	 * Builds one tool type's grid: a hidden field re-posting the tool type id under nombreOpciones
	 * (checksAula, checksCom or checksGpo) for step 3, a DataTable script, a heading and one row
	 * per resource with a checked selection box and a permission select per enabled user type.
	 */
	private String configuracionPermisosRecurso(Long idPlantOrigen, 
			                                    String nombreOpciones, 
			                                    String nombParam, 
			                                    String nivel,
			                                    TipoRecurso tipoRec,
			                                    Vector usuarios,
			                                    String listaUsuarios,
			                                    Vector recursos) throws Exception
	{
		String html = "";
		try
	      	{
	    			html += TagsHTML.inputHidden(nombreOpciones, "", tipoRec.getId().toString());
	
	    			html += jQueryUIPluginsTablas. getHTMLScriptTabla( 
								"tablaAula" + nombParam, //id de la tabla
               		false,				//C - capacidad de seleccion
      					false,				//B - botones
      					false,				//D - capacidad de destacar
      					new String[0], 		//V - valores de dropdown
      					0,     				//TB - Tipo de boton: 0->CSV,XLS,PRINT - 1->SHOW_ALL - 2->Add
      					"",    				//URL - url a enviar
      					true,	 			//Si se setea true se inculye el jquery-ui.js 
      										//NO INCLUIR SI ES EL MISMO ARCHIVO DE OTRA PAGINA
					    	true,
					    	false,
		      				pagina.getPathRaiz(),//ruta al directorio public_html del servidor
					    	false,
					    	false,
					    	true,
					    	true,
					    	true,
					    	false,
					    	false,
		      				"",
		      				false,
		      				"",
		      				false,
		      				"");
		      	
				html += "<h2>" + tipoRec.getNombre() + "</h2>";				
			
				String html_filaTabla = "";
									
				for(int j = 0; j < recursos.size(); j++)
				{
					Recurso rec = (Recurso)recursos.elementAt(j);
					
					// Select names are this prefix plus resource and user type ids: with nombParam
					// aula_7, resource 12 and user type 3 the select is perm_aula_7_12-3.
					String nombrePermiso = "perm_" + nombParam + "_";
					
					html_filaTabla += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >";
					
					
					// Each resource row starts checked; its value is the resource id.
					html_filaTabla += "  <td><input type=\"checkbox\" name=\"recurso_" + nombParam + 
							"\" id=\"recurso_" + nombParam + 
							"\" value=\"" + rec.getId() + 
							"\" checked >" + 
						rec.getNombreMostrar() + "</td>\n";
					

					for (int k = 0; k < usuarios.size(); k++)
					{
						TipoUsuario usr = (TipoUsuario)usuarios.elementAt(k);
						
						if(ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(rec, usr))
						{							
							html_filaTabla += " <td align=\"center\">" + 			                 		   
												this.generarHTMLSelectPermisos(nombrePermiso, j, k, usr.getId(), rec.getId(), idPlantOrigen, nivel) + 
											  "</td>";
						}
						else
						{
							html_filaTabla += " <td>&nbsp;</td>\n";	
						}						
					}//TIPO USUARIOS
										
					html_filaTabla += "</tr>";
		    	}//REC
				
				html += "<div style=\"max-width:100%;overflow:auto;\"  class='double-scroll' >";
		    	html += " <table class=\"" + ESTILOS_CSS.TABLA_NO_RESPONSIVA + "\" id=\"tablaAula" + nombParam + "\" width=\"100%\">\n";
		    	
		    	//titulos
		    	html += "    <thead><tr><th>Recursos</th>" + listaUsuarios + "</tr></thead>\n";
		    	
		    	
		    	html += "    <tbody>\n";
		            
		        html += html_filaTabla;
		        
		    html += "    </tbody>\n";
		    html += "    </table><br/><br/></div>\n";	
		      
      	}
      	catch (Exception ex)
      	{
      		Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", 
      				"configuracionPermisosRecurso");
      	}
	      	
		return html;
	}


	/**
	 * Escapes a value for a double-quoted filter literal: backslashes first, then quotes, so the
	 * added backslashes are not doubled again; a"b\ becomes a\"b\\. Null stays null.
	 */
	private String escaparLiteralFiltro(String valor)
	{
		if (valor == null)
			return null;
		return valor.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Builds one multi-edit permission select named with ids rather than indices. Options are
	 * Seleccionar (0) plus every permission from getPermisos, labelled Administración,
	 * Visualización or No Disponible by description; with an origin template the stored permission
	 * for the level, resource and user type is preselected.
	 */
	private String generarHTMLSelectPermisos(String nombre, 
			                                 int rec, 
			                                 int usr, 
			                                 Long idTipoUsuario, 
			                                 Long idRecurso, 
			                                 Long idPlant,
			                                 String nivel) throws Exception
	{
		try
		{
			//obtener permisos
			Vector permisos = ctrlPlantillaPermiso.getPermisos();
			
			String html = new String();
			String htmlFinal = new String();
			
			// #opcionVacia
			html += "       <option value=\"0\" >Seleccionar</option>\n"; 
									
			ItemPlantillaPermiso permisoActual = null;
			boolean existePermiso = false;
			
			Vector permisoActualVector = new Vector();
			// Without an origin template no lookup runs and only the options are emitted.
			if(idPlant != null){
				permisoActualVector = persistencia.getObjectosPorClaseYFiltro(
						"persistencia.dominio.ItemPlantillaPermiso", 
						"recurso.id==" + idRecurso + " && tipoUsuario.id==" + idTipoUsuario +
						" && nivel==\"" + escaparLiteralFiltro(nivel) + "\" && plantillaPermiso.id==" + idPlant);
			}
			
			if (permisoActualVector != null && permisoActualVector.size() > 0){
				permisoActual = (ItemPlantillaPermiso)permisoActualVector.elementAt(0);
				existePermiso = true;
			}
			else
				existePermiso = false;

			//recorrer permisos
			if (permisos != null)
			{
			    for (int k = 0; k < permisos.size(); k++)
			    {
			       TipoPermiso permiso = (TipoPermiso)permisos.elementAt(k);
			       String descripcionPermiso = "";
			       
			       		 if (permiso.getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) == 0)
			                 descripcionPermiso = "Administración";
			              if (permiso.getDescripcion().compareTo(TIPO_PERMISOS.LECTURA) == 0)
			            	  descripcionPermiso = "Visualización";
			              if (permiso.getDescripcion().compareTo(TIPO_PERMISOS.NINGUNO) == 0)
			            	  descripcionPermiso = "No Disponible";
			       		  
			       		if(existePermiso){
			       			if(permisoActual.getTipoPermiso().getId().compareTo(permiso.getId()) == 0)
			       				html += UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(), descripcionPermiso, true);
			       			else
			       				html += UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(), descripcionPermiso, false);
			       		}
			       		else{
			       			html += UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(), descripcionPermiso, false);

			       		}
					}//PERMISOS
				}//IF PERMISOS IS NULL SE QUEDA SOLO CON Seleccionar
			
			htmlFinal += TagsHTML.inputSelect(nombre + idRecurso + "-" + idTipoUsuario, "", "", "", "", "", false, "", false, html);				
								
			return htmlFinal;
		}
		catch (Exception ex)
		{
			Utils.generarExcepcion(ex, this.getClass().getSimpleName() + ".java", 
				"generarHTMLSelectPermisos");	
		}
				
		return null;
	}

	
	/**
	 * A partir del tipo de plantilla recibida en cada una de las pantallas 
	 * escribe el lenguaje HTML correspondiente para formar la pantalla
	 * de Edición múltiple, paso 3: Seleccion de los cambios de permisos
	 * y guarda los cambios en las plantillas o en las aulas
	 * 
	 * @return el código en lenguaje HTML
	 * @throws Exception
	 */
	public String getHTMLEdicionMultipleGuardarPermisos() throws Exception{
		
		// Step 3 of multi-edit: saves the posted grids either into the chosen templates, creating
		// an organization-owned copy when a template is shared, or directly into the chosen
		// classrooms, then shows the saved tables, a summary of templates touched and a success
		// notice.
		String html = "";
		
		try {
			
			html += pasosEdicionMultiple(3);
			
			// En un parametro se envia el tipo de la plantilla mostrada, puede ser: aula, organizacion
			String tipoPlant = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO);
			
			String propagarCambios = pagina.getParameter(PARAMETROS_PAGINAS.PROPAGAR_CAMBIOS_EN);
			
			String htmlCambiosRecUsr = "";
			String htmlDatosCambiados = "";
			PlantillaPermiso plant;
			html += "<h2>Datos Guardados</h2> <br/>";
			
			// One timestamp serves both the names of any copies made here and the date passed to
			// the controller for every classroom updated.
			Timestamp fechaHoy= new Timestamp((new Date()).getTime());
			String fechaHr=Utils.getStrSqlDate(fechaHoy)+" "+Utils.getHoraTimestamp(fechaHoy);
			
			// Propaga los cambios en las plantillas seleccionadas.
			if(propagarCambios.compareTo("Plantillas") == 0){
				
				// Cabecera de la tabla con los datos de los cambios realizados.
				htmlDatosCambiados += "    <thead><tr><th>Plantilla</th><th>Estado</th><th>Aulas</th></tr></thead>\n";
				Long idOrg = null;
				if(pagina instanceof PaginaCarrera)
					idOrg = pagina.getIdAula();
				
				htmlDatosCambiados += "<tbody>";
				// Obtiene los id de las plantillas que se seleccionaron para la propagacion de cambios.
				// dependiendo de una condicion se modificara o creara una plantilla la cual quedara asociada a un aula.
				String[] idsPlantDestino =  pagina.getParameterValues(PARAMETROS_PAGINAS.IDS_PLANTILLAS_DESTINO);
				for(int i=0; i < idsPlantDestino.length; i++){
					PlantillaPermiso plantDest = (PlantillaPermiso)persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso", new Long(idsPlantDestino[i]));
					
					Vector aulas;
					plant = null;
					aulas = new Vector();
					// Si es secretaria o no tiene organizacion ctrlPlantillas modifica la plantilla
					if(idOrg == null){
						plant = ctrlPlantillaPermiso.crearPlantilla(plantDest.getId().toString(), plantDest.getNombre(), tipoPlant, pagina.getIdPersona(), pagina.getIdAula());
						aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaCompuesta", "", "plantillaPermiso.id ==" + plantDest.getId(), true);
						htmlDatosCambiados += "<tr><td>"+plantDest.getNombre()+"</td><td>Modificada</td><td>"+mensajeAulas(aulas.size())+"</td></tr>";
					}else{
						// si tiene organizacion y la plantilla es suya solo se modifica
						// si no, se fija si la plantilla es usada solo por su organizacion.
						if(plantDest.getAulaCreacion().getId().equals(idOrg)){
							plant = ctrlPlantillaPermiso.crearPlantilla(plantDest.getId().toString(), plantDest.getNombre(), tipoPlant, pagina.getIdPersona(), pagina.getIdAula());
							aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "", "plantillaPermiso.id ==" + plantDest.getId());
							htmlDatosCambiados += "<tr><td>"+plantDest.getNombre()+"</td><td>Modificada</td><td>"+mensajeAulas(aulas.size())+"</td></tr>";
						}else{
							boolean unicaDeOrganiz = ctrlPlantillaPermiso.plantillaDeUnaOrg(plantDest.getId(), idOrg);
							// si es unica de la organizacion entonces se modifica y se pone el nombre posta de la plantilla.
							// si no se crea una nueva con el nombre de la plant vieja + la hora y fecha.
							if(unicaDeOrganiz){
								plant = ctrlPlantillaPermiso.crearPlantilla(plantDest.getId().toString(), plantDest.getNombre(), tipoPlant, pagina.getIdPersona(), pagina.getIdAula());
								aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "", "plantillaPermiso.id ==" + plantDest.getId());
								htmlDatosCambiados += "<tr><td>"+plantDest.getNombre()+"</td><td>Modificada</td><td>"+mensajeAulas(aulas.size())+"</td></tr>";
							}else{
								String nombre = plantDest.getNombre()+" - "+fechaHr;
								plant = ctrlPlantillaPermiso.crearPlantilla(null, nombre, tipoPlant, pagina.getIdPersona(), pagina.getIdAula());
								ctrlPlantillaPermiso.copiarPermisos(plantDest.getId().toString(), plant);
								aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "", "plantillaPermiso.id ==" + plantDest.getId() + " && aulaCompuesta.id==" + idOrg);
								html += "Crea Plantilla "+plant.getNombre();
								htmlDatosCambiados += "<tr><td>"+plantDest.getNombre()+"</td><td>Creada</td><td>"+mensajeAulas(aulas.size())+"</td></tr>";
							}
						}
					}
						
						// Si la plantilla es tipo aula se agregan (al actual) o borran los permisos de aula, comision y grupo (si no solo son de organizacion):
						// y se agregan (al actual) o borran los permisos seleccionados para todos los objectos de los organizacion seleccionados.
						if(tipoPlant.compareTo("aula")==0){
							Vector resultAula = 	agregarModificarAlgunosItemsPlantillaEdicionMult(plant, "aula","checksAula","aula");
							Vector resultCom =  agregarModificarAlgunosItemsPlantillaEdicionMult(plant,"comision","checksCom","comision");
							Vector resultGpo =  agregarModificarAlgunosItemsPlantillaEdicionMult(plant,"grupo","checksGpo","grupo");
							
							if(htmlCambiosRecUsr.length() == 0){
								// Escribe el texto formado en agregarModificarAlgunosItems
								if(((String)resultAula.elementAt(0)).length()>0){
									htmlCambiosRecUsr += "  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
									htmlCambiosRecUsr += "  <legend> Herramientas de aula </legend>";
									htmlCambiosRecUsr += ((String)resultAula.elementAt(0));
									htmlCambiosRecUsr += "  </fieldset>";
								}
								if(((String)resultCom.elementAt(0)).length()>0){
									htmlCambiosRecUsr += "<br/>  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
									htmlCambiosRecUsr += "  <legend> Herramientas de comisión </legend>";
									htmlCambiosRecUsr += ((String)resultCom.elementAt(0));
									htmlCambiosRecUsr += "  </fieldset>";
								}
								if(((String)resultGpo.elementAt(0)).length()>0){
									htmlCambiosRecUsr += "<br/>  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
									htmlCambiosRecUsr += "  <legend> Herramientas de grupo </legend>";
									htmlCambiosRecUsr += ((String)resultGpo.elementAt(0));
									htmlCambiosRecUsr += "  </fieldset>";
								}
							}
							// Each classroom gets the new items of the three levels and is then
							// pointed at plant, which moves this organization's courses onto the
							// copy when one was made.
							for(int j = 0; j < aulas.size(); j++){
								AulaCompuesta aula = (AulaCompuesta)aulas.elementAt(j);
								ctrlPlantillaPermiso.modificarAlgunosPermisosAulaEdicionMult_Plant(aula.getId(),(Vector)resultAula.elementAt(1),(Vector)resultCom.elementAt(1),(Vector)resultGpo.elementAt(1) ,fechaHoy);
								aula.setPlantillaPermiso(plant);
							}
						} else{
							//si la plantilla es tipo org, elimina o agrega los permisos en las org seleccionadas/
							Vector resultAula = 	agregarModificarAlgunosItemsPlantillaEdicionMult(plant, "aula","checksAula",tipoPlant);
							if( htmlCambiosRecUsr.length() == 0 && ((String)resultAula.elementAt(0)).length()>0){
								htmlCambiosRecUsr += "  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
								String tipoAula = (tipoPlant.compareTo("organizacion") == 0)?"organización":tipoPlant;
								htmlCambiosRecUsr += "  <legend> Herramientas de "+tipoAula+" </legend>";
								htmlCambiosRecUsr += ((String)resultAula.elementAt(0));
								htmlCambiosRecUsr += "  </fieldset>";
							}
							for(int j = 0; j < aulas.size(); j++){
								Aula aula = (Aula)aulas.elementAt(j);
								ctrlPlantillaPermiso.modificarAlgunosPermisosOrganizacionEdicionMult_Plant(aula.getId(),(Vector)resultAula.elementAt(1),fechaHoy);
							}
						}
					
				}
				htmlDatosCambiados += "</tbody>";
			}else
				// edita por cada aula seleccionada
				if (propagarCambios.compareTo("Aulas") == 0){
					// Obtiene los id de las aulas que se seleccionaron para la propagacion de cambios.
					//agrega los permisos seleccionado al aula que la obtiene solo con el id
					String[] idsAulasDestino =  pagina.getParameterValues(PARAMETROS_PAGINAS.IDS_AULAS);
					// Classroom mode: each posted id is loaded as AulaCompuesta and the grids are
					// written as that classroom's own ItemAulaPermiso items instead of template
					// items.
					for(int i=0; i< idsAulasDestino.length; i++){
						AulaCompuesta aula=(AulaCompuesta)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.AulaCompuesta","nombre","id ==" + new Long(idsAulasDestino[i]), true).elementAt(0);
						
						// Si la plantilla es tipo aula se agregan, comision y grupo (si no solo son de org):
						if(tipoPlant.compareTo("aula")==0){
							Vector resultAula = 	agregarModificarAlgunosItemsAulaEdicionMult(aula,"aula","checksAula","aula");
							Vector resultCom = 	agregarModificarAlgunosItemsAulaEdicionMult(aula,"comision","checksCom","comision");
							Vector resultGpo = 	agregarModificarAlgunosItemsAulaEdicionMult(aula,"grupo","checksGpo","grupo");
							if(htmlCambiosRecUsr.length() == 0){
								if(((String)resultAula.elementAt(0)).length()>0){
									htmlCambiosRecUsr += "  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
									htmlCambiosRecUsr += "  <legend> Herramientas de aula </legend>";
									htmlCambiosRecUsr += ((String)resultAula.elementAt(0));
									htmlCambiosRecUsr += "  </fieldset>";
								}
								if(((String)resultCom.elementAt(0)).length()>0){
									htmlCambiosRecUsr += "<br/>  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
									htmlCambiosRecUsr += "  <legend> Herramientas de comisión </legend>";
									htmlCambiosRecUsr += ((String)resultCom.elementAt(0));
									htmlCambiosRecUsr += "  </fieldset>";
								}
								if(((String)resultGpo.elementAt(0)).length()>0){
									htmlCambiosRecUsr += "<br/>  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
									htmlCambiosRecUsr += "  <legend> Herramientas de grupo </legend>";
									htmlCambiosRecUsr += ((String)resultGpo.elementAt(0));
									htmlCambiosRecUsr += "  </fieldset>";
								}
							}
							ctrlPlantillaPermiso.modificarAlgunosPermisosAulaEdicionMult_Aula(aula.getId(),(Vector)resultAula.elementAt(1),(Vector)resultCom.elementAt(1),(Vector)resultGpo.elementAt(1) ,fechaHoy);
						} else {
							//si la plantilla es tipo org, elimina o agrega los permisos de alguna org
							Vector resultAula = 	agregarModificarAlgunosItemsAulaEdicionMult(aula,"aula","checksAula",tipoPlant);
							if( htmlCambiosRecUsr.length() == 0 && ((String)resultAula.elementAt(0)).length()>0){
								htmlCambiosRecUsr += "  <fieldset style=\"overflow-y:auto;overflow-x:hidden;max-height:600px;\" >";
								String tipoAula = (tipoPlant.compareTo("organizacion") == 0)?"organización":tipoPlant;
								htmlCambiosRecUsr += "  <legend> Herramientas de "+tipoAula+" </legend>";
								htmlCambiosRecUsr += ((String)resultAula.elementAt(0));
								htmlCambiosRecUsr += "  </fieldset>";
							}
							ctrlPlantillaPermiso.modificarAlgunosPermisosOrganizacionEdicionMult_Aula(aula.getId(),(Vector)resultAula.elementAt(1));
						}
					}
				}
			
			
			html += htmlCambiosRecUsr;
			// The modified-templates table exists only in template mode; classroom mode shows just
			// the grids and the notice.
			if(htmlDatosCambiados.length()>0){
				// Tabla con los datos guardados
				html += "  <fieldset>";
				html += "  <legend> Datos modificados </legend>";
								
				html += "<script type=\"text/javascript\" charset=\"utf-8\">\n";
				html += "   $(document).ready( function () {\n";
				html += "      $(\"#tablaCambios\").dataTable({\n";
				html += "		\"bJQueryUI\": true,\n";
				html += "		\"sScrollX\": \"100%\",\n";
				html += "       \"iDisplayLength\": 10,";
				html += "		\"sScrollInfinite\": true,\n";
				html += "		\"bScrollCollapse\": true,\n";
				html += "		\"sPaginationType\": \"full_numbers\",";
				html += "		\"aaSorting\": [[ 0, \"asc\" ]],\n";
				html += "		\"aoColumnDefs\": [ \n";
				html += "					{\"sWidth\": \"200px\", \"aTargets\": [ 0 ] }\n";
				html += "				],\n";
				html += "		\"bAutoWidth\": true,";
				html += "			\"sDom\": '<\"H\"Tlfr>t<\"F\"ip>'\n";
				html += "       });\n";
				html += "    });\n";
				html += "</script>\n";
				
				html += "	   <div style=\"float:right\">\n";
				html += "	   <div id=\"container\" style=\"width:700px\">\n";
				
				html += "    <table class=\"displaytabletools\" id=\"tablaCambios\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\n";
				
				html += htmlDatosCambiados; 
				
				html += "    </table><br/><br/></div></div>\n";				
				html += "  </fieldset>";
			}			
			html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA);
			
		} catch (Exception ex) {
			Utils.generarExcepcion(ex,  this.getClass().getSimpleName()+".java","getHTMLEdicionMultipleGuardarPermisos");
		}
		
		return html;
	}

	
	
	/**
	 * Pluralises a classroom count: 0 gives Ningún aula, 1 gives 1 aula, 5 gives 5 aulas.
	 */
	private String mensajeAulas(int cantAulas){
		String mensaje = "";
		if(cantAulas==0) mensaje = "Ningún aula";
		else if(cantAulas==1) mensaje = "1 aula";
		else mensaje = cantAulas +" aulas";
		return mensaje;
	}

	
	/**
	 * Saves the posted step-2 grids of one level into a template and returns a two-element Vector:
	 * [0] the read-only summary HTML, [1] the saved ItemPlantillaPermiso items the caller
	 * propagates. The result is assembled after the catch, so both elements are present whenever
	 * the handler returns.
	 */
	private Vector agregarModificarAlgunosItemsPlantillaEdicionMult(PlantillaPermiso plantilla, String tipoNivel, String tiposRecursos, String tipoPlant) throws Exception {
		String html = "";
		Vector items = new Vector();
		
		try {
			// Tool type ids come from the hidden nombreOpciones fields that
			// configuracionPermisosRecurso wrote per grid.
			String[] idsTipoRec = pagina.getParameterValues(tiposRecursos);
			
			// para cada tipo de recurso se recorren sus recursos y tipos de usuario, guardando el permiso indicado en cada celda
			for (int i = 0; i < idsTipoRec.length; i++) {
				Long idTipoRec = new Long(idsTipoRec[i]);
				String nombParam = tipoNivel+"_"+idTipoRec;
				
				// Only resources whose row box stayed checked and user types whose header box
				// stayed checked are read, so unchecked rows and columns leave the template
				// untouched.
				String[] idsRecs = pagina.getParameterValues("__recurso_"+nombParam);
				String[] idsTipoUsr = pagina.getParameterValues("tipoUsuario_"+nombParam);
				
				html += "<script type=\"text/javascript\" charset=\"utf-8\">\n"
						+ "   $(document).ready( function () {\n"
					    + "      var oTableAula"+nombParam+" = $(\"#tablaAula"+nombParam+"\").dataTable({\n"
					    + "\t\t\"bJQueryUI\": true,\n"
					    + "\"sScrollX\": \"100%\",\n"
					    + "\"sScrollInfinite\": true,\n"
					    + "\"bScrollCollapse\": true,\n"
					    + "\"sPaginationType\": \"full_numbers\","
					    + "\"aaSorting\": [[ 0, \"asc\" ]],\n"
						+ "\"aoColumnDefs\": [ \n"
						+ "\t\t\t\t\t{\"sWidth\": \"200px\", \"aTargets\": [ 0 ] }\n"
						+ "\t\t\t\t],\n"
						+ "\t\t\"bAutoWidth\": true,"
						+ "\t\t\t\"sDom\": '<\"H\"Tlfr>t<\"F\"ip>',\n"
				        + "\t\t\t\"oTableTools\": {\n"
					    + "\t\t\t\t\"sSwfPath\": \""+pagina.getPathRaiz()+"js/jQuery/pluging/tablas/DataTables-1.9.0/extras/TableTools/media/swf/copy_cvs_xls_pdf.swf\",\n" // Ruta al archivo SWF de TableTools
					    + "\t\t\t\t\"aButtons\": [\t\"copy\", \"csv\", \"xls\", \"pdf\", \"print\"]\n"
					    + "\t\t\t}\n"
					    + "       });\n"
						+ "\t\tnew FixedColumns( oTableAula"+nombParam+" )\n" 
					    + "    });\n"
						+ "</script>\n";
				
				TipoRecurso tipoRec = (TipoRecurso)persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", new Long(idsTipoRec[i]));
				html += "<h2>"+tipoRec.getNombre()+"</h2>";
				
				String htmlHead = "";
				String htmlFilas = "";

				for (int j = 0; j < idsRecs.length ; j++) {
					Recurso rec = (Recurso)persistencia.getObjectoPorId("persistencia.dominio.Recurso", new Long(idsRecs[j]));
					
					htmlFilas += "<tr><td>"+rec.getNombreMostrar()+"</td>\n";
					
					for (int k = 0; k < idsTipoUsr.length; k++) {
						TipoUsuario tUsr = (TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario",new Long(idsTipoUsr[k]));
						
						// si j == 0 es solo para mostrar los encabezados
						if(j == 0)
							htmlHead += "<th>"+pagina.nomenclaturaOTipoUsuario(tUsr.getNombre(), tUsr.getNombre(), false, false, null)+"</th>\n";
						
						if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(rec, tUsr)) {
							// Reads the select for resource and user type ids; example name
							// __perm_aula_7_12-3. getPermisosPorId turns the value into a
							// TipoPermiso.
							String permiso = pagina.getParameter("__perm_"+nombParam+"_"+idsRecs[j]+"-"+idsTipoUsr[k]);
							TipoPermiso perm = ctrlPlantillaPermiso.getPermisosPorId(permiso);
							
							// Each written item is kept for the caller, which passes it on to
							// update the classrooms using the template.
							ItemPlantillaPermiso item = ctrlPlantillaPermiso.agregarModificarItemPermisoPlantEdMult(plantilla, rec, tUsr, tipoPlant, perm);
							items.addElement(item);
							
							String descripcionPermiso = "";
							if (perm.getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
								descripcionPermiso = "Administración";
							}
							if (perm.getDescripcion().compareTo(TIPO_PERMISOS.LECTURA) == 0) {
								descripcionPermiso = "Visualización";
							}
							if (perm.getDescripcion().compareTo(TIPO_PERMISOS.NINGUNO) == 0)
								descripcionPermiso = "No Disponible";
							
							htmlFilas += "<td>"+descripcionPermiso+"</td>\n";
						}
						else {
							htmlFilas += "<td>&nbsp;</td>";
						}
					}
					
					htmlFilas += "</tr>";
				}
				
				html += "\t   <div style=\"float:right\">\n";
				html += "\t   <div id=\"container\" style=\"width:700px\">\n";
				html += " <table class=\"displaytabletools\" id=\"tablaAula"+nombParam+"\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\n";
		   		
				html += "    <thead><tr><th>Recursos</th>"+htmlHead+"</tr></thead>\n";
				
				html += "    <tbody>\n";
				html += htmlFilas;
				html += "    </tbody>\n";
				html += "    </table><br/><br/></div></div>\n";
			}
		}
		catch(Exception ex) {		
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "agregarModificarAlgunosItemsPlantillaEdicionMult");			
		}

		Vector result = new Vector();
		result.add(html);
		result.add(items);
		
		return result;
	}

	/**
	 * Classroom counterpart of the method above: reads the same posted grids but writes
	 * ItemAulaPermiso items for one classroom through agregarModificarItemAulaPlantEdMult,
	 * returning the same two-element Vector.
	 */
	private Vector agregarModificarAlgunosItemsAulaEdicionMult(Aula aula, String tipoNivel, String tiposRecursos, String tipoPlant) throws Exception {
		String html = "";
		Vector items = new Vector();
		
		try {
			String[] idsTipoRec = pagina.getParameterValues(tiposRecursos);
			
			// para cada tipo de recurso se recorren sus recursos y tipos de usuario, guardando el permiso indicado en cada celda
			for (int i = 0; i < idsTipoRec.length; i++) {
				Long idTipoRec = new Long(idsTipoRec[i]);
				String nombParam = tipoNivel+"_"+idTipoRec;
				
				String[] idsRecs = pagina.getParameterValues("__recurso_"+nombParam);
				String[] idsTipoUsr = pagina.getParameterValues("tipoUsuario_"+nombParam);
				
				html += "<script type=\"text/javascript\" charset=\"utf-8\">\n"
						+ "   $(document).ready( function () {\n"
					    + "      var oTableAula"+nombParam+" = $(\"#tablaAula"+nombParam+"\").dataTable({\n"
					    + "\t\t\"bJQueryUI\": true,\n"
					    + "\"sScrollX\": \"100%\",\n"
					    + "\"sScrollInfinite\": true,\n"
					    + "\"bScrollCollapse\": true,\n"
					    + "\"sPaginationType\": \"full_numbers\","
					    + "\"aaSorting\": [[ 0, \"asc\" ]],\n"
						+ "\"aoColumnDefs\": [ \n"
						+ "\t\t\t\t\t{\"sWidth\": \"200px\", \"aTargets\": [ 0 ] }\n"
						+ "\t\t\t\t],\n"
						+ "\t\t\"bAutoWidth\": true,"
						+ "\t\t\t\"sDom\": '<\"H\"Tlfr>t<\"F\"ip>',\n"
				        + "\t\t\t\"oTableTools\": {\n"
					    + "\t\t\t\t\"sSwfPath\": \""+pagina.getPathRaiz()+"js/jQuery/pluging/tablas/DataTables-1.9.0/extras/TableTools/media/swf/copy_cvs_xls_pdf.swf\",\n" // Ruta al archivo SWF de TableTools
					    + "\t\t\t\t\"aButtons\": [\t\"copy\", \"csv\", \"xls\", \"pdf\", \"print\"]\n"
					    + "\t\t\t}\n"
					    + "       });\n"
						+ "\t\tnew FixedColumns( oTableAula"+nombParam+" )\n" 
					    + "    });\n"
						+ "</script>\n";
				
				TipoRecurso tipoRec = (TipoRecurso)persistencia.getObjectoPorId("persistencia.dominio.TipoRecurso", new Long(idsTipoRec[i]));
				html += "<h2>"+tipoRec.getNombre()+"</h2>";
				
				String htmlHead = "";
				String htmlFilas = "";

				for (int j = 0; j < idsRecs.length ; j++) {
					Recurso rec = (Recurso)persistencia.getObjectoPorId("persistencia.dominio.Recurso", new Long(idsRecs[j]));
					
					htmlFilas += "<tr><td>"+rec.getNombreMostrar()+"</td>\n";
					
					for (int k = 0; k < idsTipoUsr.length; k++) {
						TipoUsuario tUsr = (TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario",new Long(idsTipoUsr[k]));
						
						// si j == 0 es solo para mostrar los encabezados
						if(j == 0)
							htmlHead += "<th>"+pagina.nomenclaturaOTipoUsuario(tUsr.getNombre(), tUsr.getNombre(), false, false, null)+"</th>\n";
						
						if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(rec, tUsr)) {
							String permiso = pagina.getParameter("__perm_"+nombParam+"_"+idsRecs[j]+"-"+idsTipoUsr[k]);
							TipoPermiso perm = ctrlPlantillaPermiso.getPermisosPorId(permiso);
							
							ItemAulaPermiso item = ctrlPlantillaPermiso.agregarModificarItemAulaPlantEdMult(aula, rec, tUsr, tipoPlant, perm);
							items.addElement(item);
							
							String descripcionPermiso = "";
							if (perm.getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) == 0) {
								descripcionPermiso = "Administración";
							}
							if (perm.getDescripcion().compareTo(TIPO_PERMISOS.LECTURA) == 0) {
								descripcionPermiso = "Visualización";
							}
							if (perm.getDescripcion().compareTo(TIPO_PERMISOS.NINGUNO) == 0)
								descripcionPermiso = "No Disponible";
							
							htmlFilas += "<td>"+descripcionPermiso+"</td>\n";
						}
						else {
							htmlFilas += "<td>&nbsp;</td>";
						}
					}
					
					htmlFilas += "</tr>";
				}
				
				html += "\t   <div style=\"float:right\">\n";
				html += "\t   <div id=\"container\" style=\"width:700px\">\n";
				html += " <table class=\"displaytabletools\" id=\"tablaAula"+nombParam+"\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\n";
		   		
				html += "    <thead><tr><th>Recursos</th>"+htmlHead+"</tr></thead>\n";
				
				html += "    <tbody>\n";
				html += htmlFilas;
				html += "    </tbody>\n";
				html += "    </table><br/><br/></div></div>\n";
			}
		}
		catch(Exception ex) {		
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "agregarModificarAlgunosItemsAulaEdicionMult");			
		}

		Vector result = new Vector();
		result.add(html);
		result.add(items);
		
		return result;
	}

	
	/**
	 * @return result[0]: html_th, result[1]: hidden
	 */
	private String[] generarHTMLTablaTipoUsuariosSimple_dataTable(Vector usuarios, String nombreParamOculto) throws Exception {
		// Returns [0] header cells with a checked tipoUsuario_<param> checkbox per user type and
		// [1] hidden tipoUsuario_<param>_<index> inputs carrying the same ids.
		String[] resultado = new String[2];
		String html_th = "";
		String html_hidden = "";
		
		try {
			int id = 0;
			for (id = 0; id < usuarios.size(); id++) {
				TipoUsuario tipoUsuario = (TipoUsuario)usuarios.elementAt(id);
				
				html_th += "<th class=\""+
								   ctrlPlantillaPermiso.classSegunCategoriaTipoUsuario(tipoUsuario)+
								   "\" >"+"<input type=\"checkbox\" id=\"tipoUsuario_"+
								   nombreParamOculto+"\" name=\"tipoUsuario_"+
								   nombreParamOculto+"\" value=\""+
								   tipoUsuario.getId()+
								   "\" title=\"Seleccione para guardar los datos del usuario\" checked />"+
								   pagina.nomenclaturaOTipoUsuario(tipoUsuario.getNombre(), tipoUsuario.getNombre(), false, false, null)+"</th>\n";
				
				html_hidden += TagsHTML.inputHidden("tipoUsuario_"+nombreParamOculto+"_"+id, "", tipoUsuario.getId().toString());
			}				
		}
		catch(Exception ex) {		
			Utils.generarExcepcion(ex, getClass().getSimpleName()+".java", "generarHTMLTablaTipoUsuariosSimple_dataTable");			
		}
		
		resultado[0] = html_th;
		resultado[1] = html_hidden;
		
		return resultado;
	}


	
	
	
	/**
	 * 
	 * Muestra un listado de aulas que tienen items inactivos

	 * 
	 */	
	
	public String getHTMLListadoAulasPInactivos() throws Exception
	{
		// Lists, for one template, the classrooms or organizations that use it and have inactive
		// ItemAulaPermiso items, with a Plantilla or Aula choice per row. The listed ids are
		// stored in the session, where configurarPlantillaPermisosInactivos reads them when this
		// form is saved, so this page must be shown first.
		String html = "";
		try
		{
			Long idOrg = null;
						
			if (pagina instanceof PaginaCarrera)
				idOrg =  pagina.getIdAula();
			String idPlant = pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			
			PlantillaPermiso plant = (PlantillaPermiso)persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso", new Long(idPlant));
			
			html += "<b>Plantilla de permisos: </b>"+plant.getNombre()+"<br/>";
			html += "\t   <form action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\" id=\"seleccionRecursos\" name=\"seleccionRecursos\" method=\"post\" >\n";
			html += TagsHTML.inputHidden ("Accion", "", ACCIONES_A_REALIZAR.ACTUALIZAR);
			html += TagsHTML.inputHidden (PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO, "", idPlant);
			
			Vector idsAulasItInact = new Vector();
			
			html+= UtilsHTML.seleccionarCheckbox ("checksSeleccionarTodosPlant", "checksPlant");
			html+= UtilsHTML.seleccionarCheckbox ("checksSeleccionarTodosAula", "checksAula");
			html +=  jQueryUIPluginsTablas.getHTMLScriptTabla ("tablaRecursos", false, false, false, new String[0], 1, "", true, true, true,  pagina.getPathRaiz(),  false, false, false, false, false, false, false, "", false, "", false, "");
			html += "<table  id=\"tablaRecursos\" class=\"" + ESTILOS_CSS.TABLAS + "\"  border=\"0\" cellpadding=\"3\" cellspacing=\"0\">\n";
			
			html += "   <thead>\n";
			
			html += "     <tr><th>Org</th><th>Aula</th><th>Cantidad items inactivos</th><th>It inact. Todos grupos</th><th>It inact. Algunos grupos</th>"+
			"<th>" + TagsHTML.inputRadio("SeleccionTodos", "", "Plant", "seleccionTodos", "", "selecionarOpcionesItemAP('checksPlant')", "Seleccione todo de plantilla", true, false, "", false, "Permiso en Plantilla") + "</th>"+
			"<th>" + TagsHTML.inputRadio("SeleccionTodos", "", "Aula", "seleccionTodos", "", "selecionarOpcionesItemAP('checksAula')", "Seleccione todo de aula", false, false, "", false, "Permiso en Aula") + "</th></tr>\n";
			
			html += "</thead>\n";

			html += "<tbody>\n";
			
			Vector aulas = new Vector();


			// Aula templates are checked against courses; organization and campus templates
			// against organizations.
			if (plant.getTipoPlantilla().compareTo("aula")==0)
			{
				aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "plantillaPermiso.id=="+plant.getId());
			}
			if (plant.getTipoPlantilla().compareTo("organizacion")==0 || plant.getTipoPlantilla().compareTo("campus")==0 )
			{
				aulas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "plantillaPermiso.id=="+plant.getId());
			}
			ContenidoPlantillaConfigInactivos configInactivos = new ContenidoPlantillaConfigInactivos (pagina);
			for (int i=0;i<aulas.size();i++)
			{
				Aula aula = (Aula)aulas.elementAt(i);
				
				//Items inactivos de curso
				Vector itemsInact= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+aula.getId() + " && " + "activo=="+ false + " && nivel!=\"grupo\" ");	

				//Items de grupos en un curso
				Vector itemsInactGrAula= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+aula.getId() + " && " + "activo=="+ false + " && nivel==\"grupo\" ");				

				//Items de todos grupos en un curso
				String filtroItsGrupo = "((Grupo)aula).participanteComisiones.contains(participanteComision) ";
				
				filtroItsGrupo +=  " & participanteComision.participante.aula.id=="+aula.getId();
				
				String vars = "persistencia.dominio.ParticipanteComision participanteComision";
	
				Vector itemsInactGrupos= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "", "(" + filtroItsGrupo +") && activo=="+ false, vars);				
							
			
				if (itemsInact.size() > 0 || itemsInactGrAula.size() > 0 || itemsInactGrupos.size() > 0)
				{		
					
					idsAulasItInact.add(aula.getId());
					
					String categ = "";
					
					// Only courses get an organization label; organizations listed for
					// organization or campus templates leave the column empty.
					if ( aula instanceof Curso)
					{
						Organizacion org = (Organizacion)aula.getAulaCompuesta();
						categ = org.getTipoOrganizacion().getNombre() + " - " + org.getNombre();
						
						if (categ.compareTo(TIPO_AULAS.CAMPUS)==0)
							categ =TIPO_AULAS.AREA_CENTRAL;
					}
					
					String ref=  configInactivos.getPathNombrePagina() + "&" +PARAMETROS_PAGINAS.AULA_CONFIG + "=" + aula.getId();
					html+= "<tr class=\"gradeD\"><td>"+categ+"</td>";
					html+= "<td><a href=\"" + ref + "\" title=\"Configurar por aula\">" + aula.getNombre() + "</a></td>";
					html+="<td>" + itemsInact.size() + "</td>";
					html+="<td>" + itemsInactGrAula.size() + "</td>";
					html+="<td>" + itemsInactGrupos.size() + "</td>";
					
					
					// Each row's radio pair shares the name Seleccion_<id>, with Plantilla
					// preselected; the header radios call selecionarOpcionesItemAP to switch every
					// row.
					html+= "<td>" + TagsHTML.inputRadio("Seleccion_"+aula.getId(), "", "Plantilla", "checksPlant", "", "",  "Seleccione para dejar valor de Plantilla", true,false,"",false,"") + "</td>\n";
					html+= "<td>" + TagsHTML.inputRadio("Seleccion_"+aula.getId(), "", "Aula", "checksAula", "", "",  "Seleccione para dejar valor de Aula", false,false,"",false,"") + "</td></tr>\n";

					
					html +="</tr>";
				}				
			}

			
			html += "</tbody>\n";
			html +=  "</table><br/>\n";

			ContenidoPlantillaPermisos contenidoPlantillaPermisos = new ContenidoPlantillaPermisos (pagina);
			
			html +=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales ("<input type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR  + "\" value=\"Cancelar\" onclick=\"javascript:doRedirect('" + contenidoPlantillaPermisos.getPathNombrePagina()+"');\">", "<input type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR  + "\" value=\"Guardar\" name=\"confirmarPermisoAulaPlant\" id=\"confirmarPermisoAulaPlant\" onClick=\"enviarConfigPermisosInactivos()\" >");

			
			// Stored as a Vector of ids covering only the rows shown, so the save touches nothing
			// else.
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_AULAS, idsAulasItInact);
			
			html += "\t   </form>\n";			


		}catch(Exception ex) {Utils.generarExcepcion (ex, this.getClass().getSimpleName()+".java", "getHTMLListadoAulasPInactivos");}	
				
		return html;
	}

	

	/**
	 * For each classroom id stored by the listing, reads its Seleccion_<id> choice and either
	 * deletes its inactive items and those of its groups, or reactivates them and writes matching
	 * PermisoAcceso entries. A classroom without a choice is only reported.
	 */
	public String configurarPlantillaPermisosInactivos() throws Exception {

		//se recorren los ItAulaPermiso, y si se marca la opcion 
		// plantilla, se los elimina, si se marca aula se les cambia el estado y se agrega el
		// permiso en PermisoAcceso
		String html = "";
		
		try {
			Vector aulasCambiar = (Vector)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_AULAS);

			ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
			
			if (aulasCambiar!=null){
	
				for (Enumeration enumeration = aulasCambiar.elements(); enumeration.hasMoreElements();) {
					
					Object item = enumeration.nextElement();
					
					String selectItemAula = pagina.getParameter("Seleccion_" + item);
					
					// el valor viene del request, se escapa antes de mostrarlo
					String selectItemAulaHtml = selectItemAula == null ? null : selectItemAula.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
					
					Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(String.valueOf(item)));
					
					html+= TEXTOS.GUARDAR_PERMISOS_EXITOSO+ "<br/>Aula: "+aula.getNombre()+". Items seleccionados "+ selectItemAulaHtml+"<br/>";
					
					Vector comisiones = new Vector();
					Vector grupos = new Vector();


					// Unlike the listing, this query includes grupo-level items, so all of the
					// classroom's inactive items are handled together.
					Vector itemsInact= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+aula.getId() + " && " + "activo=="+ false);	

					
					Vector itemsInactGrupos =null;
					
					if ( aula instanceof Curso)
					{
						// Commissions and groups are only collected for courses; for organizations
						// both lists stay empty and group items are not looked up.
						comisiones = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", "aulaCompuesta.id == " + aula.getId());
						grupos = controlConsultaGrupo.getGruposDelAula(aula.getId(), null, false);
						
						if (grupos.size() > 0)
						{
							String filtroItsGrupo = "";

							for (int j=0; j<grupos.size(); j++)
							{
								Grupo grupo = (Grupo)grupos.elementAt(j);
								// Builds an OR filter over the classroom's groups: groups 4 and 9
								// give aula.id==4 || aula.id==9.
								filtroItsGrupo+= "aula.id=="+grupo.getId() +((j!=grupos.size()-1)? " || " :"");
							}
							itemsInactGrupos= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "("+filtroItsGrupo + ")" + " && " + "activo=="+ false);	
						}
					}
					
					if (selectItemAula!=null && selectItemAula.compareTo("Plantilla")==0)
					{
												
						if(itemsInact.size()>0)
							persistencia.deletePersistente(itemsInact);
						
						if(itemsInactGrupos!=null &&itemsInactGrupos.size()>0)
							persistencia.deletePersistente(itemsInactGrupos);

					}
					
					if (selectItemAula!=null &&selectItemAula.compareTo("Aula")==0)
					{
						
						if(itemsInact.size()>0)
						{
							for (int i=0; i<itemsInact.size(); i++)
							{
								ItemAulaPermiso itAP = (ItemAulaPermiso)itemsInact.elementAt(i);
								itAP.setActivo(true);
								itAP.setFechaDesactiva(null);
								// Reactivation clears the deactivation date and restarts the
								// creation date at today.
								itAP.setFechaCreacion(utils.Utils.hoySqlDate());
								
								
								// A grupo-level item is applied to every group of the course and a
								// comision-level item to every commission; any other level is
								// applied to the classroom itself.
								if (itAP.getNivel().compareTo("grupo")==0)
								{
									for (int j=0; j<grupos.size(); j++)
									{
										Grupo gpo = (Grupo)grupos.elementAt(j);
										agregarModificarPermisoAcceso(gpo, itAP.getRecurso(), itAP.getTipoUsuario(), itAP.getTipoPermiso());			
									}
								}
								else
									if (itAP.getNivel().compareTo("comision")==0)
									{
										for (int j=0; j<comisiones.size(); j++)
										{
											Comision com = (Comision)comisiones.elementAt(j);
											agregarModificarPermisoAcceso(com, itAP.getRecurso(), itAP.getTipoUsuario(), itAP.getTipoPermiso());			
										}																				
									}
									else
										agregarModificarPermisoAcceso(aula, itAP.getRecurso(), itAP.getTipoUsuario(), itAP.getTipoPermiso());			
							}
						}
						if(itemsInactGrupos!=null &&itemsInactGrupos.size()>0)
						{
							for (int i=0; i<itemsInactGrupos.size(); i++)
							{
								ItemAulaPermiso itAP = (ItemAulaPermiso)itemsInactGrupos.elementAt(i);
								itAP.setActivo(true);
								itAP.setFechaDesactiva(null);
								itAP.setFechaCreacion(utils.Utils.hoySqlDate());
								
								// Items already held by a group are applied to that group.
								agregarModificarPermisoAcceso(itAP.getAula(), itAP.getRecurso(), itAP.getTipoUsuario(), itAP.getTipoPermiso());								
							}
						}
					}
				}
				
			}
			
		} catch(Exception ex){utils.Utils.generarExcepcion (ex, this.getClass().getSimpleName()+".java", "configurarPlantillaPermisosInactivos");}
		return html;
	}

	/**
	 * Upserts the access permission for an aula, resource and user type: the first matching
	 * PermisoAcceso gets the new TipoPermiso, and a new one is made persistent only when none
	 * exists.
	 */
	public void agregarModificarPermisoAcceso(Aula aula, Recurso recurso, TipoUsuario tipoUsuario, TipoPermiso tipoPermiso) throws Exception
	{
		
		String filtroPermAcc = "aula.id=="+ aula.getId()  + " && "+
		"recurso.id==" + recurso.getId() + " && "+
		"tipoUsuario.id==" + tipoUsuario.getId();
		
		Vector permisos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", filtroPermAcc);
		
		PermisoAcceso permiso = null;
		
		if(permisos.size()>0){
		
			permiso = (PermisoAcceso)permisos.elementAt(0);	
			permiso.setTipoPermiso(tipoPermiso);
		}
		else{
			
			PermisoAcceso permisoAcceso = new PermisoAcceso();
			permisoAcceso.setRecurso(recurso); 
			permisoAcceso.setTipoPermiso(tipoPermiso);
			permisoAcceso.setAula(aula);
			permisoAcceso.setTipoUsuario(tipoUsuario);
			
			persistencia.hacerPersistente(permisoAcceso);
		}
	}

	
	
	
	/**
	 * Shows the per-classroom configuration form for inactive items through
	 * HelperConfigurarPermisosAula and commits that helper afterwards, rolling it back when
	 * anything fails; the form is built only when some inactive item exists.
	 */
	public String getHTMLverConfiguracionPorAulaPlant_Inact() throws Exception
	{
		
		HelperConfigurarPermisosAula  helperConfigurarPermisosAula =null;
		String html = "";
		try
		{						
			
			Long idAula  = new Long(pagina.getParameter(PARAMETROS_PAGINAS.AULA_CONFIG));
			
			helperConfigurarPermisosAula = new HelperConfigurarPermisosAula(pagina);

			Vector itemsInact= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+idAula + " && " + "activo=="+ false + " && nivel!=\"grupo\" ");	

			
			ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
			
			Vector todosGruposAula = controlConsultaGrupo.getGruposDelAula(idAula, null, false);
			
			String filtroItsGrupo = "";
			
			for (int j=0; j<todosGruposAula.size(); j++)
			{
				Grupo grupo = (Grupo)todosGruposAula.elementAt(j);
				// Same OR filter over the classroom's groups; with no groups it stays empty and
				// the group query below is skipped, leaving an empty Vector.
				filtroItsGrupo+= "aula.id=="+grupo.getId() +((j!=todosGruposAula.size()-1)? " || " :"");
			}

			Vector itemsInactGrAula= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+idAula + " && " + "activo=="+ false + " && nivel==\"grupo\" ");	

			Vector itemsInactGrupos = new Vector();
			
			if (filtroItsGrupo.length()>0)
				itemsInactGrupos= persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "("+filtroItsGrupo + ")" + " && " + "activo=="+ false);	
						
	
			String tipoAula = pagina.getParameter(PARAMETROS_PAGINAS.TIPOAULA_CONFIG);
			String tituloPag = pagina.getParameter(PARAMETROS_PAGINAS.TITULO_CONFIG);
			String vista = pagina.getParameter(PARAMETROS_PAGINAS.VISTA_CONFIGURACION);
			
			if (itemsInact.size() > 0 ||itemsInactGrAula.size() > 0 ||itemsInactGrupos.size() > 0)
			{						
				Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);

				html += helperConfigurarPermisosAula.getFormularioConfiguracionPermisoAulaPlantilla (idAula, itemsInact, itemsInactGrAula, itemsInactGrupos, tipoAula, vista, tituloPag, false, "<b>Configurando permisos del aula: </b>" + aula.getNombre() +"<hr/>");
							

			}
			
			// Commit runs even when no form was produced.
			helperConfigurarPermisosAula.commit();
			
		}catch(Exception ex) {
			if (helperConfigurarPermisosAula!=null)
				helperConfigurarPermisosAula.rollback();
			utils.Utils.generarExcepcion (ex, this.getClass().getSimpleName()+".java", "getHTMLverConfiguracionPorAulaPlant_Inact");}	
		return html;
	}

	
	
	/**
	 * Colour legend for user categories in orden: 1 green, 2 yellow, 3 red, 4 violet, any other
	 * #efefef.
	 */
	public String getHTMLEtiquetasCategoriasUsuarios() throws Exception
	{
		String html = "";
		try{
		
			Vector categorias  = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CategoriaUsuario", "orden", "");			
	
			html += "<ul class=\"leyendaDestacada\" style=\"text-align:right\">";
			
			for (int i=0; i<categorias.size(); i++)
			{				
				CategoriaUsuario cat = (CategoriaUsuario)categorias.elementAt(i);
				
				String color= "#efefef";
				
				if(cat.getOrden()==1)
					color=ESTILOS_CSS.COLOR_VERDE;
				else if(cat.getOrden()==2)
					color=ESTILOS_CSS.COLOR_AMARILLO;
				else if(cat.getOrden()==3)
					color=ESTILOS_CSS.COLOR_ROJO;
				else if(cat.getOrden()==4)
					color=ESTILOS_CSS.COLOR_VIOLETA;				
				html += "<li class=\"iconoinfo\" style=\"background:"+color+";\">"+"<label>" + cat.getTitulo()+"</label>" ;
				html +="</li>\n";
			}
			

			html +=  "</ul>\n";
			
		}
		catch(Exception ex) {utils.Utils.generarExcepcion (ex, this.getClass().getSimpleName()+".java", "getHTMLEtiquetasCategoriasUsuarios");}	

		return html;
	}

	
	
	/**
	 * Builds hover text for an item from whichever of modifier, creation date and deactivation
	 * date are set, one line each; with none set the text is empty.
	 */
	public String getHTMLInfoIPA(ItemAulaPermiso iap)
	{
		String mensaje="";
		
		if(iap.getPersona()!=null)
			mensaje += "Modificado por: "+iap.getPersona().getNombreYApellido()+"\n";
		
		if(iap.getFechaCreacion()!=null)
			mensaje += "el "+utils.Utils.getStrSqlDate(iap.getFechaCreacion())+" "+utils.Utils.getHoraTimestamp(iap.getFechaCreacion())+"\n";
			
		if(iap.getFechaDesactiva()!=null)
			mensaje += "inactivo desde "+utils.Utils.getStrSqlDate(iap.getFechaDesactiva())+" "+utils.Utils.getHoraTimestamp(iap.getFechaDesactiva())+"\n";
			
		
		return TagsHTML.iconInformacionHover(mensaje);

	}
}

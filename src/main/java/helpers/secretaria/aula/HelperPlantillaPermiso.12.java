package helpers.secretaria.aula;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaConfigInactivos;
import cliente.pagina.contenido.secretaria.aula.ContenidoPlantillaPermisos;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;

import helpers.Helper;
import java.util.Enumeration;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.CategoriaUsuario;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Grupo;
import persistencia.dominio.ItemAulaPermiso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;
import server.grupo.ControlConsultaGrupo;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsHTML;
import utils.js.jQueryUIPluginsTablas;

/**
* 
* Esta clase es la encargada de obtener el HTML correspondendiente a la administracion de las plantillas de permisos.
*	
*/
public class HelperPlantillaPermiso extends Helper {


	
	
	
	/**
	 * 
	 * Muestra un listado de aulas que tienen items inactivos

	 * 
	 */	
	
	public String getHTMLListadoAulasPInactivos() throws Exception
	{
		// Lists the aulas tied to the template given in the request that have any inactive
		// ItemAulaPermiso. Each row gets a radio pair that chooses whether to keep the template or
		// the aula value.
		String html = "";
		try
		{
			Long idOrg = null;
						
			if (pagina instanceof PaginaCarrera)
				idOrg =  pagina.getIdAula();
			String idPlant = pagina.getParameter(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO);
			
			// The template id comes straight from the request. A missing or non-numeric id makes
			// the Long constructor throw, and the exception is passed on to generarExcepcion.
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


			// The template type decides which table is searched: "aula" matches Curso rows, while
			// "organizacion" and "campus" match Organizacion rows. Any other type leaves the list
			// empty, giving a table with no rows.
			if (plant.getTipoPlantilla().compareTo("aula")==0)
			{
				aulas = (Vector)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "plantillaPermiso.id=="+plant.getId());
			}
			if (plant.getTipoPlantilla().compareTo("organizacion")==0 || plant.getTipoPlantilla().compareTo("campus")==0 )
			{
				aulas = (Vector)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "plantillaPermiso.id=="+plant.getId());
			}
			ContenidoPlantillaConfigInactivos configInactivos = new ContenidoPlantillaConfigInactivos (pagina);
			for (int i=0;i<aulas.size();i++)
			{
				Aula aula = (Aula)aulas.elementAt(i);
				
				//Items inactivos de curso
				Vector itemsInact= (Vector)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+aula.getId() + " && " + "activo=="+ false + " && nivel!=\"grupo\" ");	

				//Items de grupos en un curso
				Vector itemsInactGrAula= (Vector)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+aula.getId() + " && " + "activo=="+ false + " && nivel==\"grupo\" ");				

				//Items de todos grupos en un curso
				String filtroItsGrupo = "((Grupo)aula).participanteComisiones.contains(participanteComision) ";
				
				// Matches items whose aula is a Grupo containing a ParticipanteComision of this
				// aula. The declared variable in vars is what lets the filter name
				// participanteComision.
				filtroItsGrupo +=  " & participanteComision.participante.aula.id=="+aula.getId();
				
				String vars = "persistencia.dominio.ParticipanteComision participanteComision";
	
				Vector itemsInactGrupos= (Vector)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "", "(" + filtroItsGrupo +") && activo=="+ false, vars);				
							
			
				if (itemsInact.size() > 0 || itemsInactGrAula.size() > 0 || itemsInactGrupos.size() > 0)
				{		
					
					// Only aulas shown in the table are recorded. This list is saved in the
					// session and is what configurarPlantillaPermisosInactivos later iterates.
					idsAulasItInact.add(aula.getId());
					
					String categ = "";
					
					if ( aula instanceof Curso)
					{
						// For a Curso the category column shows its containing organization as
						// "type - name". When that text equals the campus constant, it is shown as
						// the central area label instead.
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
					
					
					// Both radios share the name "Seleccion_<id>", so only one value is posted per
					// aula. The template option is the one checked by default.
					html+= "<td>" + TagsHTML.inputRadio("Seleccion_"+aula.getId(), "", "Plantilla", "checksPlant", "", "",  "Seleccione para dejar valor de Plantilla", true,false,"",false,"") + "</td>\n";
					html+= "<td>" + TagsHTML.inputRadio("Seleccion_"+aula.getId(), "", "Aula", "checksAula", "", "",  "Seleccione para dejar valor de Aula", false,false,"",false,"") + "</td></tr>\n";

					
					html +="</tr>";
				}				
			}

			
			html += "</tbody>\n";
			html +=  "</table><br/>\n";

			ContenidoPlantillaPermisos contenidoPlantillaPermisos = new ContenidoPlantillaPermisos (pagina);
			
			html +=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales ("<input type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR  + "\" value=\"Cancelar\" onclick=\"javascript:doRedirect('" + contenidoPlantillaPermisos.getPathNombrePagina()+"');\">", "<input type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR  + "\" value=\"Guardar\" name=\"confirmarPermisoAulaPlant\" id=\"confirmarPermisoAulaPlant\" onClick=\"enviarConfigPermisosInactivos()\" >");

			
			// Stored in the session rather than posted, so the save step only acts on the aulas
			// listed here.
			pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_AULAS, idsAulasItInact);
			
			html += "\t   </form>\n";			


		}catch(Exception ex) {Utils.generarExcepcion (ex, this.getClass().getSimpleName()+".java", "getHTMLListadoAulasPInactivos");}	
				
		return html;
	}
	

	/**
	 * Handles the submit of the inactive-items listing. Only aulas whose ids were stored in the
	 * session by getHTMLListadoAulasPInactivos are processed, so a request with no prior listing
	 * does nothing and returns an empty string.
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
					
					// Each row posts a radio named "Seleccion_" plus the aula id, whose value is
					// "Plantilla" or "Aula". Any other value or a missing parameter leaves that
					// aula's items untouched, but the success message is still added.
					String selectItemAula = pagina.getParameter("Seleccion_" + item);
					
					// el valor viene del request, se escapa antes de mostrarlo
					String selectItemAulaHtml = selectItemAula == null ? null : selectItemAula.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
					
					Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(String.valueOf(item)));
					
					html+= TEXTOS.GUARDAR_PERMISOS_EXITOSO+ "<br/>Aula: "+aula.getNombre()+". Items seleccionados "+ selectItemAulaHtml+"<br/>";
					
					Vector comisiones = new Vector();
					Vector grupos = new Vector();


					// This query has no nivel filter, so it returns course, comision and grupo
					// level items stored on the aula itself. The per-group items stored on each
					// Grupo are fetched separately below.
					Vector itemsInact= (Vector)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+aula.getId() + " && " + "activo=="+ false);	

					
					Vector itemsInactGrupos =null;
					
					if ( aula instanceof Curso)
					{
						comisiones = (Vector)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Comision", "nombre", "aulaCompuesta.id == " + aula.getId());
						// Grupos and comisiones are only loaded for a Curso. For an Organizacion
						// both stay empty, so grupo or comision level items on it grant no
						// PermisoAcceso when restored.
						grupos = controlConsultaGrupo.getGruposDelAula(aula.getId(), null, false);
						
						if (grupos.size() > 0)
						{
							String filtroItsGrupo = "";

							for (int j=0; j<grupos.size(); j++)
							{
								Grupo grupo = (Grupo)grupos.elementAt(j);
								// Builds an OR chain over group ids, for example groups 5 and 9
								// give "aula.id==5 || aula.id==9". The size check above keeps the
								// chain from being empty, which would produce a bare "()" filter.
								filtroItsGrupo+= "aula.id=="+grupo.getId() +((j!=grupos.size()-1)? " || " :"");
							}
							itemsInactGrupos= (Vector)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "("+filtroItsGrupo + ")" + " && " + "activo=="+ false);	
						}
					}
					
					// "Plantilla" keeps the template value by deleting the inactive items
					// outright. No PermisoAcceso is touched in this branch.
					if (selectItemAula!=null && selectItemAula.compareTo("Plantilla")==0)
					{
												
						if(itemsInact.size()>0)
							persistencia.deletePersistente(itemsInact);
						
						if(itemsInactGrupos!=null &&itemsInactGrupos.size()>0)
							persistencia.deletePersistente(itemsInactGrupos);

					}
					
					// "Aula" keeps the aula's own value. Each item is reactivated, its creation
					// date is reset to today, and the matching PermisoAcceso is created or
					// updated.
					if (selectItemAula!=null &&selectItemAula.compareTo("Aula")==0)
					{
						
						if(itemsInact.size()>0)
						{
							for (int i=0; i<itemsInact.size(); i++)
							{
								ItemAulaPermiso itAP = (ItemAulaPermiso)itemsInact.elementAt(i);
								itAP.setActivo(true);
								itAP.setFechaDesactiva(null);
								itAP.setFechaCreacion(utils.Utils.hoySqlDate());
								
								
								// A grupo level item on the course is expanded into one permission
								// per group of the course. A comision level item is expanded into
								// one per comision. Any other level applies to the aula itself.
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
								
								// Items read from the groups already belong to a Grupo, so the
								// permission goes on that group directly rather than being
								// expanded again.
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
	 * Upserts one PermisoAcceso keyed by aula, recurso and tipoUsuario. If matches exist, only the
	 * first has its tipoPermiso overwritten and any others are left as they are. If none exist, a
	 * new one is persisted.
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
	 * Shows the configuration form for one aula's inactive items. It gathers the course-level,
	 * grupo-level and per-group inactive items, and renders the form only if any of the three
	 * lists is non-empty.
	 */
	public String getHTMLverConfiguracionPorAulaPlant_Inact() throws Exception
	{
		
		HelperConfigurarPermisosAula  helperConfigurarPermisosAula =null;
		String html = "";
		try
		{						
			
			Long idAula  = new Long(pagina.getParameter(PARAMETROS_PAGINAS.AULA_CONFIG));
			
			helperConfigurarPermisosAula = new HelperConfigurarPermisosAula(pagina);

			Vector itemsInact= (Vector)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+idAula + " && " + "activo=="+ false + " && nivel!=\"grupo\" ");	

			
			ControlConsultaGrupo controlConsultaGrupo = new ControlConsultaGrupo(persistencia);
			
			Vector todosGruposAula = controlConsultaGrupo.getGruposDelAula(idAula, null, false);
			
			String filtroItsGrupo = "";
			
			for (int j=0; j<todosGruposAula.size(); j++)
			{
				Grupo grupo = (Grupo)todosGruposAula.elementAt(j);
				filtroItsGrupo+= "aula.id=="+grupo.getId() +((j!=todosGruposAula.size()-1)? " || " :"");
			}

			Vector itemsInactGrAula= (Vector)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "aula.id=="+idAula + " && " + "activo=="+ false + " && nivel==\"grupo\" ");	

			Vector itemsInactGrupos = new Vector();
			
			// With no groups the OR filter is empty, so the query is skipped and the per-group
			// list stays empty.
			if (filtroItsGrupo.length()>0)
				itemsInactGrupos= (Vector)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemAulaPermiso", "("+filtroItsGrupo + ")" + " && " + "activo=="+ false);	
						
	
			String tipoAula = pagina.getParameter(PARAMETROS_PAGINAS.TIPOAULA_CONFIG);
			String tituloPag = pagina.getParameter(PARAMETROS_PAGINAS.TITULO_CONFIG);
			String vista = pagina.getParameter(PARAMETROS_PAGINAS.VISTA_CONFIGURACION);
			
			if (itemsInact.size() > 0 ||itemsInactGrAula.size() > 0 ||itemsInactGrupos.size() > 0)
			{						
				Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);

				html += helperConfigurarPermisosAula.getFormularioConfiguracionPermisoAulaPlantilla (idAula, itemsInact, itemsInactGrAula, itemsInactGrupos, tipoAula, vista, tituloPag, false, "<b>Configurando permisos del aula: </b>" + aula.getNombre() +"<hr/>");
							

			}
			
			// The commit and the rollback go through the nested helper's persistence, and the
			// rollback runs only if that helper was created.
			helperConfigurarPermisosAula.commit();
			
		}catch(Exception ex) {
			if (helperConfigurarPermisosAula!=null)
				helperConfigurarPermisosAula.rollback();
			utils.Utils.generarExcepcion (ex, this.getClass().getSimpleName()+".java", "getHTMLverConfiguracionPorAulaPlant_Inact");}	
		return html;
	}
	
	
	public String getHTMLEtiquetasCategoriasUsuarios() throws Exception
	{
		String html = "";
		try{
		
			Vector categorias  = (Vector)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.CategoriaUsuario", "orden", "");			
	
			html += "<ul class=\"leyendaDestacada\" style=\"text-align:right\">";
			
			for (int i=0; i<categorias.size(); i++)
			{				
				CategoriaUsuario cat = (CategoriaUsuario)categorias.elementAt(i);
				
				String color= "#efefef";
				
				// Colors are assigned by orden 1 to 4. Any other orden falls back to light grey.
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
	 * Builds the hover tooltip text from the item's optional modifier, creation date and
	 * deactivation date. Each null field is omitted, so an item with none of them gives an empty
	 * message.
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

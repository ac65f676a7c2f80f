/*
 * Renders the HTML form that sets, for each selected group tool, the permission every user role
 * gets on each resource of the groups being configured. getHTMLPlantillaPermisosHerramientas puts
 * together, in order, the role category labels, a table whose columns are group-participant roles,
 * a second table for the other classroom roles, and the Volver/Aceptar buttons. Both tables come
 * from getHTMLEncabezadosFijos. It picks the target groups, computes each cell's current
 * permission across them with obtenerPermisoAcceso, and highlights cells that differ from the
 * classroom's permission template. The ticked tool checkboxes live in the recursos field, which
 * the request fills first and the session fills as a fallback, so getHTMLTablas must run before
 * getHTMLTablaUsuarios.
 */
package helpers.grupo.configuracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaGrupo;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;
import helpers.secretaria.aula.HelperPlantillaPermiso;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.ItemPlantillaPermiso;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoRecurso;
import persistencia.dominio.TipoUsuario;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Uses the pagina and persistencia inherited from Helper for request, session and data access.
 */
public class HelperHerramientas extends Helper {

	
	/**
	 * Session attribute holding the flag, so each user's session keeps its own; each new helper
	 * resets it to false in its constructor.
	 */
	public static final String SE_CONFIGURO_HERRAMIENTA = "seConfiguroHerramienta";
    /**
     * Checkbox values of the tools to configure, such as "TipoRec_12"; null when neither the
     * request nor the session supplied them. Inside the tbody loop of getHTMLEncabezadosFijos a
     * local Vector of Recurso with the same name hides this field.
     */
    private String[] recursos = null; 
    public Hashtable hashtableConfiguracionHerramientas = new Hashtable();
	
	public HelperHerramientas(Pagina pagina) {
		super(pagina);
		pagina.getSession().setAttribute(SE_CONFIGURO_HERRAMIENTA, Boolean.FALSE);
	}

	/**
	 * Section order matters: getHTMLTablas may load recursos from the session, and
	 * getHTMLTablaUsuarios only checks the field afterwards.
	 */
	public String getHTMLPlantillaPermisosHerramientas() throws Exception 
	{
		String html = "";
		// Null when no checkbox was posted; getHTMLTablas then tries the session attribute of the
		// same name.
		recursos = pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_HERRAMIENTAS);
		html += "	  <form method=\"post\" name=\"" + TIPO_DE_FORMULARIO.CONFIGURACION_HERRAMIENTAS + "\">\n" ;
		html += "	       <h4>Carga de permisos de las herramientas seg&uacute;n el tipo de rol de los integrantes</h4>\n";
		html += getHTMLEtiquetasCategoriasUsuarios();
		html += getHTMLTablas();
		html += "		<br>\n";
		html += getHTMLTablaUsuarios();
		html += getHTMLBotones();
		html += "	  </form>\n";
		
		return html;
	}

		

    private String getHTMLBotones()
    {
		String html = "";
		// Pages other than PaginaGrupo target the "grupo_"-prefixed JSPs; for example, on a
		// PaginaComision, Volver submits to the page path plus
		// "grupo_configuracion.jsp?Accion=...". Both buttons pass this.form to realizaSubmit so
		// that the selects and hidden inputs are posted.
		String inicio_pagina = "grupo_";
		if (pagina instanceof PaginaGrupo)
			inicio_pagina = "";
		html += "		<div id=\"botonesNJ\" align=\"center\">\n";
		html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIgualesEnLinea(
				 "<input name=\"" + PARAMETROS_PAGINAS.NOMBRE_BOTONES
				+ "\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR
				+ "\" value=\"" + ACCIONES_A_REALIZAR.VOLVER + "\"" 
				+" onClick=\"realizaSubmit('" + pagina.getPathPaginas() + inicio_pagina
				+ "configuracion.jsp?" + getHTMLReferenciasParametros()
				+ "',this.form)\"/>",
				"<input name=\"" + PARAMETROS_PAGINAS.NOMBRE_BOTONES
				+ "\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR 
				+ "\" value=\"" + ACCIONES_A_REALIZAR.ACEPTAR + "\""
				+" onClick=\"realizaSubmit('" + pagina.getPathPaginas() + inicio_pagina +
						  "confirma_operacion.jsp?" + getHTMLReferenciasParametros()
				+ "',this.form)\" />");
		html += "			</div>\n";
		html += "		<br>\n";
		return html;
	}


    private String getHTMLTablas() throws Exception
    {
    	String html = "";
    	// Falls back to the selection stored in the session, for when the form is rendered again
    	// without the checkboxes in the request.
    	if (recursos == null) 
    		recursos = (String[])pagina.getSession().getAttribute(PARAMETROS_PAGINAS.CHECKBOX_HERRAMIENTAS);
    	
    	// If both sources are null, the whole section is replaced by a notice and no table is
    	// built.
    	if (recursos != null){
    		html += jQueryUIPluginsTablas.getHTMLScriptTabla("tabla_heramientas",
				false,  //scroll
				false,  //sorting
				false,  //searching
				new String[0],  //edit cols
				1,  //order by col
				"", //edi cols type 
				true, //paging
				false, //autorefresh
				true,  //hozontalScroll
				pagina.getPathRaiz(), //pathRaiz
				false, //fixedColumn
				false, //Buttons
				false, //ColReorder 
				false, //Responsive
				false, //Select
				false, //Simply Date data; 
				false, //StateSave
				"", false, "", false, ""  //row group
		        );
    		
			html += "<div style=\"max-width:100%;overflow:auto;\"  class='double-scroll' >";
			html += "		  <table id=\"tabla_heramientas\"  class='"+ ESTILOS_CSS.TABLA_NO_RESPONSIVA + "' width='100%' >\n"; 
			// true makes the columns the group-participant roles and also emits the hidden inputs
			// for group ids, tool flags and resource ids, which the second table does not repeat.
			html += getHTMLEncabezadosFijos(true);
			html += "		  </table></div>\n";
        }
        else
        {
        	html = "<h1>No se seleccionaron herramientas para configurar</h1>";
        }
        
        return html;
    }

    /**
     * Returns the thead, the tbody and then the hidden inputs for one table. Cell values come from
     * the existing PermisoAcceso rows of the chosen groups. Any exception goes to
     * Utils.generarExcepcion; if that call returns, the markup built so far is returned.
     */
    private String getHTMLEncabezadosFijos(boolean participantesDelGrupo) throws Exception
    {
    	String html = "";
    	try
		{
			html += "			    <thead>\n";
			html += "		    <tr>\n";
			html += "			      <th>Tipo</th>\n";
			html += "			      <th>Herramientas</th>\n";
			
			String configuracionDeQuien = pagina.getParameter(PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN);
			
			ControlGrupo controlGrupo = new ControlGrupo(persistencia);
			// The session must hold a Boolean here; a missing attribute fails on unboxing and
			// lands in the catch.
			boolean intercomision =  ((Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue();
			
			String htmlHidden = "";
			Vector usuariosAula = this.getTiposUsuarioDelGrupo(participantesDelGrupo, pagina instanceof PaginaComision, pagina.getIdAula() , 
					pagina.getIdComision() , pagina.getIdPersona() );
			
			 // For the participant table these produce "Usuarios_Gpo", holding the column count,
			 // and "TipoUsuario_Gpo_0", "TipoUsuario_Gpo_1", …, holding the role ids in column
			 // order.
			 String paramTU="TipoUsuario_" + (participantesDelGrupo?"Gpo":"Doc") + "_";
			 String paramCant="Usuarios_" + (participantesDelGrupo?"Gpo":"Doc");
			htmlHidden += TagsHTML.inputHidden(paramCant, "", String.valueOf(usuariosAula.size()));
			
			ControlPlantillaPermiso ctrlPlantillaPermiso = new ControlPlantillaPermiso(persistencia);
			Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",pagina.getIdAula());
			// The classroom must be an AulaCompuesta; its template is the reference used later to
			// highlight cells.
			PlantillaPermiso plant = ((AulaCompuesta)aula).getPlantillaPermiso();
			
			for (int i = 0; i < usuariosAula.size(); i++ )
			{
				TipoUsuario tipoUsr = (TipoUsuario)usuariosAula.elementAt(i);
				String   rol = tipoUsr. getNombreSingular();

				html += "				<th class=\"" + ctrlPlantillaPermiso.classSegunCategoriaTipoUsuario(tipoUsr) + "\" >" + rol+ "</th>\n";
				htmlHidden += TagsHTML.inputHidden(paramTU + i, "", tipoUsr.getId().toString());

			}
			html += "		    </tr>\n";
			html += "			    </thead>\n";
			// buscando los grupos correspondientes
			Vector grupos_configurando= new Vector();

			// Three modes choose the groups. Any other value leaves the list empty, and
			// obtenerPermisoAcceso then uses its fallback filter.
			if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_UN_SOLO_GRUPO) == 0)
			{
				grupos_configurando = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Grupo",
			                       		 "id==" + pagina.getIdGrupo());
			}
			else
				if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_LISTADO) == 0)
				{
					ControlAula controlAula = new ControlAula(persistencia);
					 Vector comisiones = null;
					 // The session's ESTADO_GRUPOS decides between draft and visible groups.
					 // Groups without participants are fetched separately, for the classroom and
					 // then for each of its commissions, and appended to the classroom groups.
					 if (((String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(
							 ESTADO_GRUPOS.BORRADOR) == 0)
					 {
						 grupos_configurando = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.BORRADOR,false);
						 grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), ESTADO_GRUPOS.BORRADOR, null));
						 //Cargo grupos sin participantes de las comisiones
						 comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
						 Iterator it = comisiones.iterator();
						 while(it.hasNext()){
							 Comision comision = (Comision) it.next();
							 grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(), ESTADO_GRUPOS.BORRADOR, null));
						 }						 
					 }
					 else
					 {
						 grupos_configurando = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.VISIBLE,false);
						 grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), ESTADO_GRUPOS.VISIBLE, null));
						//Cargo grupos sin participantes de las comisiones
						 comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
						Iterator it = comisiones.iterator();
						while(it.hasNext()){
							 Comision comision = (Comision) it.next();
							 grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(), ESTADO_GRUPOS.VISIBLE, null));
						}							
					 }
				}		
			else
				if (configuracionDeQuien.compareTo(ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_NIVEL_UNICAMENTE) == 0)
				{
					// Intercommission configuration draws from the whole classroom; otherwise only
					// the current commission's groups are used.
					if (intercomision)
					{
						 if (((String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(
								 	ESTADO_GRUPOS.BORRADOR) == 0)
						{
							 grupos_configurando = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.BORRADOR,true);
							 grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), ESTADO_GRUPOS.BORRADOR, null));
						}
						else
						{
							 grupos_configurando = controlGrupo.getGruposDelAula(pagina.getIdAula(), ESTADO_GRUPOS.VISIBLE,true);
							 grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), ESTADO_GRUPOS.VISIBLE, null));
						}
					}
					else
						{  if (((String)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS)).compareTo(ESTADO_GRUPOS.BORRADOR) == 0)
							{
								 grupos_configurando = controlGrupo.getGruposSoloDeLaComision(pagina.getIdComision(),false, ESTADO_GRUPOS.BORRADOR);
								 grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdComision(), ESTADO_GRUPOS.BORRADOR, null));
							}
							else
							{
								 grupos_configurando = controlGrupo.getGruposSoloDeLaComision(pagina.getIdComision(),false, ESTADO_GRUPOS.VISIBLE);
								 grupos_configurando.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdComision(), ESTADO_GRUPOS.VISIBLE, null));
							}
							}
				}	
			// One "idsGrupos" hidden input per target group, written only once, in the participant
			// table.
			if (participantesDelGrupo)
				for (int g = 0; g < grupos_configurando.size(); g++ )
				{
					Grupo gpo = (Grupo)grupos_configurando.elementAt(g);
					htmlHidden += TagsHTML.inputHidden("idsGrupos", "", gpo.getId().toString());
				}
			
			Vector herramsConf = new Vector();
			// Only tool types flagged permisosGrupo can appear, ordered by orden and then nombre.
			Vector herramientas = persistencia.getObjectosPorClaseYFiltro(
		               "persistencia.dominio.TipoRecurso", "orden,nombre", "permisosGrupo==true");
			for (int j = 0; j < herramientas.size(); j++)
			{
				int k = 0;
				TipoRecurso tRec = (TipoRecurso)herramientas.elementAt(j);
				String nombParam = "confRec_" + tRec.getId(); 
				boolean existe = false;
				// Grades count as selected when any ticked checkbox refers to the ACTIVIDADES
				// type. A value like "TipoRec_12" splits into datos[1] = "12", which is loaded as
				// a TipoRecurso; a value without "_" and a numeric id throws into the catch.
				if (tRec.getNombre().compareTo(TIPO_RECURSO.CALIFICACIONES) == 0)
				{
					for (; k < recursos.length && !existe; k++)
					{
						String recList = recursos[k];
						String[] datos = recList.split("_");
						TipoRecurso tRecAct = (TipoRecurso)persistencia
							.getObjectoPorId("persistencia.dominio.TipoRecurso", new Long(datos[1]));
						if (tRecAct.getNombre().compareTo(TIPO_RECURSO.ACTIVIDADES) == 0)
							existe = true;
					}
				}
				else
				{
					// Other types need an exact "TipoRec_<id>" value; the loop stops at the first
					// match.
					for (; k < recursos.length && !existe; k++)
					{
						String recList = recursos[k];
						if (recList.compareTo("TipoRec_" + tRec.getId()) == 0 )
							existe = true;
					}
				}
				// Hidden "confRec_<id>" carries "checked" or "" for every group tool type, ticked
				// or not.
				String recursoChecked = (existe? "checked" : "");
				if (participantesDelGrupo)
					htmlHidden += TagsHTML.inputHidden(nombParam, "", recursoChecked  );
				if (existe)
					herramsConf.add(tRec);
			}
			
			html += "			    <tbody>\n";
			for (int j = 0; j < herramsConf.size(); j++)
			{
				TipoRecurso tipoRecurso = (TipoRecurso)herramsConf.elementAt(j);
				String filtro2 = " tipoRecurso.id==" + tipoRecurso.getId() + " && habilitadoGrupo==" + true;
				// Resources of this type enabled for groups, by orden; this local hides the
				// recursos field for the rest of the loop.
				Vector recursos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Recurso",
						"orden", filtro2);
				
				String paramTRec = "confRec_" + tipoRecurso.getId();
				
				if (participantesDelGrupo)
					htmlHidden += TagsHTML.inputHidden("recursos_" + paramTRec, "", String.valueOf(recursos.size())  );
				
				for (int k = 0; k < recursos.size(); k++)
				{
					html += "			    <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\" >\n";
					html += "				<td>";
					html += nombreClaroDelTipoRecurso(tipoRecurso.getNombre());
					html += "</td>\n";
					Recurso rec = (Recurso)recursos.elementAt(k);
					
					if (participantesDelGrupo)
						htmlHidden += TagsHTML.inputHidden("recurso_" + paramTRec + "_" + k, "", rec.getId().toString()  );
					
					html += "				<td>";
					html += rec.getNombreMostrar();
					html += "</td>\n";
					
					for(int h = 0; h < usuariosAula.size(); h++)
					{
						TipoUsuario tipoUsr = (TipoUsuario)usuariosAula.elementAt(h);
						// For example, "perm_confRec_7_Gpo_2-1" is resource row 2 of type 7 in
						// role column 1. Because k restarts for every type, the type id keeps the
						// names unique.
						String paramSelect = "perm_" + paramTRec + "_" + (participantesDelGrupo?"Gpo":"Doc") +"_"+  k+ "-" + h;
						
						
						// All permission types, ordered by descripcion, fetched again for each
						// cell.
						Vector permisos = persistencia.getObjectosPorClase("persistencia.dominio.TipoPermiso",
			                    "descripcion", "", "", "", null, null, null);		
						
						// Strongest permission this role holds on this resource across all target
						// groups.
						String tipoPermisoConfig = obtenerPermisoAcceso(rec.getId(), tipoUsr.getId(), grupos_configurando);
						
						
						ItemPlantillaPermiso itemPl = null;
						boolean existeEnPlantilla = false;
						// Template entry for this resource and role at group level; when there are
						// several, only the first is used.
						Vector itemsEnPlantilla = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemPlantillaPermiso",
												"recurso.id==" + rec.getId() + " && tipoUsuario.id==" + tipoUsr.getId() + " && plantillaPermiso.id==" + plant.getId() + " && nivel==\"grupo\"");
						if (itemsEnPlantilla!=null){
							if (itemsEnPlantilla.size()>0){
								itemPl = (ItemPlantillaPermiso)itemsEnPlantilla.elementAt(0);
								existeEnPlantilla = true;
							}else
								existeEnPlantilla = false;
						}else
							existeEnPlantilla = false;
						// With a template entry, the cell differs when the descriptions differ.
						// Without one, it differs unless the current value is NINGUNO. For
						// example, no entry and a current LECTURA gives a highlighted cell.
						boolean distintos = true;
						if (existeEnPlantilla)
							distintos = itemPl.getTipoPermiso().getDescripcion().compareTo(tipoPermisoConfig)!=0;
						else if (!existeEnPlantilla && (tipoPermisoConfig.compareTo(TIPO_PERMISOS.NINGUNO)==0))
							distintos = false;
						String style = "";
						if (distintos) 
							style = "style=\"background:#2ab4e0\"";
						
						
								
						// A disabled resource/role pair still gets an empty cell, so the columns
						// stay aligned with the header.
						if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(rec, tipoUsr))
						{
							html += "				<td " + style +"  >\n";
							html += "				  <div align=\"center\">\n";
							html += "				    <select name=\"" + paramSelect + "\" id=\""+paramSelect+"\" >\n";
							if (permisos != null)
							{
								for (int p = 0; p < permisos.size(); p++)
								{
									TipoPermiso permiso = (TipoPermiso) permisos.elementAt(p);
									String descripcionPermiso = "";
									// Only the three known descriptions get labels; any other
									// permission type is listed with an empty label.
									if (permiso.getDescripcion().compareTo(TIPO_PERMISOS.ESCRITURA) == 0)
										descripcionPermiso = "Administración";
									if (permiso.getDescripcion().compareTo(TIPO_PERMISOS.LECTURA) == 0)
										descripcionPermiso = "Visualización";
									if (permiso.getDescripcion().compareTo(TIPO_PERMISOS.NINGUNO) == 0)
										descripcionPermiso = "No Disponible";
									// Preselects the option whose description equals the computed
									// current permission.
									if (tipoPermisoConfig.compareTo(permiso.getDescripcion()) == 0) 
										html += UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(), descripcionPermiso, true);
									else
										html += UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(), descripcionPermiso, false);
								}
							}
							html += "				    </select>\n";
							html += "				  </div>\n";
							html += "				</td>\n";
						}
						else
						{
							html += " <td>&nbsp;</td>\n";
						}
					}
					html += "			    </tr>\n";
				}
			}
			html += "			    </tbody>\n";
			// Hidden inputs are placed after tbody, still inside the table element.
			html += htmlHidden;
			
		}catch(Exception ex)
		{
		    utils.Utils.generarExcepcion(
		        ex, this.getClass().getSimpleName()+".java", "getHTMLEncabezadosFijos");
		}
    	return html;
    }
    
    
    
    /**
     * The second parameter is a user type id. Group ids are matched against PermisoAcceso.aula.id;
     * for groups 5 and 9 the filter ends with "(aula.id==5||aula.id==9)". With no groups it
     * filters on a fixed classroom name instead. The result starts at NINGUNO and is folded
     * through TIPO_PERMISOS.maximoPermiso, so it stays NINGUNO when no row matches.
     */
    private String obtenerPermisoAcceso(Long idRec, Long idTipoRec, Vector grupos_configurando) throws Exception
    {
    	String valorPermiso = TIPO_PERMISOS.NINGUNO;
    	String filtroAula  ="";
    	if ((grupos_configurando != null) && (grupos_configurando.size() != 0))
    	{
    		for (int j = 0; j < grupos_configurando.size(); j++)
    		{
    			Grupo gpo = (Grupo)grupos_configurando.elementAt(j);
    			filtroAula += "aula.id==" + gpo.getId();
    			filtroAula += (((j+1) < grupos_configurando.size())?"||" : "");
    		}
    	}
    	else
    	{
    		filtroAula = "aula.nombre == \"PEPG - idAula\"";
    	}
    	
    	Vector permisosAccesos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",
    														"recurso.id==" + idRec + " && tipoUsuario.id==" + idTipoRec
    														+ " && (" + filtroAula + ")");
    	Enumeration enumPermisos = permisosAccesos.elements();
    	while ( enumPermisos.hasMoreElements() )
    	{
    		PermisoAcceso permisoAcceso = (PermisoAcceso) enumPermisos.nextElement();
    		valorPermiso = TIPO_PERMISOS.maximoPermiso(valorPermiso, permisoAcceso.getTipoPermiso().getDescripcion());
    	}    	
    	return valorPermiso;
    }
    
	private String getHTMLReferenciasParametros()
    {
    	// REFRESH carries the current time in milliseconds, so every generated URL is distinct.
    	String html = "Accion=" + ACCIONES_A_REALIZAR.CONFIGURACION_DE_HERRAMIENTAS  + "&" +
					  "REFRESH" + "=" + new Long(new java.util.Date().getTime());
    	// Appends the configuration parameters so the target JSP receives the same context.
    	html += HelperConfiguracion.getHTMLParametrosDeConfiguracion(pagina);
    	return html;
    }	

    
	    /**
	     * Relies on getHTMLTablas having already loaded recursos from the session when the request
	     * lacked them.
	     */
	    private String getHTMLTablaUsuarios() throws Exception
    {
		String html = "<br>";
		html += "<h4>Tabla de las herramientas y los usuarios del aula</h4>";
		if (recursos != null){
			// Emits the hidden marker HERRAMIENTAS_USUARIOS_AULA with the ESCRITURA value before
			// this table.
			html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.HERRAMIENTAS_USUARIOS_AULA, "", TIPO_PERMISOS.ESCRITURA);
			html += jQueryUIPluginsTablas.getHTMLScriptTabla("tabla_heramientas_usuarios",
					false,  //scroll
					false,  //sorting
					false,  //searching
					new String[0],  //edit cols
					1,  //order by col
					"", //edi cols type 
					true, //paging
					false, //autorefresh
					true,  //hozontalScroll
					pagina.getPathRaiz(), //pathRaiz
					false, //fixedColumn
					false, //Buttons
					false, //ColReorder 
					false, //Responsive
					false, //Select
					false, //Simply Date data; 
					false, //StateSave
					"", false, "", false, ""  //row group
			        );
    		
			html += "<div style=\"max-width:100%;overflow:auto;\"  class='double-scroll' >";
	    	html += "		  <table id=\"tabla_heramientas_usuarios\"  class='" + ESTILOS_CSS.TABLA_NO_RESPONSIVA + "' cellspacing='0' width='100%' >\n";
			// false selects the roles outside LISTA_DE_ROLES and skips the hidden inputs already
			// written by the first table.
			html += getHTMLEncabezadosFijos(false);
	    	html += "		  </table></div>\n";
        }
        else
        {
        	// Replaces the whole section, including the heading built above.
        	html = "<h1>No se seleccionaron herramientas para configurar</h1>";
        }

		return html;
    }
	    
 
 
 
/**
 * The three group tool types are all shown as "Grupo"; any other name is returned unchanged.
 */
private String nombreClaroDelTipoRecurso(String tiporecurso)
{
	if (tiporecurso.compareTo(TIPO_RECURSO.GRUPO_ANOTADOR) == 0)
		return "Grupo";
	
	if (tiporecurso.compareTo(TIPO_RECURSO.GRUPO_INTEGRACIONES) == 0)
		return "Grupo";
	if (tiporecurso.compareTo(TIPO_RECURSO.GRUPO_SECRETARIA) == 0)
		return "Grupo";
	return tiporecurso;
}    
    
    /**
     * Public so other callers can get the same role split. soloParticipantesGrupo true keeps the
     * group-enabled types named in LISTA_DE_ROLES; false keeps the group-enabled types that are
     * not in it.
     */
    public Vector getTiposUsuarioDelGrupo(boolean soloParticipantesGrupo,
    											boolean pagCom, Long idAula, Long idCom, Long idPers) throws Exception
    {
       	boolean conWM  = false;
    	
    	ControlAula controlAula= new ControlAula(persistencia);
		Vector participantesComision = null;
		if (pagCom)
			participantesComision = controlAula.getParticipantesComision(idCom, idPers);
		else
			participantesComision = controlAula.getParticipantes(idAula, idPers);
		// The webmaster type appears only when the logged-in user is a webmaster among the
		// commission participants (pagCom) or the classroom participants.
		if (UtilsGenerarHtml.tipoUsuarioLogueado(pagCom, participantesComision).compareTo(TIPO_USUARIOS.WEBMASTER) == 0)
			conWM = true;
    	
		// For a non-webmaster the filter becomes ` nombre!="<webmaster>" &&
		// habilitadoGrupo==true`, ordered by nombre.
		String filtro = "";
		if (!conWM)
			filtro += " nombre!=\"" + TIPO_USUARIOS.WEBMASTER + "\" && ";
		filtro += "habilitadoGrupo==true";
		Vector todosUsuariosGrupo = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", "nombre", filtro);
		String[] rolesGpo = TIPO_USUARIOS.LISTA_DE_ROLES;
		Vector tiposUsr = new Vector();
		int r = 0;
		for (int u = 0; u < todosUsuariosGrupo.size(); u++)
		{
			TipoUsuario tipoUsr = (TipoUsuario)todosUsuariosGrupo.elementAt(u);
			r = 0;
			boolean existe = false;
			// Stops at the first role whose name matches.
			for (; r < rolesGpo.length && !existe; r++)
			{
				String rolActual  = rolesGpo[r];
				if (rolActual.compareTo(tipoUsr.getNombre()) == 0)
					existe = true;
			}
			// Each type ends up in exactly one of the two results, depending on the flag.
			if (
					(soloParticipantesGrupo && existe)
					|| (!soloParticipantesGrupo && !existe)
				)
			{
				tiposUsr.add(tipoUsr);
			}
		}
		
		return tiposUsr;
    }
    
    /**
     * Uses its own HelperPlantillaPermiso, committing on success and rolling back before reporting
     * on failure. In that case an empty string is returned if the report call returns.
     */
    private String getHTMLEtiquetasCategoriasUsuarios() throws Exception
    {
    	String html = "";
    	HelperPlantillaPermiso helper = new HelperPlantillaPermiso(pagina);
    	try{
    		html = helper.getHTMLEtiquetasCategoriasUsuarios();
    		helper.commit();
    	}catch(Exception ex)
	  		 {
	  			 helper.rollback();
	  		     Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java",
	  		                            "getHTMLEtiquetasCategoriasUsuarios");
	  		}    	
    	return html;
    }
		
		

}

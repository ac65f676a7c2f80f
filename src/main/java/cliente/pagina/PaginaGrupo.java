/*
 * Builds the group-level page, extending the commission page with a group id and group-specific
 * permissions and header. The full constructor installs the group start content and stores the
 * group, commission, aula and organization ids, which vistaBarraNavegacion then turns into a
 * breadcrumb from the campus down to the current group. Its links climb one directory per level,
 * matching the "../../../../../" root. Which aula and commission items appear depends on a session
 * flag and on how many commissions the aula and the person have. The group name is fetched once
 * through a helper and cached, and resource permissions are read from a per-group session table.
 */
package cliente.pagina;

import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.inicio.ContenidoInicioGrupo;

import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;

import helpers.paginaAula.HelperPaginaComision;
import helpers.paginaAula.HelperPaginaGrupo;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import utils.TagsHTML;
import utils.UtilsGenerarHtml;

@SuppressWarnings("unchecked")
public class PaginaGrupo extends PaginaComision
{
	/**
	 * Cached group name: null until getNombreGrupo succeeds, so a failed lookup is retried on the
	 * next call.
	 */
	private String nombreGrupo = null;
	
	public PaginaGrupo(HttpSession session, HttpServletRequest request, VistaContenido vistaContenido)
	{
		super(session,request,vistaContenido);
		contenidoInicio = new ContenidoInicioGrupo(this);
	}
	
	public PaginaGrupo(HttpSession session, HttpServletRequest request, Long idGrupo, Long idComision, Long idAula, Long idOrganizacion)
	{
		// `this` cannot be an argument of this(...), so the unbound view is swapped on the next
		// line for one built from this page.
		this(session, request, new ContenidoInicioGrupo());
		this.setVistaContenido(new ContenidoInicioGrupo(this));
		// vistaBarraNavegacion and the permission lookups read these ids.
		setIdGrupo(idGrupo);
		setIdComision(idComision);
		setIdAula(idAula);
		setIdOrganizacion(idOrganizacion);
	}
	
	public String vistaBarraNavegacion()
	{
		if(this!=null)
			if(!this.isSessionValida())
				return UtilsGenerarHtml.generarHTMLForward(this.getPathRaiz()+"errorSesion.jsp");
		
		//----datos organizacion----
		String linkPaginaOrganizacion = UtilsGenerarHtml.agregarParametroUrl("../../../index.jsp", "idOrganizacion", getIdOrganizacion());
		linkPaginaOrganizacion =UtilsGenerarHtml.agregarParametroUrl(linkPaginaOrganizacion, "REFRESH", new Long(new Date().getTime()));
		linkPaginaOrganizacion =UtilsGenerarHtml.agregarParametroUrl(linkPaginaOrganizacion, "registrarAcceso", RECURSOS.INICIO);

		
		//----datos aula----
		String linkPaginaAula = UtilsGenerarHtml.agregarParametroUrl("../../index.jsp", "idOrganizacion", getIdOrganizacion());
		linkPaginaAula =UtilsGenerarHtml.agregarParametroUrl(linkPaginaAula, "REFRESH", new Long(new Date().getTime()));
		linkPaginaAula =UtilsGenerarHtml.agregarParametroUrl(linkPaginaAula, "idAula", getIdAula());
		linkPaginaAula =UtilsGenerarHtml.agregarParametroUrl(linkPaginaAula, "registrarAcceso", RECURSOS.INICIO);
					
		//----datos comisión----
		String includeRecursoGrupo="../../materia_grupo.jsp";
		String linkPaginaComision = null;
		if (!(Boolean)session.getAttribute(PARAMETROS_PAGINAS.INTERCOMISION))
		{
			linkPaginaComision = UtilsGenerarHtml.agregarParametroUrl("../index.jsp", "idOrganizacion", getIdOrganizacion());
			linkPaginaComision =UtilsGenerarHtml.agregarParametroUrl(linkPaginaComision, "REFRESH", new Long(new Date().getTime()));
			linkPaginaComision =UtilsGenerarHtml.agregarParametroUrl(linkPaginaComision, "idAula", getIdAula());
			linkPaginaComision =UtilsGenerarHtml.agregarParametroUrl(linkPaginaComision, PARAMETROS_PAGINAS.ID_COMISION, getIdComision());
			includeRecursoGrupo = "../comision_grupo.jsp";
		}
		
		//----datos recurso de grupo----
		String linkPaginaRecursoGrupos = UtilsGenerarHtml.agregarParametroUrl(includeRecursoGrupo, "idOrganizacion", getIdOrganizacion());
		linkPaginaRecursoGrupos =UtilsGenerarHtml.agregarParametroUrl(linkPaginaRecursoGrupos, "REFRESH", new Long(new Date().getTime()));
		linkPaginaRecursoGrupos =UtilsGenerarHtml.agregarParametroUrl(linkPaginaRecursoGrupos, "idAula", getIdAula());
		linkPaginaRecursoGrupos =UtilsGenerarHtml.agregarParametroUrl(linkPaginaRecursoGrupos, PARAMETROS_PAGINAS.ID_COMISION, getIdComision());

		//----datos grupo----
		String linkPaginaGrupo = UtilsGenerarHtml.agregarParametroUrl("index.jsp", "idOrganizacion", getIdOrganizacion());
		linkPaginaGrupo =UtilsGenerarHtml.agregarParametroUrl(linkPaginaGrupo, "REFRESH", new Long(new Date().getTime()));
		linkPaginaGrupo =UtilsGenerarHtml.agregarParametroUrl(linkPaginaGrupo, "idAula", getIdAula());
		linkPaginaGrupo =UtilsGenerarHtml.agregarParametroUrl(linkPaginaGrupo, PARAMETROS_PAGINAS.ID_COMISION, getIdComision());
		linkPaginaGrupo =UtilsGenerarHtml.agregarParametroUrl(linkPaginaGrupo, PARAMETROS_PAGINAS.ID_GRUPO, getIdGrupo());
		linkPaginaGrupo =UtilsGenerarHtml.agregarParametroUrl(linkPaginaGrupo, "registrarAcceso", RECURSOS.INICIO);

		
		// The campus index is four levels up and carries only REFRESH.
		String paginaCampus = UtilsGenerarHtml.agregarParametroUrl("../../../../index.jsp", "REFRESH", new Long(new Date().getTime()));
		
		String class_navegacion="display: flex;;";
		if (isHistorial())
			class_navegacion +="background-color:#d7ccc8;'"; //para indicar que estoy en historial le pongo ese color
		
		
		String htmlRetorno="";
		htmlRetorno += "    <!-- navegacion -->\n";
		htmlRetorno += "    <section id='navegacion'>\n";
		htmlRetorno += "      <nav aria-label='breadcrumb' class='navbar-light row'>\n";
		htmlRetorno += "        <ol class='breadcrumb col-md-12' style='"+class_navegacion+"' >\n";
		htmlRetorno += "          <li class='breadcrumb-item'><a href='"+paginaCampus+"'>Campus virtual</a></li>\n";
		// The organization item is added only when the id is present and not 0.
		if (this.getIdOrganizacion()!=null && this.getIdOrganizacion().longValue()!=0)
			htmlRetorno += "          <li class='breadcrumb-item'><a href='"+linkPaginaOrganizacion+"'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.ORGANIZACION,1,"","Organización","")+escaparHtml(this.getNombreOrganizacion())+"</a></li>\n";
		
		// If the helper throws, the trace is printed, the helper is rolled back and no aula or
		// commission item is added, but the rest of the breadcrumb is still built.
		HelperPaginaComision helperPaginaComision = new HelperPaginaComision(this);
		try 
		{
			Vector comisiones = helperPaginaComision.getComisionesDelAula();
			// One commission in the aula gives a single aula item linking to the commission page.
			// Otherwise, if the person has exactly one commission, the aula is shown as plain text
			// followed by a commission link. In any other case the aula links to the aula page,
			// followed by the commission link.
			if(comisiones.size()==1)
			{
				htmlRetorno += "          <li class='breadcrumb-item'><a href='"+linkPaginaComision+"'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AULA,1,"","Aula","")+escaparHtml(getNombreAula())+"</a></li>\n";
			}
			else
			{
				Vector comisionesPersona = helperPaginaComision.getComisionesPersona();
				getHTMLNombreComision();
				if(comisionesPersona.size()==1)
				{
					htmlRetorno += "          <li class='breadcrumb-item'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AULA,1,"","Aula","")+escaparHtml(getNombreAula())+"</li>\n";
					htmlRetorno += "          <li class='breadcrumb-item'><a href='"+linkPaginaComision+"'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.COMISIONES,1,"","Comisión","")+escaparHtml(getNombreComision())+"</a></li>\n";
				}
				else
				{
					htmlRetorno += "          <li class='breadcrumb-item'><a href='"+linkPaginaAula+"'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.AULA,1,"","Aula","")+escaparHtml(getNombreAula())+"</a></li>\n";
					htmlRetorno += "          <li class='breadcrumb-item'><a href='"+linkPaginaComision+"'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.COMISIONES,1,"","Comisión","")+escaparHtml(getNombreComision())+"</a></li>\n";
				}
			}
			helperPaginaComision.commit();
		} catch (Exception e)
		{
			e.printStackTrace();
			helperPaginaComision.rollback();
		}
		
		// The group list item, the group name and the page title always close the trail, in that
		// order.
		htmlRetorno += "          <li class='breadcrumb-item'><a href='"+linkPaginaRecursoGrupos+"'>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.HERR_GRUPOS,1,"","Listado de grupos","")+"Grupos</a></li>\n";
		htmlRetorno += "          <li class='breadcrumb-item'><a href='"+linkPaginaGrupo+"'>"+escaparHtml(getNombreGrupo())+"</a></li>\n";		
		htmlRetorno += "          <li class='breadcrumb-item active' aria-current='page'>"+this.getVistaContenido().getTitulo()+"</li>\n";
		
		htmlRetorno += vistaIdentificacion();
		htmlRetorno += "        </ol>\n";
		htmlRetorno += "      </nav>\n";
		htmlRetorno += "    </section> <!-- navegacion -->\n";
		htmlRetorno += "</div> <!--Fin Div Cabecera -->\n";
				
		return htmlRetorno;
	}
	 
	/**
	 * Five levels up, one deeper than the campus link, matching the group page's depth.
	 */
	public String getPathRaiz() {
		return "../../../../../";
	}
	
	/**
	 * Same escaping as the other page levels; for example "a'b" becomes "a&#39;b", and null stays
	 * null.
	 */
	private static String escaparHtml(String texto)
	{
		if (texto == null)
			return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			switch (c)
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

	public String getPathPaginas()
	{
		return "grupo_";
	}
	
	public String getPosFijoNombrePagina()
	{
		return "";
	}
	
	public String getALaPagina()
	{
		return " al Grupo";
	}
	public String getHTMLComboGrupo()
	{
		HelperPaginaGrupo helperPaginaGrupo = new HelperPaginaGrupo(this);
		try 
		{
			// The helper's HTML is stored in the inherited htmlRetorno field and returned; on
			// failure the field keeps its previous value.
			htmlRetorno=helperPaginaGrupo.getHTMLFormGruposAulaOComision();
			helperPaginaGrupo.commit();
		} catch (Exception ex)
		{
			ex.printStackTrace();
			helperPaginaGrupo.rollback();
		}
		return htmlRetorno;
		
	}

	protected String segundaLineaVistaIdentificacion()
	{
		HelperPaginaGrupo helperPaginaGrupo = null;
		String html = "";
		try 
		{
			// The helper is built inside the try, so rollback checks for null, and on failure the
			// result stays the empty string.
			helperPaginaGrupo = new HelperPaginaGrupo(this);
			html=helperPaginaGrupo.segundaLineaVistaIdentificacion();
			helperPaginaGrupo.commit();
		} catch (Exception ex)
		{
			ex.printStackTrace();
			if (helperPaginaGrupo != null)
				helperPaginaGrupo.rollback();
		}
		return html;
	}
	
	public String getNombreGrupo()
    {
    	// The lookup runs only while no name is cached; a failure returns "Grupo" without caching
    	// it.
    	if (nombreGrupo == null)
    	{
			HelperPaginaGrupo helperPaginaGrupo = null;
    		try 
    		{
    			helperPaginaGrupo = new HelperPaginaGrupo(this);
    			nombreGrupo = helperPaginaGrupo.actualizaNombreGrupoPagina(getIdGrupo());
    			helperPaginaGrupo.commit();
    		} catch (Exception ex) 
			{
    			ex.printStackTrace();
    			if (helperPaginaGrupo != null)
    				helperPaginaGrupo.rollback();
		   		return "Grupo";
			}
    	}
		return nombreGrupo;
		
    }

	
	public String obtenerPermisoRecurso(String recurso)
	{
		String permiso =TIPO_PERMISOS.NINGUNO;
		
		// SOLICITUD is always granted write permission, without consulting any table.
		if(recurso.compareTo(RECURSOS.SOLICITUD)==0)
			return TIPO_PERMISOS.ESCRITURA;
		
		try 
		{
			// The per-group table is keyed by group id, and each value maps resource names to
			// permission strings.
			Hashtable table = (Hashtable)super.getTablaPermisosUsuarioPorGrupo().get(super.getIdGrupo());
			if (table == null)
			{
				// With no entry for this group, atraparCurioso is called and the result stays
				// NINGUNO; if that call throws, the helper is rolled back and an error text is
				// returned.
				HelperPaginaGrupo helperPaginaGrupo = new HelperPaginaGrupo(this);
				try 
				{
					helperPaginaGrupo.atraparCurioso();
					helperPaginaGrupo.commit();
				} catch (Exception ex)
				{
					ex.printStackTrace();
					helperPaginaGrupo.rollback();
					return "Error en la Actualización de los Datos";
				}
			}
			else
				permiso = (String)table.get(recurso);
			// A resource absent from the group's table counts as NINGUNO, as does any exception,
			// such as a missing table.
			if (permiso == null)
				return TIPO_PERMISOS.NINGUNO;
			return permiso;
		} catch (Exception ex)
		{
			return TIPO_PERMISOS.NINGUNO;
		}
	}
	
	public String obtenerPermisoRecurso(String recurso, Long idAula)
	{
		String permiso = TIPO_PERMISOS.NINGUNO;
		try 
		{
			// Uses the given id as the key in the same per-group table; a missing entry makes the
			// chained get throw, and the catch turns that into NINGUNO.
			permiso = (String)((Hashtable)this.getTablaPermisosUsuarioPorGrupo().get(idAula)).get(recurso);
			if (permiso == null)
				return TIPO_PERMISOS.NINGUNO;
			return permiso;
		} catch (Exception ex)
		{
			return TIPO_PERMISOS.NINGUNO;
		}
	}
	
}

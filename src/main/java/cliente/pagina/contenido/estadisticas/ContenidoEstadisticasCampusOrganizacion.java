package cliente.pagina.contenido.estadisticas;

import java.net.URLEncoder;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.estadisticas.HelperEstadisticaCampusOrganizacion;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

/**
 * Clase que representa algunas consultas a las estadisticas de campus u organización.
 * 
 */

public class ContenidoEstadisticasCampusOrganizacion extends VistaContenido {

	/**
	 * Constructor por defecto.
	 */
	public ContenidoEstadisticasCampusOrganizacion() {
		super();
	}

	/**
	 * Constructor con parametros.
	 * @param unaPagina Pagina que contiene a esta estadistica.
	 */
	public ContenidoEstadisticasCampusOrganizacion(Pagina unaPagina) {
		super();		
		this.setPagina(unaPagina);
	}

	/**
	 * <b>Obtiene el HTML a mostrar para las consultas de las estadisticas deseadas<b>
	 * @return  HTML para las consultas de las estadisticas deseadas
	 */
	public String getHTMLVista() {
		
		
		HelperEstadisticaCampusOrganizacion h = null;		

		try {

			h = new HelperEstadisticaCampusOrganizacion(this.getPagina());
			
			// The parameter is compared with compareTo below without a null check, so a request
			// lacking tipoEstadCampusOrg throws and ends in the error HTML.
			String codEstadCampusOrg = this.getPagina().getParameter("tipoEstadCampusOrg");
			
			String s = "       <h1>" +this.getTitulo() + "</h1>";

			
			
			// Each group of options is a separate if, so the checks continue after a match; since
			// the codes differ, at most one branch adds content, and an unknown code yields only
			// the heading.
			if (codEstadCampusOrg.compareTo("UsuariosActivos_Buscar")==0) {
				
				// Usuarios Activos - Buscar
				s += h.generarHTMLUsuariosActivosBuscar();
				ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Estadisticas - Usuarios Activos Buscar");								
				
			} else if (codEstadCampusOrg.compareTo("UsuariosActivos_Resultados")==0) {
				
				// Usuarios Activos - Resultados
				s += UtilsGetHtmlResponsivo.getHTMLAlertaDispositivoPC();
				// An organization page (PaginaCarrera) limits results to its own classroom id; any
				// other page type gets campus-wide results.
				if (this.getPagina() instanceof PaginaCarrera) {
					s += h.generarHTMLUsuariosActivosResultadosOrganizacion(this.getPagina().getIdAula());
				} else {
					s += h.generarHTMLUsuariosActivosResultadosCampus();
				}
				ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Estadisticas - Usuarios Activos Resultados");								
				
			}
			
			if (codEstadCampusOrg.compareTo("AulasCreadas_Buscar")==0) {
				
				// Aulas Creadas - Buscar
				s += h.generarHTMLAulasCreadasBuscar();
				ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Estadisticas - Aulas Creadas Buscar");								
				
			} else if (codEstadCampusOrg.compareTo("AulasCreadas_Resultados")==0) {
				
				// Aulas Creadas - Resultados
				s += UtilsGetHtmlResponsivo.getHTMLAlertaDispositivoPC();
				if (this.getPagina() instanceof PaginaCarrera) {
					s += h.generarHTMLAulasCreadasResultadosOrganizacion(this.getPagina().getIdAula());
				} else {
					s += h.generarHTMLAulasCreadasResultadosCampus();
				}
				ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Estadisticas - Aulas Creadas Resultados");								
				
			}
			
			if (codEstadCampusOrg.compareTo("SeguimientoPersona_Buscar")==0) {
				
				// Seguimiento de una Persona - Buscar
				s += h.generarHTMLSeguimientoPersonaBuscar();
				ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Estadisticas - Seguimiento Persona Buscar");											
				
			} else if (codEstadCampusOrg.compareTo("SeguimientoPersona_Resultados")==0) {
				
				// Seguimiento de una Persona - Resultados
				s += UtilsGetHtmlResponsivo.getHTMLAlertaDispositivoPC();
				
				// Only "AulasPersona", "AccesoAula" and "AccesoOrg" produce results; any other
				// value adds only the alert and the back button, and a missing value throws.
				String codEstadPers = this.getPagina().getParameter("tipoEstadPersona");
				if (codEstadPers.compareTo("AulasPersona")==0) {
					if (this.getPagina() instanceof PaginaCarrera) {
						s += h.generarHTMLSeguimientoAulasPersonaResultadosOrganizacion(this.getPagina().getIdAula());
					} else {
						s += h.generarHTMLSeguimientoAulasPersonaResultadosCampus();
					}				
					ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Estadisticas - Seguimiento Persona - Cantidad de Aulas de la Persona");															
				} else if ( (codEstadPers.compareTo("AccesoAula")==0) || (codEstadPers.compareTo("AccesoOrg")==0) ){
					if (this.getPagina() instanceof PaginaCarrera) {
						s += h.generarHTMLSeguimientoAccesoAulasPersonaResultados(codEstadPers, this.getPagina().getIdAula());
					} else {
						// At campus level null is passed as the classroom id, meaning no
						// organization filter.
						s += h.generarHTMLSeguimientoAccesoAulasPersonaResultados(codEstadPers, null);
					}										
					
					// The tracking label includes the raw code, for example "Cantidad de AccesoOrg
					// de la persona".
					ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Estadisticas - Seguimiento Persona - Cantidad de "+codEstadPers+" de la persona");															
				}				
			
				String idPersona = this.getPagina().getParameter("idPersona"); 
				// A fresh instance supplies this page's own registered-access path for the back
				// link.
				ContenidoEstadisticasCampusOrganizacion ce = new ContenidoEstadisticasCampusOrganizacion(this.getPagina());								
				
				// Link para volver a la busqueda de seguimiento de la persona
				String linkSeguimientoPersona = ce.getPathNombrePaginaRegistrarAcceso() 
				+ "&" + "tipoEstadCampusOrg" + "=SeguimientoPersona_Buscar"
				+ "&" + "idPersona" + "Volver=" + URLEncoder.encode(String.valueOf(idPersona), "UTF-8");					
				
				String clickNuevoInforme = "MM_goToURL('parent','"+ linkSeguimientoPersona +"')";
				
				s +=	"            <center> <input name=\"btnCancelar\" type=\"button\" class=\""+ ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" " +
				"id=\"btnCancelar\" value=\"Volver\" onClick=\"" + clickNuevoInforme +"\" /> </center>\n";
				
			}
			
			
			if (codEstadCampusOrg.compareTo("UsoHerramientasAula_Buscar")==0) {
				
				// Uso de herramientas en Aula - Buscar
				s += h.generarHTMLUsoHerramientasAulaBuscar();
				ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Estadisticas - Uso de herramientas en Aula Buscar");													
				
				
			} else if (codEstadCampusOrg.compareTo("UsoHerramientasAula_Resultados")==0) {
								
				// Uso de herramientas en Aula - Resultados					
				s += UtilsGetHtmlResponsivo.getHTMLAlertaDispositivoPC();
				if (this.getPagina() instanceof PaginaCarrera) {
					s += h.generarHTMLUsoHerramientasAulaResultadosOrganizacion(this.getPagina().getIdAula());
				} else {
					s += h.generarHTMLUsoHerramientasAulaResultadosCampus();
				}				
					
				ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Estadisticas - Uso de herramientas en Aula Resultados");															
				
			} 
			
			
			// Organization tool usage has only a campus-wide result branch and no search step.
			if (codEstadCampusOrg.compareTo("UsoHerramientasOrg_Resultados")==0) {
				
				
				// Uso de herramientas en Organizaciones - Resultados					
				s += UtilsGetHtmlResponsivo.getHTMLAlertaDispositivoPC();
				
				s += h.generarHTMLUsoHerramientasOrgResultadosCampus();
				
				ImprimirReportes.ImprimirSeguimiento(this.getPagina(),"Estadisticas - Uso de herramientas en Organizaciones");															
				
			} 			
			
					
			

			// The commit happens only after every branch has finished, so any exception rolls back
			// the whole request.
			h.commit();
			return s;

		} catch (Exception e) {
			
			e.printStackTrace();
			if (h!=null)
				h.rollback();
			
			return Utils.informarExcepcion(this.getPagina(), e, this.getClass().getSimpleName()+".java","getHTMLVista", ERRORES.ESTADISTICAS, false, false);
		}

	}
	/**
	 * Obtiene el titulo de la pagina.
	 * @return String con el titulo.
	 */
	public String getTitulo() {
		return TITULOS_PAGINAS.ESTADISTICAS + this.getPagina().getPosFijoNombrePagina();
	}

	/**
	 * Obtiene el nombre de la pagina de esta herramienta
	 * @return El nombre de la pagina (por ejemplo, "encuesta_resultados.jsp").
	 */
	protected String getNombrePagina() {
		return "estadisticas_generales.jsp";
	}

	/**
	 * Obtiene el titulo del link.
	 * @return String con el titulo del link.
	 */
	public String getTituloLink() {		
		String nivel = "";
		if ((this.getPagina() instanceof PaginaCurso) || (this.getPagina() instanceof PaginaComision))
			nivel = "de mi aula";
		else if (this.getPagina() instanceof PaginaCarrera)
			nivel = "de mi organización";
		else if (this.getPagina() instanceof PaginaCampus)
			nivel = "del campus";
		return "\"Estad&iacute;sticas sobre accesos "+					
		" y utilizaci&oacute;n de las distintas herramientas "+ nivel +"\""+
		"><i  class='"+ ICONO_FA.HERR_ESTADISTICAS+"'></i><span name='opcionMenu'>&nbsp;&nbsp;"+
		"<span>"+getTeclaAccesoRapido()+"</span>stad&iacute;sticas"+"</span>";
	}

	/**<b> Obtiene la tecla de acceso rapido.<b> 
	 * @return getTeclaAccesoRapido() Tecla de acceso rapido.
	 */
	public String getTeclaAccesoRapido() {
		return "E";
	}

	/**
	 * Obtiene el nombre del recurso asociado a la herramienta.
	 * @return nombreRecurso para esta herramienta.
	 */
	public String getNombreRecurso() {
		return RECURSOS.ESTADISTICAS;
	}

	/**
	 * Obtiene el nombre de la subcarpeta del recurso asociado a la herramienta.
	 * @return nombreSubcarpetaRecurso Subcarpeta del recurso.
	 */
	public String getSubcarpetaRecurso() {
		return "";
	}

	/**
	 * Obtiene el nombre de la herramienta.
	 * @return nombreHerramienta Nombre de la herramienta.
	 */
	public String getNombreHerramienta() {
		return TIPO_RECURSO.ESTADISTICAS;
	}

}

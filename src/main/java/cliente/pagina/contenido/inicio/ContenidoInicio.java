/*
 * Provides the base start-page content, plus a factory that returns a subclass matching the page
 * type. Constructing it with a page loads the classroom and organization names into that page
 * through HelperPaginaAula, committing on success and rolling back on failure. The teaching-team
 * methods and the calendar method each open their own helper, read its HTML, commit, and roll back
 * on error. On a failure the teaching-team methods return whatever they had gathered, while the
 * calendar method returns a fixed error text. The link and title methods build menu markup around
 * the access-key letter.
 */
package cliente.pagina.contenido.inicio;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;

import helpers.calendario.HelperCalendario;
import helpers.paginaAula.HelperPaginaAula;
import helpers.paginaAula.HelperPaginaCarrera;
import helpers.paginaAula.HelperPaginaComision;

import java.util.Date;

/**
 * Representa el contenido (principal) que se muestra en la ventana del navegador
 */
public class ContenidoInicio extends VistaContenido
{
	public ContenidoInicio()
	{

	}

	public ContenidoInicio(Pagina pagina)
	{
		this.setPagina(pagina);

		HelperPaginaAula helperPaginaAula = new HelperPaginaAula(getPagina());

		// If either lookup throws, the exception is only printed and construction still succeeds,
		// leaving the page's names unset by this call.
		try
		{
			getPagina().setNombreAula(helperPaginaAula.getNombreAula());
			getPagina().setNombreOrganizacion(helperPaginaAula.getNombreOrganizacion());

			helperPaginaAula.commit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			helperPaginaAula.rollback();
		}
	}

	public String getHTMLVista()
	{
	  // Records a tracking entry for the start page; the base view draws nothing and returns an
	  // empty string.
	  ImprimirReportes.ImprimirSeguimiento(this.getPagina(), "Campus - Inicio");
	  
	  return "";
	}

	public String getTitulo()
	{
		return "Inicio";
	}

	protected String getNombrePagina()
	{
		return "index.jsp";
	}

  public String getImagenLink()
  {
    return "";
  }
  
  public String getPathNombrePagina() {    
		return "index.jsp";
	}
  
  public String getTituloLink() {
		return new StringBuffer("\"P&aacute;gina inicial\"><i class='").append(ICONO_FA.HERR_INICIO).append("'></i><span name='opcionMenu'>&nbsp;&nbsp;<span>").append(this.getTeclaAccesoRapido()).append("</span>nicio</span>").toString();
		}
  
  protected String getHTMLLink() {
		// getTituloLink supplies the quoted tooltip, the > that closes the opening anchor tag, and
		// the label. The row therefore links to getNombrePagina, shows the tooltip, and then
		// closes the anchor after the label.
		return new StringBuffer("    <tr>\n")
				.append("      <td><a href=\"")
				.append(this.getNombrePagina())
				.append("\" title= ")
				.append(this.getTituloLink())
				.append("</a></td>\n")
				.append("    </tr>\n").toString();
	}

 
	public String getNombreRecurso() {
		return RECURSOS.INICIO;
	}

	public String getSubcarpetaRecurso()
	{
		return "";
	}

	/**
	 * Devuelve el contenido de Inicio dependiendo del tipo de pagina
	 */
	public ContenidoInicio getContenidoInicio(Pagina pagina)
	{
		// The first matching type wins, so this order decides the subclass when a page is an
		// instance of more than one of these types. Any other page falls back to a plain
		// ContenidoInicio.
		if(pagina instanceof PaginaGrupo)
			return new ContenidoInicioGrupo(pagina);

		if(pagina instanceof PaginaComision)
			return new ContenidoInicioComision(pagina);

		if(pagina instanceof PaginaCarrera)
			return new ContenidoInicioCarrera(pagina);

		if(pagina instanceof PaginaCurso)
			return new ContenidoInicioCurso(pagina);

		return new ContenidoInicio(pagina);
	}

	public String getTeclaAccesoRapido() {
		return "I";
	}

  /**
   * Obtiene la representacion HTML del equipo docente de la comision
   */
  public String getHTMLEquipoDocenteComision(Pagina pagina) throws Exception
  {
    String html = "";

    //se muestra solo en comision
    if(pagina instanceof PaginaComision)
    {
      // The helper starts as null so the catch can tell whether the constructor itself failed;
      // only a helper that was assigned is rolled back.
      HelperPaginaComision helperPaginaComision = null;

      // PERFILES ASOCIADOS A ENTIDADES
      try
      {
        helperPaginaComision = new HelperPaginaComision(this.getPagina());

        html += helperPaginaComision.getHTMLPerfilesEquipoDocenteComision();

        helperPaginaComision.commit();
      }
      catch (Exception e)
      {
        // The error is swallowed, so despite the throws clause the method returns an empty string,
        // or the fetched HTML if only the commit failed.
        e.printStackTrace();

        if(helperPaginaComision != null)
          helperPaginaComision.rollback();
      }
    }
    return html;
  }
  
  
  /**
   * Obtiene la representacion HTML del equipo docente del Aula Virtual
   */
  public String getHTMLEquipoDocenteAula(Pagina pagina) throws Exception
  {
    String html = "";

    //se muestra solo en curso
    if(pagina instanceof PaginaCurso)
    {
      HelperPaginaAula helperPaginaCurso = null;

      // PERFILES ASOCIADOS A ENTIDADES
      try
      {
        // The same pattern as for the commission: a helper on this content's page, a commit after
        // reading, and a rollback only if construction succeeded.
        helperPaginaCurso = new HelperPaginaAula(this.getPagina());

        html += helperPaginaCurso.getHTMLPerfilesEquipoDocenteAula();

        helperPaginaCurso.commit();
      }
      catch (Exception e)
      {
        e.printStackTrace();

        if(helperPaginaCurso != null)
        	helperPaginaCurso.rollback();
      }
    }
    return html;
  }


  /**
   * Obtiene la representacion HTML del equipo docente de la carrera
   */
  public String getHTMLEquipoDocenteCarrera(Pagina pagina) throws Exception
  {
    String html = "";

    //se muestra solo en carrera
    if(pagina instanceof PaginaCarrera)
    {
      HelperPaginaCarrera helperPaginaCarrera = null;

      // PERFILES ASOCIADOS A ENTIDADES
      try
      {
        helperPaginaCarrera = new HelperPaginaCarrera(this.getPagina());

        // For a carrera the profiles come from the administrator and directive listing, not from a
        // teaching-team listing.
        html += helperPaginaCarrera.getHTMLPerfilesAdministradorDirectivo();

        helperPaginaCarrera.commit();
      }
      catch (Exception e)
      {
        e.printStackTrace();

        if(helperPaginaCarrera != null)
        	helperPaginaCarrera.rollback();
      }
    }
    return html;
  }


	public String getHTMLCalendarioMenu(int mes,int anio) {
		String html = "";
		String permiso = getPagina().obtenerPermisoRecurso(RECURSOS.CALENDARIO);

		// A null permission, or one equal to NINGUNO, skips the calendar and returns an empty
		// string.
		if(permiso != null && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
		{
			HelperCalendario helperCalendario = null;

			try {
				helperCalendario = new HelperCalendario(getPagina());

				// The day is today's day of the month from the deprecated Date accessor, while the
				// month and year come from the arguments, so a call for another month still passes
				// today's day number.
				int dia = new java.util.Date().getDate();

				html += helperCalendario.getHTMLMiniCalendario("month",dia,mes,anio, true);

				helperCalendario.commit();
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				if(helperCalendario != null)
					helperCalendario.rollback();

				// Unlike the teaching-team methods, a failure here replaces the whole output with
				// a fixed error text.
				return "Error en la generación de la página";
			}
		}

		return html;

	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.AULA_VIRTUAL;
	}
}

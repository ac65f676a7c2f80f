/*
 * Saves posted user permissions on resources and returns a short HTML notice of success, following
 * the same steps as ContenidoAulaAdmTecnico4 but without that page's extra parameters.
 * getHTMLVista reads recursos and usuarios, passes the fixed flag "N" to the helper's
 * grabarPermisosUsuarios, builds the markup and commits. Any exception rolls the helper back and
 * returns the error text. The page name, resource, title and the aula/comisión subfolder come from
 * the overrides.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperCrearAula1;

public class ContenidoAulaGrabaPermisos extends VistaContenido
{

	private ContenidoAulaGrabaPermisos contenidoAulaGrabaPermisos;

	public ContenidoAulaGrabaPermisos()
	{

	}

	public ContenidoAulaGrabaPermisos(Pagina pagina)
	{
		super(pagina);
	}

	@Override
	public String getTeclaAccesoRapido()
	{
		return "s";
	}

	@Override
	protected String getNombrePagina()
	{
		return "aula_permisos_3.jsp";
	}

	@Override
	public String		getNombreRecurso()
		{
			return RECURSOS.SECRETARIA;
		}

		@Override
		protected String getSubcarpetaRecurso()
		{
			// Same layout as the sibling page: for aula 12 and comisión 3 this gives ACTIVIDADES +
			// "/12/3/".
			return  new StringBuffer(String.valueOf(
			                        CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES)).append("/").
							                    append( getPagina().getIdAula() ).append("/").
							                    append( getPagina().getIdComision() ).append("/").toString();
		}

	@Override
	public void setPagina(Pagina pagina)
	{
		super.setPagina(pagina);
	}

	@Override
	public String getTitulo()
	{
		return TITULOS_PAGINAS.SECRETARIA;
	}

	protected String encabezadoTabla()
	{
		return "";
	}

	@Override
	public String getHTMLVista()
	{
		boolean generarInputs = false;
		HelperCrearAula1  helperCrearAula1 = null;

		try
		{
			// Created before reading parameters so the catch block can roll back any work done
			// after this point.
			helperCrearAula1     = new HelperCrearAula1(getPagina());

			String    recursos	= getPagina().getParameter("recursos");
			String    usuarios	= getPagina().getParameter("usuarios");

			// No simpli parameter is read here, so the flag is always "N". recursos and usuarios
			// go to the helper unchecked, even when null.
			helperCrearAula1.grabarPermisosUsuarios(recursos, usuarios, "N");

			String html = "";

			html = new StringBuffer(String.valueOf(                html)).append(	 "       <h1>").
													  append(     getTitulo()).append(		 "</h1>\n").toString();


			// The form in this markup posts to aula_admin_tecnico4.jsp, the page name of
			// ContenidoAulaAdmTecnico4, not to this class's aula_permisos_3.jsp.
			html = new StringBuffer(String.valueOf(                html)).
						 append(	 "    <table width=\"570\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\" summary=\"Contenido del Aula Virtual\">").
						 append(	 "      <tr>").
						 append(     "            <h4><img src=\"../../siat2/imagenes/secretaria/gestion_aulas.gif\" alt=\"\" width=\"24\" height=\"24\">Configuraci&oacute;n curso</h4>").
						 append(	 "        <form action=\"aula_admin_tecnico4.jsp\"" +" method=\"post\" name=\"configPermisos\" id=\"configPermisos\">").
						 append(	 "          <fieldset>").
						 append(     "            <legend>Grabado con exito</legend>").
						 append(
			"                      </table>"+
			"                      </table>"+
			"                      </div></td>"+
			"            </div>"+

					"          </fieldset>"+
					"                  <br/>").toString();

			// Commits only after both the save and the HTML have succeeded; an exception from
			// either step skips this and reaches the rollback.
			helperCrearAula1.commit();
			return html;
		}
		catch ( Exception ex)
		{
			ex.printStackTrace();
			// A null helper means its constructor threw before anything was saved, so there is
			// nothing to undo.
			if ( helperCrearAula1 != null )
			{
				helperCrearAula1.rollback();
				///aca lo q ese hizo habia q deshacer
			}
			return "Error en la generación de la página";
		}
	}

		/**
		 * @see cliente.pagina.contenido.VistaContenido#getTituloLink()
		 */
		@Override
		public String getTituloLink()
		{
			// The returned text is an HTML fragment: a quoted word, a closing ">", then the link
			// text Aula.
			return "\"Secretaria\">Aula";
		}

		public void setContenidoCrearAula1(ContenidoAulaAdmTecnico4 contenidoAulaAdmTecnico3)
		{
			this.contenidoAulaGrabaPermisos = contenidoAulaGrabaPermisos;
		}

		public ContenidoAulaGrabaPermisos getContenidoAulaGrabaPermisos()
		{
			return contenidoAulaGrabaPermisos;
		}

		public String getNombreHerramienta()
		{
			return TIPO_RECURSO.SIN_TIPO_RECURSO;
		}
	}

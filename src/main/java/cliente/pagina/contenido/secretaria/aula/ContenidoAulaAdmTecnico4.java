/*
 * Handles the posted classroom-configuration form: it saves user permissions on resources through
 * a HelperCrearAula1 and returns an HTML page reporting the save. getHTMLVista opens the helper,
 * reads and decodes the posted values, saves, builds the markup and commits. Any exception rolls
 * the helper back and returns a fixed error text instead. The other overrides supply the fixed
 * page name, resource, title, and a resource subfolder built from the current page's aula and
 * comisión ids.
 */
package cliente.pagina.contenido.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperCrearAula1;

public class ContenidoAulaAdmTecnico4 extends VistaContenido
{

	/**
	 * Holds whatever instance setContenidoCrearAula1 stores; getContenidoAulaAdmTecnico4 returns
	 * it, and it stays null until that setter is called.
	 */
	private ContenidoAulaAdmTecnico4 contenidoAulaAdmTecnico4;

	public ContenidoAulaAdmTecnico4()
	{

	}

	public ContenidoAulaAdmTecnico4(Pagina pagina)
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
		return "aula_admin_tecnico4.jsp";
	}

	@Override
	public String		getNombreRecurso()
		{
			return RECURSOS.SECRETARIA;
		}

		@Override
		protected String getSubcarpetaRecurso()
		{
			// Joins the activities folder, aula id and comisión id, each followed by "/"; for aula
			// 12 and comisión 3 the result is ACTIVIDADES + "/12/3/".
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
			// The helper is created first so that the catch block can roll back whatever it has
			// done once any later step fails.
			helperCrearAula1     = new HelperCrearAula1(getPagina());
			String idParticipanteCreadoActual = "";
			String   idParticipante = "";

			int        h = 0;

			String  estadoAula=getPagina().getParameter("estadoAula");
			String    permiteInscripcionesWeb= getPagina().getParameter(new String("radiobutton"));

			 // Long.decode accepts decimal, hex ("0x10" or "#10" gives 16) and leading-zero octal.
			 // A missing or non-numeric estadoAula throws here, which jumps to the catch before
			 // any permissions are saved.
			 Long estadoAulaBool = Long.decode(estadoAula);

			 Boolean permiteInscripcionesBool = Boolean.valueOf(permiteInscripcionesWeb);

			 String  grabarDatos="";
			 grabarDatos = getPagina().getParameter("grabarDatos");
			   String recursos	= getPagina().getParameter("recursos");
			   String usuarios	= getPagina().getParameter("usuarios");
			   String simplificados=getPagina().getParameter("simpli");
			  // compareTo equal to zero is an exact, case-sensitive match, so only "S" sends "S";
			  // "s" or "" sends "N". A missing simpli parameter is null, which throws and goes to
			  // the catch.
			  if (simplificados.compareTo("S") == 0) helperCrearAula1.grabarPermisosUsuarios(recursos, usuarios, "S");
			   else	 helperCrearAula1.grabarPermisosUsuarios(recursos, usuarios, "N");

			String html = "";

			// The page is built in two StringBuffer passes starting from the empty string: first
			// the h1 title, then the table, form and fieldset markup.
			html = new StringBuffer(String.valueOf(                html)).append(	 "       <h1>").
													  append(     getTitulo()).append(		 "</h1>\n").toString();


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
					"                  <br />"+
					"                    <fieldset>"+
					"            <legend>" +
					"Configuraci&oacute;n Comisi&oacute;n " +
					"</legend>").toString();

			// Commit happens only after the save and the markup have both succeeded, so a failure
			// anywhere above leaves nothing committed.
			helperCrearAula1.commit();
			return html;
		}
		catch ( Exception ex)
		{
			ex.printStackTrace();
			// The helper is still null only when its constructor threw, and then there is nothing
			// to roll back.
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

		/**
		 * Stores the given instance in the field that getContenidoAulaAdmTecnico4 reads.
		 */
		public void setContenidoCrearAula1(ContenidoAulaAdmTecnico4 contenidoAulaAdmTecnico3)
		{
			this.contenidoAulaAdmTecnico4 = contenidoAulaAdmTecnico3;
		}

		public ContenidoAulaAdmTecnico4 getContenidoAulaAdmTecnico4()
		{
			return contenidoAulaAdmTecnico4;
		}

		public String getNombreHerramienta()
		{
			return TIPO_RECURSO.SIN_TIPO_RECURSO;
		}
	}

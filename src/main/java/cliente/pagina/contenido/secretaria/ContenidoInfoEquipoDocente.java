/*
 * Renders the teaching team of a classroom as a pop-up: the title heading plus the output of
 * HelperBuscarAula.informacionDelEquipoDocente go through the page's pop-up wrapper. The helper is
 * committed once the HTML exists and rolled back on any exception, which yields a fixed error
 * text.
 */
package cliente.pagina.contenido.secretaria;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperBuscarAula;

public class ContenidoInfoEquipoDocente extends VistaContenido {
	
	HelperBuscarAula helperBuscarAula = null;

	public ContenidoInfoEquipoDocente() {
		super();
	}

	public ContenidoInfoEquipoDocente(Pagina pagina)
	{
		setPagina(pagina);
	}
	
	@Override
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Información de Equipo docente de un aula (PopUp)");
		// Constructed outside the try, so the catch can roll it back without a null check, but a
		// failure in this constructor escapes the method.
		helperBuscarAula = new HelperBuscarAula(getPagina());
		String html="";
		try {
			html += getPagina().getEstructuraHTMLVistaPopUp("<h4>" + getTitulo() + "</h4>\n" + 
					helperBuscarAula.informacionDelEquipoDocente());
			// Commit runs only after the full HTML string exists; any earlier exception skips it,
			// and rollback runs instead.
			helperBuscarAula.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			helperBuscarAula.rollback();
		}
		return "Error en la generación de la página";	
	}
	
	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.INFORMACION_EQUIPO_DOCENTE;
	}
	
	@Override
	public String getTituloLink() {
		return "\"Listado del equipo docente del aula\">Listado del equipo docente del aula ";
	}

	@Override
	public String getNombreRecurso() {
		return RECURSOS.ADMINISTRACION;
	}

	@Override
	public String getTeclaAccesoRapido() {
		return "";
	}

	@Override
	public String getSubcarpetaRecurso() {
		return "";
	}

	@Override
	protected String getNombrePagina() {
		return "info_equipo_docente.jsp";
	}
	
	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}

/*
 * Renders the list of students of a classroom as a pop-up: the title heading and the output of
 * HelperBuscarAula.informacionDeAlumnos are wrapped by the page's pop-up structure. The helper is
 * committed on success and rolled back on any exception, in which case a fixed error text is
 * returned.
 */
package cliente.pagina.contenido.secretaria;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperBuscarAula;

public class ContenidoInfoAlumnos extends VistaContenido {
	
	HelperBuscarAula helperBuscarAula = null;
	
	public ContenidoInfoAlumnos(){
		super();
	}
	
	public ContenidoInfoAlumnos(Pagina pagina)
	{
		setPagina(pagina);
	}
	
	@Override
	public String getHTMLVista() {
		ImprimirReportes.ImprimirSeguimiento(getPagina(), "Información del listado de alumnos de un aula (PopUp)");
		// Built before the try, so a failing constructor propagates to the caller, and inside the
		// catch the helper is always non-null.
		helperBuscarAula = new HelperBuscarAula(getPagina());
		String html="";
		try {
			html += getPagina().getEstructuraHTMLVistaPopUp("<h4>" + getTitulo() + "</h4>\n" + 
					helperBuscarAula.informacionDeAlumnos());
			helperBuscarAula.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			helperBuscarAula.rollback();
		}
		// Reached only through the catch, since the try returns on success.
		return "Error en la generación de la página";	
	}
	

	@Override
	public String getTitulo() {
		return TITULOS_PAGINAS.INFORMACION_ALUMNOS;
	}
	
	@Override
	public String getTituloLink() {
		return "\"Listado de alumnos del aula\">Listado de alumnos del aula ";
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
		return "info_alumnos.jsp";
	}

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
}

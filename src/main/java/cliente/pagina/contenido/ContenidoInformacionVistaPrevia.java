/*
 * Renders a preview of either schedules or the program, chosen by the tipoVistaPrevia request
 * parameter, followed by a button that closes the window. One HelperInformacion does the rendering
 * and is committed on success. On any exception it is rolled back and a fixed error text is
 * returned instead of the page.
 */
package cliente.pagina.contenido;

import cliente.pagina.Pagina;

import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.informacion.HelperInformacion;

public class ContenidoInformacionVistaPrevia extends VistaContenido {

	public ContenidoInformacionVistaPrevia() {
	}

	public ContenidoInformacionVistaPrevia(Pagina pagina) {
		super();
		setPagina(pagina);
	}

	public String getHTMLVista() {
		String html = "";
		HelperInformacion helperInformacion = null;
		try {
			helperInformacion = new HelperInformacion(getPagina());
			html += "       <h1>" + getTitulo() + "</h1>";
			// Llama al helper correspondiente para adquirir el contenido solicitado
			String tipoVistaPrevia = getPagina().getParameter("tipoVistaPrevia");
			// A value other than "horarios" or "programa" yields only the heading and the button.
			// If the parameter is absent, compareTo throws and the catch returns the error text.
			if (tipoVistaPrevia.compareTo("horarios") == 0) {
				html += helperInformacion.getHTMLHorariosVistaAlumno(true);
			} else if (tipoVistaPrevia.compareTo("programa") == 0) {
				html += helperInformacion.getHTMLProgramaVistaAlumno(true);
			}
			html += "<br>";
			// The button runs self.close(), so the preview is expected to be shown in its own
			// window.
			html += "  <div align=\"center\"><input type=button class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" onClick=\"javascript:self.close();\" value=\"Cerrar Ventana\"></div>\n";
			html += "<br />\n";
			helperInformacion.commit();
			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			if (helperInformacion != null)
				helperInformacion.rollback();
			return "Error en la generación de la página";
		}
	}

	public String getTitulo() {
		// A single space, so the h1 above holds only a space.
		return " ";
	}

	protected String getNombrePagina() {
		return "informacion_vista_previa.jsp";
	}

	public String getTituloLink() {
		return "";
	}

	public String getNombreRecurso() {
		return RECURSOS.INFORMACION;
	}

	public String getSubcarpetaRecurso() {
		return "";
	}

	public String getTeclaAccesoRapido() {
		// Returns null, so this view has no shortcut key.
		return null;
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.INFORMACION;
	}
	
	
	

}

/*
 * Renders a classroom's permission settings as a pop-up, placing the output of
 * HelperConfigurarPermisosAula.generarHTMLInformacionPermisosAula under an h4 title inside the
 * page's pop-up wrapper. Success commits the helper. An exception rolls it back and returns the
 * text produced by Utils.informarExcepcion rather than a fixed message, so the caller receives a
 * formatted error report.
 */
package cliente.pagina.contenido.secretaria;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.secretaria.aula.HelperConfigurarPermisosAula;

import utils.Utils;

public class ContenidoInfoPermisos extends VistaContenido {
    HelperConfigurarPermisosAula helperConfigurarPermisosAula = null;

    public ContenidoInfoPermisos() {
        super();
    }

    public ContenidoInfoPermisos(Pagina pagina) {
        setPagina(pagina);
    }

    @Override
    public String getHTMLVista() {
        ImprimirReportes.ImprimirSeguimiento(getPagina(), "Información de los permisos de un aula (PopUp)");
        // Created before the try, so it is non-null when the catch rolls it back; a failure here
        // is not caught by this method.
        helperConfigurarPermisosAula = new HelperConfigurarPermisosAula(getPagina());
        String html = "";
        try {
            html = getPagina().getEstructuraHTMLVistaPopUp("<h4>" + getTitulo() + "</h4>\n" + helperConfigurarPermisosAula.generarHTMLInformacionPermisosAula());
            helperConfigurarPermisosAula.commit();
            return html;
        } catch (Exception ex) {
            ex.printStackTrace();
            helperConfigurarPermisosAula.rollback();
            // The report names the source as this class's simple name plus ".java", here
            // "ContenidoInfoPermisos.java", and the method as "getHTMLVista", under the
            // ERRORES.INFORMACION code; the two false flags are passed through unchanged.
            return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.INFORMACION, false, false);
        }
    }

    @Override
    public String getTitulo() {
        return TITULOS_PAGINAS.INFORMACION_PERMISOS;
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
        return "info_permisos.jsp";
    }

    @Override
    public String getNombreHerramienta() {
        return TIPO_RECURSO.SECRETARIA;
    }
}

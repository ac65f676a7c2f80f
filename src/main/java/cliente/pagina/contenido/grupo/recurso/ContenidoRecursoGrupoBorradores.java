/*
 * Renders the drafts view of a group resource page, reusing the parent content class and adding a
 * "Borradores" title suffix, link text, a JSP page name and the drafts state constant. To build
 * the HTML, it writes a heading, then warning alerts chosen by the inherited operation result,
 * then the group list from a helper tied to the current page. It commits the helper's work only
 * after the whole HTML is built, and rolls it back on any exception.
 */
package cliente.pagina.contenido.grupo.recurso;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.TEXTOS;

import helpers.grupo.recurso.estado.HelperRecursoGrupoBorrador;

import utils.UtilsGetHtmlResponsivo;

public class ContenidoRecursoGrupoBorradores extends ContenidoRecursoGrupo{
    public ContenidoRecursoGrupoBorradores(){
        super();
    }
    
    public ContenidoRecursoGrupoBorradores(Pagina pagina) {
        super(pagina);
    }

    public String getTitulo() {
        return super.getTitulo() + " - " + "Borradores";
    }

    public String getHTMLVista() {
        // Created outside the try block so the catch block can still roll it back.
        HelperRecursoGrupoBorrador helperRecursoGrupoBorrador = new HelperRecursoGrupoBorrador(this.getPagina());
        String html = "";
        try {
        html += "       <h1>" + this.getTituloContenido() + "</h1>\n\t";
        // Each alert needs a non-null result equal to a fixed message, so a null result or any
        // other text adds no alert.
        if (resultadoOperacion != null && resultadoOperacion.compareTo("Error en la Actualización de los Datos") == 0){
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("Error!", "No se ha podido cambiar al estado " + estado + " el grupo con el nombre &quot;" + helperRecursoGrupoBorrador.getNombreGrupo(this.idGrupo) + "&quot;");
        }
        if (resultadoOperacion != null && resultadoOperacion.compareTo(TEXTOS.POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_ESTE_GRUPO) == 0){
              html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("Error!", "No se ha podido cambiar al estado " + estado + "o el grupo" +
                        " con el nombre &quot;" + helperRecursoGrupoBorrador.getNombreGrupo(this.idGrupo) + "&quot; debido a " +
                        "que no es un grupo con la propiedad multigrupos");
        }
        if (resultadoOperacion != null && resultadoOperacion.compareTo(TEXTOS.POR_EL_VALOR_DE_MULTIGRUPOS_NO_PUEDE_RESTAURARSE_UNO_DE_LOS_GRUPOS) == 0){
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("Error!", "No se han podido cambiar al estado " + 
                        estado + " &quot;los grupos&quot;" + " que se muestran en pantalla debido a la propiedad multigrupos.");            
        }
        html+=helperRecursoGrupoBorrador.getHTMLGrupos();
        // Runs only after the HTML is fully built; if anything above throws, control goes to the
        // catch block and rollback runs instead.
        helperRecursoGrupoBorrador.commit();
        return html;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            helperRecursoGrupoBorrador.rollback();
            return "Error en la generación de la página";
        }
    }

    protected String getNombrePagina() {
        return "grupo_borradores.jsp";
    }

    @Override
    public String getTituloLink() {
        // Holds a quoted title, a closing '>' and the link text; commission pages swap in a
        // different title.
        String msj = "\"Grupos Intercomisi&oacute;n  Borradores\">Grupos";
        if (this.getPagina() instanceof PaginaComision){
            msj = "\"Grupos de la Comisi&oacute;n  Borradores\">Grupos";
        }
        return msj;
    }

    public String getEstadoGrupos() {
        return ESTADO_GRUPOS.BORRADORES;
    }
}

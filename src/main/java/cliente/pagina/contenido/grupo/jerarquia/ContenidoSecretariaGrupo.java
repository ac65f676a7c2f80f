/*
 * Renders the group secretariat view. It logs a tracking entry, writes a heading, then appends
 * HelperSecretaria's HTML, committing the helper on success and rolling back on any exception.
 * Unlike the sibling group views, it reports its own resource name, SECRETARIA_GRUPO, and its own
 * tool name. Its link shows an icon and marks the shortcut letter inside the label.
 */
package cliente.pagina.contenido.grupo.jerarquia;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.grupo.jerarquia.HelperSecretaria;

public class ContenidoSecretariaGrupo extends VistaContenido{
    
    boolean intercomision = false;
    
    public ContenidoSecretariaGrupo() {
    }
    
    public ContenidoSecretariaGrupo(Pagina pagina){
        setPagina(pagina);
            // Requires a Boolean in the session under INTERCOMISION; if it is absent, the unboxing
            // throws and construction fails.
            intercomision = ((Boolean) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue();
    }
    public String getTitulo(){
        return "Secretar&iacute;a";
    }
    
    protected String getSubcarpetaRecurso(){
        return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
    }
    
    public String getNombreRecurso() {
            return RECURSOS.SECRETARIA_GRUPO;
    }
    
    protected String getNombrePagina() {
        return "secretaria.jsp";
    }
    
    public String getTituloLink(){
        // The label is split around the shortcut key: "S", then a span with "e", then
        // "cretar&iacute;a". It reads as Secretaría with the e marked. Changing
        // getTeclaAccesoRapido changes the marked letter, but the surrounding text does not adapt.
        return "\"Secretar&iacute;a\"><i  class='"+ICONO_FA.HERR_SECRETARIA+"'></i><span name='opcionMenu'>&nbsp;&nbsp;S<span>"+getTeclaAccesoRapido()+"</span>cretar&iacute;a</span>";
    }
    public String getTeclaAccesoRapido() {
        return "e";
    }
    
    public String getTituloContenido(){
        return "Secretar&iacute;a";
    }

    public String getHTMLVista() {

        // Logged on every render, before the helper exists and outside the try block, so it is not
        // covered by the rollback below.
        ImprimirReportes.ImprimirSeguimiento(getPagina(), "Secretaria Grupo");

        HelperSecretaria helperSecretaria = new HelperSecretaria( getPagina() );
        String html = "";

        try {

            html = new StringBuffer( html ).append( "       <h1>" ).append( getTituloContenido() ).append( "</h1>" ).toString();

            html = new StringBuffer( html ).append( helperSecretaria.getHTMLSecretaria() ).toString();
            // The commit follows the HTML build, so an exception from the helper skips it and the
            // catch rolls back instead.
            helperSecretaria.commit();
            return html;
        }
        catch( Exception ex ) {
            ex.printStackTrace();
            helperSecretaria.rollback();
            return "Error en la generación de la página";
        }
    }

    public String getNombreHerramienta() {
        // Reports the secretariat tool, not the plain GRUPO tool used by the other group views.
        return TIPO_RECURSO.GRUPO_SECRETARIA;
    }

}

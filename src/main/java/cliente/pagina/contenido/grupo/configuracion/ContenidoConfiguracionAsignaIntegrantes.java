/*
 * Builds the page for assigning members to groups. If the request carries the
 * ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN parameter, the title, link text and heading switch to
 * single-group wording; otherwise they build on the inherited values. getHTMLVista writes the
 * heading first, then creates a HelperEstructuraAsignaIntegrantes, appends its HTML and commits.
 * On any exception it rolls back only if the helper was created, and returns a fixed error text.
 * The JSP name depends on whether the page is a PaginaGrupo.
 */
package cliente.pagina.contenido.grupo.configuracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.grupo.recurso.ContenidoRecursoGrupo;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;

import helpers.grupo.configuracion.integrantes.HelperEstructuraAsignaIntegrantes;

public class ContenidoConfiguracionAsignaIntegrantes extends ContenidoRecursoGrupo {

    public ContenidoConfiguracionAsignaIntegrantes(){
        super();
    }

    public ContenidoConfiguracionAsignaIntegrantes( Pagina pagina  ){
        super();

        this.setPagina(pagina);
        return;
    }

    public String getTitulo(){
        // Only the parameter's presence matters; any value, even an empty one, picks the short
        // title.
        if (this.getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN)!= null)
            return "Asignando integrantes";
        else
            return  super.getTitulo()+" - Asignando integrantes - Grupos";
    }

    protected String getSubcarpetaRecurso(){
        return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
    }

    /**
     * The resource name is RECURSOS.INICIO whatever the page type.
     */
    public String getNombreRecurso(){
        return  RECURSOS.INICIO;
    }

    public String getHTMLVista(){
        String html = "";
        // Starts as null so the catch block can tell whether the constructor got far enough to
        // need a rollback.
        HelperEstructuraAsignaIntegrantes helperRecursoGrupoAsignacionIntegrantes = null;
        // The heading is added outside the try, but on error the method returns only the message,
        // so the heading is discarded.
        html += "       <h1>"+this.getTituloContenido()+"</h1>";
        try{
            helperRecursoGrupoAsignacionIntegrantes = new HelperEstructuraAsignaIntegrantes( this.getPagina() );
            html +=  helperRecursoGrupoAsignacionIntegrantes.getHTMLAsignaIntegrantes();
            // Commit follows the HTML build, so a failure while generating it never reaches
            // commit.
            helperRecursoGrupoAsignacionIntegrantes.commit();
            return html;

        }catch(Exception ex){
            ex.printStackTrace();
            // The null check covers an exception thrown inside the helper constructor.
            if (helperRecursoGrupoAsignacionIntegrantes != null)
                helperRecursoGrupoAsignacionIntegrantes.rollback();
            return "Error en la generaci\u00f3n de la p\u00e1gina";
        }
    }

    protected String getNombrePagina(){
        // Group pages use asigna_integrantes.jsp; any other page uses
        // grupo_asigna_integrantes.jsp.
        return  ( (  !( this.getPagina()  instanceof PaginaGrupo )  )? "grupo_asigna_integrantes.jsp" :  "asigna_integrantes.jsp" );
    }

    public String getTituloLink(){
        // This is the same presence check as in getTitulo, so the title and the link text always
        // agree.
        if (this.getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN)!= null)
            return "\"Asignando Integrantes\">Grupo";
        else
            return super.getTituloLink();
    }

    public String getTituloContenido(){
        // The single-group heading appears whenever the parameter is present; getHTMLVista places
        // it inside the h1.
        if (this.getPagina().getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN)!= null)
            return "Asignar Integrantes a un solo grupo";
        else
            return super.getTituloContenido();
    }
    
}

/*
 * Builds the group configuration section, showing one group's settings on a group page and the
 * settings for all groups on any other page. Every title, resource name and link text method
 * switches on whether the current page is a PaginaGrupo. getHTMLVista asks a
 * HelperEstructuraConfiguracion bound to the page for the body HTML and places it under a heading.
 * It commits the helper only after all HTML is built; on any exception it rolls back and returns a
 * fixed error text instead.
 */
package cliente.pagina.contenido.grupo.configuracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.grupo.recurso.ContenidoRecursoGrupo;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;

import helpers.grupo.configuracion.HelperEstructuraConfiguracion;

public class ContenidoConfiguracion extends ContenidoRecursoGrupo {

    public ContenidoConfiguracion(){
        super();
    }

    public ContenidoConfiguracion( Pagina pagina  ){
        super();

        this.setPagina(pagina);
        return;
    }

    /**
     * On a group page the title is only the section name; elsewhere the inherited title gets " -
     * Configuraci&oacute;n" appended.
     */
    public String getTitulo(){
        if (  this.getPagina() instanceof PaginaGrupo ) {
            return "Configuraci&oacute;n";
        }

        return  super.getTitulo()+" - Configuraci&oacute;n";
    }

    protected String getSubcarpetaRecurso(){
        return  CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
    }

    /**
     * Group pages map to RECURSOS.INICIO and every other page to RECURSOS.GRUPO.
     */
    public String getNombreRecurso(){
        if (  this.getPagina() instanceof PaginaGrupo ) {
            return RECURSOS.INICIO;    
        }
        return  RECURSOS.GRUPO;
    }

    public String getHTMLVista(){
        // The helper is built before the try so the catch block can roll it back; an exception
        // thrown by this constructor is not caught here.
        HelperEstructuraConfiguracion helperRecursoGrupoConfiguracion = new HelperEstructuraConfiguracion( this.getPagina()  );

        String  html = "";
        try{
            html+="       <h1>"+this.getTituloContenido()+"</h1>";

            if ( this.getPagina()  instanceof PaginaGrupo ) {
                html +=  helperRecursoGrupoConfiguracion.getHTMLConfiguracionDeUnGrupo();
            } else {
                html +=  helperRecursoGrupoConfiguracion.getHTMLConfiguracionDeGrupos();    
            }

            // Commit runs only after both the heading and the helper HTML are built, so a failure
            // in either goes straight to rollback.
            helperRecursoGrupoConfiguracion.commit();
            return html;

        }catch(Exception ex){
            ex.printStackTrace();
            helperRecursoGrupoConfiguracion.rollback();
            // The partial HTML is dropped, and the caller receives only this message.
            return "Error en la generaci\u00f3n de la p\u00e1gina";
        }
    }

    protected String getNombrePagina(){
        return  "grupo_configuracion.jsp";
    }

    /**
     * A group page gets plain text with the group name. Every other page gets a quoted text
     * followed by '>Grupo', with commission wording for a PaginaComision and intercommission
     * wording otherwise.
     */
    public String getTituloLink(){

        if ( this.getPagina()  instanceof PaginaGrupo ) {
            return "Configuraci&oacute;n "+((PaginaGrupo)this.getPagina()).getNombreGrupo();
        }


        String msj = "\"Grupos Intercomisi&oacute;n\">Grupo";

        if ( this.getPagina()  instanceof PaginaComision ) {
            msj =  "\"Grupos de la Comisi&oacute;n\">Grupo";
        }

        return  msj;

    }
}

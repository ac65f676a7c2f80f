/*
 * Builds the page that sets tool permissions for groups, using group-specific wording on a
 * PaginaGrupo and inherited wording on any other page. getHTMLVista creates a HelperHerramientas
 * for the page and places its permission template HTML under a heading. The helper is committed
 * once the HTML is complete; on any exception it is rolled back and a fixed error text is returned
 * instead.
 */
package cliente.pagina.contenido.grupo.configuracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.grupo.recurso.ContenidoRecursoGrupo;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.RECURSOS;

import helpers.grupo.configuracion.HelperHerramientas;

public class ContenidoConfiguracionHerramientas extends ContenidoRecursoGrupo {

    public ContenidoConfiguracionHerramientas(){
        super();
    }

    public ContenidoConfiguracionHerramientas( Pagina pagina  ){
        super();

        this.setPagina(pagina);
        return;
    }

    /**
     * On a group page the title names the group; elsewhere the inherited title gets the tools
     * suffix.
     */
    public String getTitulo(){
        if (  this.getPagina() instanceof PaginaGrupo ) {
            return "Configuraci&oacute;n herramientas "+((PaginaGrupo)this.getPagina()).getNombreGrupo();
        } else  {
            return super.getTitulo()+"- Configuraci&oacute;n herramientas - Grupos";
        }
    }

    protected String getSubcarpetaRecurso(){
        return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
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
        // The helper is built outside the try so the catch block can roll it back; an exception
        // from this constructor is not caught here.
        HelperHerramientas helperRecursoGrupoConfiguracion = new HelperHerramientas( this.getPagina()  );

        String  html = "";
        try{
            html+="       <h1>"+this.getTituloContenido()+"</h1>";

            html +=  helperRecursoGrupoConfiguracion.getHTMLPlantillaPermisosHerramientas();

            // Commit runs only after the template HTML is built; any exception before this point
            // leads to rollback.
            helperRecursoGrupoConfiguracion.commit();
            return html;

        }catch(Exception ex){
            ex.printStackTrace();
            helperRecursoGrupoConfiguracion.rollback();
            // The partial HTML is discarded and only this message is returned.
            return "Error en la generaci\u00f3n de la p\u00e1gina";
        }
    }

    protected String getNombrePagina(){
        return  "grupo_configuracion_herramientas.jsp";
    }

    public String getTituloLink(){

        if ( this.getPagina()  instanceof PaginaGrupo ) {
            // The group text is quoted and followed by '>Grupos', the same shape used for the
            // other link texts.
            return "\"Configuraci&oacute;n herramientas "+((PaginaGrupo)this.getPagina()).getNombreGrupo()+"\">Grupos";
        }
        return super.getTituloLink();
    }

    public String getTituloContenido(){
        if ( this.getPagina()  instanceof PaginaGrupo ) {
            // On a group page the h1 heading shows only the group name.
            return ((PaginaGrupo)this.getPagina()).getNombreGrupo();
        }
        return super.getTituloContenido();
    }
}

/*
 * Edits and renders the list of topics used for group self-enrolment. Before any HTML is built,
 * getHTMLVista reads the request. A "queBoton" value of "eliminar" removes the checked topics;
 * otherwise a NRO_TEMAS_NUEVOS value other than "0" appends blank topics. Both paths store the
 * edited list in the session: one array of topic texts, one of ids, and for each topic an array of
 * selected group checkboxes under a key that ends in the topic's index. A HelperAutoinscripcion
 * then builds the HTML. The helper is committed on success, or rolled back with a fixed error text
 * on any exception.
 */
package cliente.pagina.contenido.grupo.configuracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.grupo.recurso.ContenidoRecursoGrupo;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;

import helpers.grupo.configuracion.HelperAutoinscripcion;

public class ContenidoConfiguracionAutoinscripcion extends ContenidoRecursoGrupo {

    public ContenidoConfiguracionAutoinscripcion(){
        super();
    }

    public ContenidoConfiguracionAutoinscripcion( Pagina pagina  ){
        super();

        this.setPagina(pagina);
        return;
    }

    /**
     * On a group page the title names the group; elsewhere the inherited title gets the section
     * suffix.
     */
    public String getTitulo(){
        if (  this.getPagina() instanceof PaginaGrupo ) {
            return "Configuraci&oacute;n auto inscripci&oacute;n "+((PaginaGrupo)this.getPagina()).getNombreGrupo();
        } else  {
            return super.getTitulo()+"- Configuraci&oacute;n auto inscripci&oacute;n - Grupos";
        }

    }

    protected String getSubcarpetaRecurso(){
        return CARPETAS_ARCHIVOS_RECURSO.GRUPOS;
    }

    public String getNombreRecurso(){
        if (  this.getPagina() instanceof PaginaGrupo ) {
            return RECURSOS.INICIO;    
        }
        return  RECURSOS.GRUPO;
    }

    public String getHTMLVista(){
        //para ver si me setean una eliminacion o una adicion
        String queBoton = this.getPagina().getParameter("queBoton");
        String nuevosTemas = this.getPagina().getParameter(PARAMETROS_PAGINAS.NRO_TEMAS_NUEVOS);
        if (queBoton!= null && queBoton.compareTo("eliminar")==0){
            this.eliminarTema();
        }
        else  if (nuevosTemas!= null && nuevosTemas.compareTo("0")!=0){
            this.nuevoTema(nuevosTemas);
        }
        
        // The helper is created after the session edits and outside the try. An exception from the
        // edits or from this constructor therefore escapes getHTMLVista.
        HelperAutoinscripcion helperRecursoGrupoConfiguracionAutoinscripcion = new  HelperAutoinscripcion( this.getPagina() );

        String  html = "";
        try{
            html+="       <h1>"+this.getTituloContenido()+"</h1>";
            html +=  helperRecursoGrupoConfiguracionAutoinscripcion.getHTMLTemasADictar();
            // The commit happens only after the topic HTML is fully built.
            helperRecursoGrupoConfiguracionAutoinscripcion.commit();

            return html;

        }catch(Exception ex){
            ex.printStackTrace();
            helperRecursoGrupoConfiguracionAutoinscripcion.rollback();
            return "Error en la generaci\u00f3n de la p\u00e1gina";
        }
    }

    protected String getNombrePagina(){
        return  "grupo_configuracion_autoinscripcion.jsp";
    }

    public String getTituloLink(){
        if ( this.getPagina()  instanceof PaginaGrupo ) {
            return "\"Configuraci&oacute;n temas "+((PaginaGrupo)this.getPagina()).getNombreGrupo()+"\">Grupos";
        } else {
            return super.getTituloLink();
        }



    }

    public String getTituloContenido(){
        if ( this.getPagina()  instanceof PaginaGrupo ) {
            // On a group page the h1 heading is just the group name.
            return ((PaginaGrupo)this.getPagina()).getNombreGrupo();
        } else {
            return super.getTituloContenido();
        }


    }

    /**
     * Copies the posted topic texts and ids into arrays enlarged by the requested count, and fills
     * the extra slots with text "" and id "-1". For example, 2 posted topics and "3" give arrays
     * of length 5, with indices 2 to 4 blank. A non-numeric count throws NumberFormatException
     * from parseInt.
     */
    private void nuevoTema(String nroNuevosTemas){
        int cantidadNuevosTemas = Integer.parseInt(nroNuevosTemas);

        String[] textos_temas = this.getPagina().getParameterValues(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR);
        String[] id_temas = this.getPagina().getParameterValues(PARAMETROS_PAGINAS.ID_TEMAS_A_DICTAR);

        //agrandamos los arreglos
        String[] nuevo_textos_temas = new String[(textos_temas.length+cantidadNuevosTemas)];
        // Both arrays are sized from the texts array, so the posted ids must be at least as many
        // as the texts.
        String[] nuevo_id_temas = new String[(textos_temas.length+cantidadNuevosTemas)];
        int i;

        for (i=0;i<textos_temas.length;i++){
            //seteo los nuevos arreglos y los atributos de sesion de los checkbox de los grupos donde se va a utilizar
            this.getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR+i, this.getPagina().getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR+i));
            nuevo_textos_temas[i] = textos_temas[i];
            nuevo_id_temas[i] = id_temas[i];
        }

        //le paso i que es justo donde se quedo en el primer for, y hago hasta i+cant
        for (int j = i; j<(i+cantidadNuevosTemas);j++){
            nuevo_textos_temas[j] = "";
            nuevo_id_temas[j] = "-1";
        }
        
        //los seteo como atributos de sesion..
       this.getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR, nuevo_textos_temas);
       this.getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.ID_TEMAS_A_DICTAR, nuevo_id_temas);

    }

    /**
     * Removes the topics whose indices were checked for deletion and compacts the rest. For
     * example, with 4 topics and positions "1" and "3" checked, the new length is 2: old topics 0
     * and 2 move to 0 and 1, and the checkbox session entry for old index 2 is stored under index
     * 1. The posted positions must be distinct and within range, or the new length will not match
     * the number of topics kept.
     */
    private void eliminarTema(){
        String[] posEliminar = this.getPagina().getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_TEMAS_ELIMINADOS);
        if (posEliminar == null){
            // No checked boxes means nothing is deleted, and every topic is copied unchanged.
            posEliminar = new String[0];
        }
        String[] textos_temas = this.getPagina().getParameterValues(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR);
        String[] id_temas = this.getPagina().getParameterValues(PARAMETROS_PAGINAS.ID_TEMAS_A_DICTAR);

        //achicamos los arreglos.. 
        int nuevaLongitud = (textos_temas.length-posEliminar.length);
        String[] nuevo_textos_temas = new String[nuevaLongitud];
        String[] nuevo_id_temas = new String[nuevaLongitud];
        int nvoContador=0;
        if (nuevaLongitud > 0){

            //seteo todos los atributos de sesion de los temas que no se eliminaron
            for (int j=0;j<textos_temas.length;j++){
                // The checkboxes are read for every old index but stored only for kept topics,
                // under the renumbered index nvoContador.
                String[] grupos_temas = this.getPagina().getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR+j);
                if (!estaPosicionEliminar(j,posEliminar)){
                    //seteo el atributo de sesion con la nueva posicion del tema
                    this.getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.CHECKBOX_GRUPOS_TEMAS_A_DICTAR+nvoContador, grupos_temas);
                    nvoContador++;
                }
            }
            int posNuevo = 0;
            // A second pass with the same filter compacts the texts and ids in the same order as
            // the checkbox entries.
            for (int i=0;i<textos_temas.length;i++){
                if (!estaPosicionEliminar(i,posEliminar)){
                    nuevo_textos_temas[posNuevo]=textos_temas[i];
                    nuevo_id_temas[posNuevo]=id_temas[i];
                    posNuevo++;
                }
            }
        }

        else{
            // When every topic is deleted, the list is replaced by one blank topic with id "-1",
            // so it is never left empty.
            nuevo_textos_temas = new String[1];
            nuevo_textos_temas[0]="";
            nuevo_id_temas = new String[1];
            nuevo_id_temas[0]="-1";
        }
        
        //los seteo como atributos de sesion..
       this.getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.TEXTOS_TEMAS_A_DICTAR, nuevo_textos_temas);
       this.getPagina().getSession().setAttribute(PARAMETROS_PAGINAS.ID_TEMAS_A_DICTAR, nuevo_id_temas);

    }
    
    /**
     * A linear scan that parses each posted position and returns true on the first match. A
     * non-numeric entry throws NumberFormatException.
     */
    private boolean estaPosicionEliminar(int i, String[] posiciones){
        int pos=-1;
        for (int j=0;j<posiciones.length;j++){
            pos = Integer.parseInt(posiciones[j]);
            if (pos==i)
                return true;
        }
        return false;
    }

}

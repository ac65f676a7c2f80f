/*
 * Builds the page where grades for received work are loaded. It shows a title heading and then the
 * grading HTML. That HTML comes from the group helper when the page is a PaginaGrupo, and from the
 * activity helper's commission method otherwise. A link back to the receive-and-evaluate page
 * follows. Both helpers are created before the try, so the catch can roll back each of them. On
 * success the group helper commits before the link is built and the activity helper commits last.
 */
package cliente.pagina.contenido.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.actividades.HelperActividades;
import helpers.actividades.grupo.HelperActividadesGruposCargarNotas;

import utils.Utils;

public class ContenidoCargarNotasTrabjosRecibidos extends VistaContenido{

    /**
     * This field is replaced with a new helper on each getHTMLVista call, so it holds only the
     * helper from the latest call.
     */
    HelperActividades helperActividades=null;

  public ContenidoCargarNotasTrabjosRecibidos() {
    super();
  }

  public ContenidoCargarNotasTrabjosRecibidos(Pagina pagina) {
    super(pagina);
  }

  public String getTituloLink() {
    throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
  }

  public String getHTMLVista() {
    // A tracking entry is recorded before any helper is created, so it is written even when
    // rendering later fails.
    ImprimirReportes.ImprimirSeguimiento(this.getPagina(), "Actividades - Cargar Notas (Docente)");
    helperActividades=new HelperActividades(this.getPagina());
    HelperActividadesGruposCargarNotas helperActividadesGruposCargarNotas=
            new HelperActividadesGruposCargarNotas(this.getPagina());
    String html="";

    try{
      html+="       <h1>"+getTitulo()+"</h1>\n";

      // The page's runtime type decides between the group and commission versions. Only one helper
      // produces HTML, but both are committed.
      if(this.getPagina() instanceof PaginaGrupo)
      {
        html+=helperActividadesGruposCargarNotas.generarHTMLCargaNotasGrupo();
      }
      else
        html+=helperActividades.generarHTMLCargaNotasComision();
      helperActividadesGruposCargarNotas.commit();

      // The back link reuses the other view's page path, and its lowercased title, for the link
      // text.
      ContenidoRecibirYEvaluarActividad contenidoRecibirYEvaluarActividad=new ContenidoRecibirYEvaluarActividad(this.getPagina());
      html+="   <div align=\"center\" class=\"linkVolver\" ><a href=\""
                  +contenidoRecibirYEvaluarActividad.getPathNombrePagina()+"\">Ir al inicio de "+contenidoRecibirYEvaluarActividad.getTitulo().toLowerCase()+"</a></div>\n";

      helperActividades.commit();

      return html;
    }
    catch (Exception ex) {
      ex.printStackTrace();
      helperActividades.rollback();
      helperActividadesGruposCargarNotas.rollback();
      // This error call passes false for both trailing flags, unlike some sibling views in this
      // package that pass true.
      return Utils.informarExcepcion(this.getPagina(),ex,this.getClass().getSimpleName()+".java","getHTMLVista",ERRORES.ACTIVIDADES,false,false);
    }
  }

  @Override
  public String getTitulo() {
    return TITULOS_PAGINAS.CARGAR_NOTAS_TRABAJOS_RECIBIDOS;
  }

  @Override
  public String getNombreRecurso() {
    return RECURSOS.EVALUAR_ACTIVIDADES;
  }

  @Override
  protected String getSubcarpetaRecurso() {
    return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES+"/";
  }

  @Override
  public String getTeclaAccesoRapido() {
    return "v";
  }

  @Override
  protected String getNombrePagina() {
    return "cargar_notas_trabjos_recibidos.jsp";
  }

  @Override
  public String getNombreHerramienta() {
    return TIPO_RECURSO.ACTIVIDADES;
  }

}

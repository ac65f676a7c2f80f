/*
 * Answers a people search with a JSON array built by hand. It reads the "buscar" parameter, asks
 * HelperCrearAula1 for matching rows and writes one object per row with id, name and value keys,
 * passing text fields through escaparJson. The helper is committed on success. On any exception it
 * is rolled back and a plain error sentence is returned instead of JSON.
 */
package cliente.pagina.contenido.listadoDinamico;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.secretaria.aula.HelperCrearAula1;

/**
 * VistaContenido que genera, en formato JSON, el listado de personas que
 * coinciden con el criterio de búsqueda.
 *
 *
 */
public class ContenidoActualizarListadoPersonas extends VistaContenido {

    public ContenidoActualizarListadoPersonas() {
    }

    public ContenidoActualizarListadoPersonas(Pagina pagina) {
        super(pagina);
    }

    @Override
    protected String getSubcarpetaRecurso() {
        return null;
    }

    @Override
    public String getNombreRecurso() {
        return RECURSOS.INICIO;
    }

    @Override
    public String getHTMLVista() {
        String html = "";
        String param = "[";
        HelperCrearAula1 helperCrearAula1 = new HelperCrearAula1(getPagina());
        try {
            String buscarPor = getPagina().getParameter("buscar");
            // Each row holds apellido, nombre, numeroDoc and id, in that order, all cast to
            // String; a non-String column throws ClassCastException, which the catch handles. No
            // rows gives "[]".
            Object[][] personas = helperCrearAula1.getPersonasCriterio(buscarPor);

            for (int i = 0; i < personas.length; i++) {
                String apellido = (String) personas[i][0];
                String nombre = (String) personas[i][1];
                String numeroDoc = (String) personas[i][2];
                String id = (String) personas[i][3];
                // For apellido "Perez", nombre "Ana" and document "123", name is "Perez, Ana" and
                // value is "Perez, Ana(DNI: 123)", with no space before the parenthesis. The id is
                // written without quotes.
                param = param + "{ \"id\"   : " + id + ","
                        + " \"name\" : \"" + escaparJson(apellido) + ", " + escaparJson(nombre) + "\","
                        + " \"value\": \"" + escaparJson(apellido) + ", " + escaparJson(nombre) + "(DNI: " + escaparJson(numeroDoc) + ")" + "\""
                        + "}";

                // Puts a comma between objects but none after the last one, which keeps the array
                // valid JSON.
                if (i != personas.length - 1) {
                    param = param + ",";
                }
            }
            param = param + "]";
            helperCrearAula1.commit();
            return param;
        } catch (Exception ex) {
            ex.printStackTrace();
            helperCrearAula1.rollback();
            return "Error en la generación de la página";
        }
    }

    private static String escaparJson(String texto) {
        String valor = String.valueOf(texto);
        StringBuilder sb = new StringBuilder(valor.length());
        for (int i = 0; i < valor.length(); i++) {
            char c = valor.charAt(i);
            if (c == '"') {
                sb.append("\\\"");
            } else if (c == '\\') {
                sb.append("\\\\");
            } else if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public String getTitulo() {
        return null;
    }

    @Override
    protected String getNombrePagina() {
        return "listado_dinamico_personas.jsp";
    }

    @Override
    public String getTituloLink() {
        return null;
    }

    @Override
    public String getTeclaAccesoRapido() {
        return null;
    }

    @Override
    public String getNombreHerramienta() {
        return TIPO_RECURSO.AULA_VIRTUAL;
    }
}

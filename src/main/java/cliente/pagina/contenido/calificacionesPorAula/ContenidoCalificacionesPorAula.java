/*
 * Defines an empty content class whose main method only builds one instance.
 */
package cliente.pagina.contenido.calificacionesPorAula;

public class ContenidoCalificacionesPorAula  {
	
	public ContenidoCalificacionesPorAula(){
		
	}
		public static void main(String[] args) {
			new ContenidoCalificacionesPorAula();
		}

	}

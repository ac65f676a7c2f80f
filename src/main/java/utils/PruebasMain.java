package utils;

import java.io.IOException;

public class PruebasMain {

	/**
	 * Duerme en ciclos de diez segundos hasta que el hilo sea interrumpido.
	 */
	private static void dormir_Proceso() {
		
		long unSegundo = 1000;
		long diezSegundos = 10000;
		long unMinuto = 60000;
		
		try {
			while(true){
				Thread.sleep(diezSegundos);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}		
	}
	

	/**
	   * Main method.
	   *
	   * @param argv  the command line arguments
	   *
	   * @exception IOException if there was any I/O error
	   */
	  public static void main(String [] argv) 
	    throws IOException {
		  
			/* Sacar el id-organizacion de directorios de este tipo:
			 * Quimica Organica (5896 - 5874 - 6985 - 5896) - 2010
			 * Quimica Organica (5874) - 2010
			 * Quimica (Organica) (1256) - 2010
			 */
			String prueba1 = "Quimica Organica (5896 - 5874 - 6985 - 5896) - 2010";
			String prueba2 = "Quimica Organica (5874) - 2010";
			String prueba3 = "Quimica (Organica) (1256) - 2010";
			
			// The substring results are discarded, so these lines change nothing; "(" is searched
			// with lastIndexOf for prueba3 because its name itself contains parentheses.
			prueba1.substring(0, prueba1.indexOf(")"));
			prueba2.substring(0, prueba2.indexOf(")"));
			prueba3.substring(0, prueba3.lastIndexOf("("));
			
			
			
			// Verifico
			
			String path1 = "/usr/share/tomcat5/webapps/siat2/ArchivosDeLasWebapps/archivos/idAula3518762460/materiales/practicos/PRAC2";
			
			path1.indexOf("idAula3518762460");
			
			Long id1 = new Long (465465465);
			String id2 = "465465465";
				
	  }	// fin:main	
}

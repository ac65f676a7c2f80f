/* Correccion de un examen entregado. */

/* Justificacion de la nota: el texto guardado en su campo (sin CKEditor queda el textarea). */
function createEditorJustificacion(idCampo, texto) {
	$('#' + idCampo).val(texto);
}

/* Nueva calificacion de una respuesta que se corrigio sola. */
function mostrarDatosCalificar(numero) {
	$('#DatosCalificar_' + numero).toggle($('[name=califico_' + numero + ']').is(':checked'));
}

/* Cada puntaje a asignar entre 0 y el de la pregunta. */
function ValidarNotas() {
	var formulario = document.getElementById('corrEx');
	var cantidad = parseInt(formulario.cantResp.value);
	for (var i = 1; i <= cantidad; i++) {
		if (!$('#DatosCalificar_' + i).is(':visible'))
			continue;
		var puntaje = parseFloat($('#puntuacion_' + i).val());
		var maximo = parseFloat($('#notaParcial_' + i).val());
		if (isNaN(puntaje) || puntaje < 0 || puntaje > maximo) {
			alert('El puntaje de la respuesta ' + i + ' debe estar entre 0 y ' + maximo);
			return;
		}
	}
	formulario.submit();
}

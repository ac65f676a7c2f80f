/* Clonar alumnos de otra aula: paso1 pide las comisiones del aula origen, paso2 guarda los destinos. */
function clonarAlumnosSeleccionDatos(formulario, pagina, paso) {
	var datos = {};
	if (paso == 'paso1') {
		datos.idAulaClonarAlumnos = $('#idAulaClonarAlumnos').val();
		if (datos.idAulaClonarAlumnos == '0') {
			alert('Seleccione el aula.');
			return;
		}
	} else
		$(formulario).find("select[name^='nuevaComision_']").each(function() {
			datos['destino_' + this.name] = this.value;
		});
	$.post(pagina, datos, function(html) {
		$('#configurarClonacionComisiones').html(html);
	});
}

/* El destino elegido abajo pasa a los alumnos tildados. */
function cambiarDestinosSelecionados() {
	var destino = $('#CambioMasivoDestino').val();
	$('.checkAlumno:checked').each(function() {
		$("select[name='nuevaComision_" + this.value + "']").val(destino);
	});
}
